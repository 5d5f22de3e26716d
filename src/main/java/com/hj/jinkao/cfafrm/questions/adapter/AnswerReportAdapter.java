/*
 * Binds each question of an answer report to a cell that shows its number, with the cell's
 * background picked by whether the question was answered right.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.AnswerReportRequestBean;

import java.util.List;

/**
 * Question numbers of an answer report, green when answered right and red when wrong.
 */
public class AnswerReportAdapter extends BaseQuickAdapter<AnswerReportRequestBean.QuestionBean, BaseViewHolder> {
    public AnswerReportAdapter(int layoutResId, List<AnswerReportRequestBean.QuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerReportRequestBean.QuestionBean item) {
        // examNum is an int, so concatenating "" makes it text; an int passed alone would be taken
        // as a string resource id.
        helper.setText(R.id.tv_exam_code, item.getExamNum() + "");
        helper.setBackgroundRes(R.id.tv_exam_code, item.isRight() ? R.drawable.dot_exam_right : R.drawable.dot_exam_wrong);
    }
}
