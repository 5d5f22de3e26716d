/*
 * Shows each knowledge point of an ability report as a list row with its name.
 */
package com.hj.jinkao.cfafrm.cfa.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.cfa.bean.CfaAbilityReportRequestBean;

import java.util.List;

/**
 * 描    述：CFA 能力报告考点列表
 */

public class CfaAbilityReportAdapter extends BaseQuickAdapter<CfaAbilityReportRequestBean.ResultBean.PointoutListBean, BaseViewHolder> {
    /**
     * layoutResId is the row layout, which must contain tv_point_name.
     */
    public CfaAbilityReportAdapter(int layoutResId, @Nullable List<CfaAbilityReportRequestBean.ResultBean.PointoutListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaAbilityReportRequestBean.ResultBean.PointoutListBean item) {

        // A null item sets nothing, so a recycled row keeps the text of the item it showed before.
        if (item != null) {

            helper.setText(R.id.tv_point_name,item.getPname());
        }
    }
}
