/*
 * Binds one shipped item per row: its picture, its name and the waybill line.
 */
package com.hj.jinkao.cfafrm.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.my.bean.MyLogisticsListRequestBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * Logistics rows: goods picture, name and express number.
 */
public class MyLogsticsListAdapter extends BaseQuickAdapter<MyLogisticsListRequestBean.ResultBean, BaseViewHolder> {
    public MyLogsticsListAdapter(int layoutResId, @Nullable List<MyLogisticsListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLogisticsListRequestBean.ResultBean item) {
        // The view is cast because ImageLoader takes an ImageView, so iv_logistics_img has to be
        // one in the row layout.
        ImageLoader.loadNormalImg(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_logistics_img));
        helper.setText(R.id.tv_logistics_name, item.getName());
        String no = item.getExpressNo();
        // A null or empty express number shows a no-logistics text. Otherwise the number gets a
        // waybill label in front.
        helper.setText(R.id.tv_express_no, no == null || "".equals(no) ? "暂无物流信息" : "运单号：" + no);
    }
}
