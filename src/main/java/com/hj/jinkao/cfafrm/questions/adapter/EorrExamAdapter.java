/*
 * Binds each chapter or paper on a page of the wrong-answer or collection list to a row that shows
 * only its name.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.EorrExamListRequestBean;

import java.util.List;

/**
 * Rows of the wrong-answer and collection lists: the chapter or paper holding the questions.
 */
public class EorrExamAdapter extends BaseQuickAdapter<EorrExamListRequestBean.EorrExamResultBean, BaseViewHolder> {
    /**
     * layoutResId must hold a view with id tv_name, which convert fills.
     */
    public EorrExamAdapter(int layoutResId, List<EorrExamListRequestBean.EorrExamResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EorrExamListRequestBean.EorrExamResultBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
