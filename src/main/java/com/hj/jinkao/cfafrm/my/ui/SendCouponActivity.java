/*
 * Reuses the coupon-exchange screen to give one coupon away to a phone number. initView retitles
 * the screen with the coupon name and changes the hint, submit sends the coupon id and the typed
 * phone number, and doneMessage swaps the success toast. Everything else, including the
 * empty-input prompt, comes from ExchangeCouponActivity.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

/**
 * Gives one coupon to the account with the phone number typed; it leaves this user's list.
 */
public class SendCouponActivity extends ExchangeCouponActivity {
    /**
     * submit and initView read these two extras back by the same keys.
     */
    public static void start(Context context, String couponid, String name) {
        context.startActivity(new Intent(context, SendCouponActivity.class).putExtra("couponid", couponid).putExtra("name", name));
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.mybar_tv_title)).setText("赠送 " + getIntent().getStringExtra("name"));
        // The parent shows this hint as its prompt when the field is left empty.
        edtCode.setHint("请输入对方手机号");
    }

    @Override
    void submit(String phone) {
        NetworkRequestAPI.sendCoupon(this, getIntent().getStringExtra("couponid"), phone, this);
    }

    @Override
    String doneMessage() {
        return "赠送成功";
    }
}
