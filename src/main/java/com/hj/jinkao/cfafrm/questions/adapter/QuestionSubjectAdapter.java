/*
 * Binds each subject into a list row with a shortened name and a selection-dependent text color,
 * and always hides the buy-state label.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.main.bean.CourseAndSubjectBean;

import java.util.List;

public class QuestionSubjectAdapter extends BaseQuickAdapter<CourseAndSubjectBean.ResultBean, BaseViewHolder> {
    public QuestionSubjectAdapter(int layoutResId, List<CourseAndSubjectBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAndSubjectBean.ResultBean item) {
        if (item != null) {
            String name;
            // Names over 12 characters are cut to 12 plus "...", so a 14-character name shows as
            // 15 characters.
            if (item.getSubjectName().length() > 12) {
                name = item.getSubjectName().substring(0, 12)+"...";
            } else {
                name = item.getSubjectName();
            }
            helper.setText(R.id.tv_question_classify_item, name);
            // setVisible with false makes the label invisible but keeps its layout space.
            helper.setVisible(R.id.tv_buy_state_item,false);
            // Selected subjects use btn_normal and others font_normal; both branches run so
            // recycled rows drop old colors.
            if (item.isSelected()) {
                helper.setTextColor(R.id.tv_question_classify_item, mContext.getResources().getColor(R.color.btn_normal));
            } else {
                helper.setTextColor(R.id.tv_question_classify_item, mContext.getResources().getColor(R.color.font_normal));
            }
        }

    }
}
