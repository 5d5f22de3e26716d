/*
 * Binds one question per row and joins its follow-ups into a single text.
 */
package com.hj.jinkao.cfafrm.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.my.bean.MyAskQuestionBean;

import java.util.List;

/**
 * My question rows: the question, the teacher's answer and each follow-up.
 */
public class MyAskQuestionAdapter extends BaseQuickAdapter<MyAskQuestionBean.ResultBean, BaseViewHolder> {
    public MyAskQuestionAdapter(int layoutResId, @Nullable List<MyAskQuestionBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAskQuestionBean.ResultBean item) {
        helper.setText(R.id.tv_ask_content, item.getContent());
        String answer = item.getAnswer();
        // A null or empty answer shows the waiting text instead of an empty answer line.
        helper.setText(R.id.tv_ask_answer, answer == null || "".equals(answer) ? "等待老师回复" : "答：" + answer);
        StringBuilder again = new StringBuilder();
        if (item.getAgain() != null) {
            for (String s : item.getAgain()) {
                // The newline goes before every follow-up except the first: ["a", "b"] gives 追问：a,
                // a line break, then 追问：b.
                again.append(again.length() > 0 ? "\n" : "").append("追问：").append(s);
            }
        }
        helper.setText(R.id.tv_ask_again, again.toString());
        // The line is visible only when at least one follow-up was appended, so it stays hidden
        // when again is null or empty.
        helper.setVisible(R.id.tv_ask_again, again.length() > 0);
    }
}
