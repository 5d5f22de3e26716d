/*
 * Binds each note into a row with its name, a question-type label joined to the question content,
 * the note text and its update time, and registers three child views for clicks. When a keyword
 * has been set through setmKeyword, matches in the note text are colored; otherwise the text is
 * shown unchanged.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.NotesRequestBean;

import java.util.List;

/**
 *@desc 笔记的adapter
 */
public class NotesAdapter extends BaseQuickAdapter<NotesRequestBean.ResultBean, BaseViewHolder> {
    /**
     * Search keyword; null or empty turns highlighting off, and a new value only shows on rows
     * bound after it is set.
     */
    private String mKeyword;

    public NotesAdapter(int layoutResId, List<NotesRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotesRequestBean.ResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_name, item.getName());
            if(item.getQuestion() != null){
                //0单选题,1判断题,2填空题,4多选题,5案例题
                String title = "单选题";
                // Codes 0, 1, 2, 4 and 5 map to labels; 3 or any other code keeps the default, so
                // type 3 with content "X" shows "单选题 | X".
                if (item.getQuestion().getQuestiontype() == 0) {
                    title = "单选题";
                } else if (item.getQuestion().getQuestiontype() == 1) {
                    title = "判断题";
                } else if (item.getQuestion().getQuestiontype() == 2) {
                    title = "填空题";
                } else if (item.getQuestion().getQuestiontype() == 4) {
                    title = "多选题";
                } else if (item.getQuestion().getQuestiontype() == 5) {
                    title = "案例题";
                }
                title = title + " | " + item.getQuestion().getContent();
                helper.setText(R.id.tv_question_content, title);
            }
            if (mKeyword != null && !"".equals(mKeyword)) {
                // The mark and keyword are HTML-escaped, so both show as literal text.
                String str = TextUtils.htmlEncode(item.getMark());
                String keyword = TextUtils.htmlEncode(mKeyword);
                // highlight the keyword as literal text
                str = str.replace(keyword, "<font color='#54AFFE'>" + keyword + "</font>");
                helper.setText(R.id.tv_note_content, Html.fromHtml(str));
            } else {
                 helper.setText(R.id.tv_note_content,item.getMark());
            }
            helper.setText(R.id.tv_time,item.getUpdatetime());
            // The row, edit and delete views go to the adapter's child-click listener, which tells
            // them apart by view id.
            helper.addOnClickListener(R.id.rl_note);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }
    }

    public String getmKeyword() {
        return mKeyword;
    }

    public void setmKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }
}
