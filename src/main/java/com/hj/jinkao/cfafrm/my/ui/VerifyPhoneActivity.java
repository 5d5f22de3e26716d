/*
 * Unbinds a device after SMS verification. The phone arrives as an intent extra and is shown in
 * the prompt. The get-code button asks the presenter to send a code, and the unbind button sends
 * the typed code with the intent's deviceid and btype. The presenter answers through the View
 * methods, which map onto the base activity's loading and toast helpers. On success the screen
 * shows a toast and closes.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.my.contract.VerifyPhoneContract;
import com.hj.jinkao.cfafrm.my.presenter.VerifyPhonePresenter;
import com.jinkaoedu.commonlibrary.ActivityManager;

/**
 * Unbinds one device: sends an SMS code to the account's phone, then unbinds with the code typed.
 */
public class VerifyPhoneActivity extends BaseActivity implements VerifyPhoneContract.View, View.OnClickListener {
    private EditText edtCode;
    private VerifyPhonePresenter presenter;
    private String phone;

    /**
     * Launches this screen with three extras. onCreate reads "phone" back and onClick reads
     * "deviceid" and "btype", so these keys must match those reads.
     */
    public static void star(Context context, String phone, String deviceid, String btype) {
        context.startActivity(new Intent(context, VerifyPhoneActivity.class)
                .putExtra("phone", phone).putExtra("deviceid", deviceid).putExtra("btype", btype));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because both the prompt text in initView and the unbind request in
        // onClick use it.
        phone = getIntent().getStringExtra("phone");
        setContentView(R.layout.activity_verify_phone);
    }

    @Override
    protected void findView() {
        edtCode = findViewById(R.id.edt_verify_code);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_verify_phone)).setText("验证码将发送至 " + phone);
        initLoadingDialog("正在提交...");
        presenter = new VerifyPhonePresenter(this, this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_unbind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than btn_get_code is taken as the unbind button, which holds only while
        // initListener registers just these two views.
        if (v.getId() == R.id.btn_get_code) {
            presenter.unBinddeviceSendCode();
        } else {
            String code = edtCode.getText().toString().trim();
            // The code is trimmed first, so an entry of only spaces counts as empty and never
            // reaches the presenter.
            if (code.isEmpty()) {
                showToast("请输入验证码");
                return;
            }
            presenter.unBinddevice(phone, code, getIntent().getStringExtra("deviceid"), getIntent().getStringExtra("btype"));
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void unBindSussess() {
        showToast("解绑成功");
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
