/*
 * Binds each coupon to a row and registers its two buttons as child views, so their taps reach the
 * adapter's child-click listener with the row position.
 */
package com.hj.jinkao.cfafrm.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.my.bean.CouponResultBean;

import java.util.List;

/**
 * Coupon rows; "send" and "use" reach the screen as child clicks.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponResultBean, BaseViewHolder> {
    public CouponAdapter(int layoutResId, @Nullable List<CouponResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponResultBean item) {
        helper.setText(R.id.tv_coupon_name, item.getName());
        // Price and end time are shown as sent, with a ¥ sign or a validity label in front. No
        // formatting is applied.
        helper.setText(R.id.tv_coupon_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_coupon_time, "有效期至 " + item.getEndtime());
        helper.addOnClickListener(R.id.btn_send);
        helper.addOnClickListener(R.id.btn_goto);
    }
}
