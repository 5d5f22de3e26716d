/*
 * Sends the typed text in a network request and closes the screen when the server reports success.
 * onClick rejects empty input and otherwise calls submit. The loading dialog is open between
 * onBefore and onAfter. onSuccess checks the reply through JsonUtils before showing doneMessage
 * and finishing. submit, doneMessage and edtCode are package-private so SendCouponActivity can
 * swap the request, the toast and the hint while reusing the layout and all callbacks.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * Turns an exchange code into a coupon; the coupon list reloads when this screen closes.
 * Also used by SendCouponActivity for its own request.
 */
public class ExchangeCouponActivity extends BaseActivity implements MyStringCallback, View.OnClickListener {
    EditText edtCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExchangeCouponActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_coupon);
    }

    @Override
    protected void findView() {
        edtCode = findViewById(R.id.edt_coupon_code);
    }

    @Override
    protected void initView() {
        initLoadingDialog("正在提交...");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_coupon_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String code = edtCode.getText().toString().trim();
        if (code.isEmpty()) {
            // Empty input is answered with the field's own hint, so a subclass that changes the
            // hint also changes this prompt.
            showToast(edtCode.getHint().toString());
        } else {
            submit(code);
        }
    }

    void submit(String code) {
        NetworkRequestAPI.exchangeCoupon(this, code, this);
    }

    String doneMessage() {
        return "兑换成功";
    }

    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // The "coupon" label is passed with the reply. When the check fails, the screen stays open
        // so the user can correct the input.
        if (JsonUtils.jsonResultSuccess(this, response, "coupon")) {
            showToast(doneMessage());
            finish();
            // Besides finishing, the screen is also dropped from the shared ActivityManager's
            // list.
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void onError(int requestID, String message) {
        showToast(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }
}
