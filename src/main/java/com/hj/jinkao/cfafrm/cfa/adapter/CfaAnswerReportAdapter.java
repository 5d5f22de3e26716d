/*
 * Shows the question numbers of an answer report as rows whose background marks each answer right
 * or wrong.
 */
package com.hj.jinkao.cfafrm.cfa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.cfa.bean.ExamQuestionBean;

import java.util.List;

/**
 * 描    述：答题报告题号列表适配器
 */

public class CfaAnswerReportAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {
    public CfaAnswerReportAdapter(int layoutResId, List<ExamQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {

        if (item != null) {

            // Appending an empty string makes the argument text, so a numeric exam number is not
            // taken as a string resource id.
            helper.setText(R.id.tv_exam_code, item.getExamNum() + "");

            // Right answers get dot_exam_answer_right and all others dot_exam_answer_eorr. Both
            // branches set opaque white text, 0xffffffff in ARGB.
            if (item.isRight()) {
                helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_right);
                //设置字体颜色
                helper.setTextColor(R.id.tv_exam_code, 0xffffffff);
            } else {
                helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_eorr);
                helper.setTextColor(R.id.tv_exam_code, 0xffffffff);
            }

        }
    }
}
