/*
 * Changes the password for the phone number saved in preferences, reusing the forgotten-password
 * presenter and contract. mPresenter is assigned only in setPresenter, and initView uses it right
 * after building ForgetPresenter, so this screen relies on that constructor handing itself back
 * through setPresenter. The flow has three steps: fetch an image code, send the SMS code with the
 * typed image code, then submit the new password with the SMS code. The contract's slider-step
 * callbacks are left empty, and returnLogin ends the screen.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.login.contract.ForgetContract;
import com.hj.jinkao.cfafrm.login.presenter.ForgetPresenter;
import com.hj.jinkao.cfafrm.login.ui.AccountActivity;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

/**
 * Changes the logged-in user's password: image code, the SMS code sent to the user's phone, and
 * the new password.
 */
public class ModifyPasswordActivity extends AccountActivity implements ForgetContract.View, View.OnClickListener {
    private ForgetContract.Presenter mPresenter;
    private String phone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
    }

    @Override
    protected void initView() {
        // The default "" means a missing phone shows as an empty number and is sent as an empty
        // string.
        phone = String.valueOf(SharePreferencesUtil.getData(this, "userPhone", ""));
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送至 " + phone);
        initLoadingDialog("请稍候...");
        new ForgetPresenter(this, this);
        mPresenter.getImgVerificationCode();
    }

    @Override
    protected void initListener() {
        // The three views share one listener, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.btn_submit, R.id.iv_img_code, R.id.tv_get_code}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The phone number always comes from preferences, never from input. The password
                // and SMS code are read from fields set up by the base account screen.
                mPresenter.newModifyPassword(phone, text(etPassword), text(etCode));
                break;
            case R.id.iv_img_code:
                mPresenter.getImgVerificationCode();
                break;
            case R.id.tv_get_code:
                // The typed image code goes with the SMS request.
                mPresenter.getVerificationCode(phone, text(etImgCode));
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ForgetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /** Steps 2 and 3 belong to the forgotten-password screen's slider path. */
    @Override
    public void showForget2() {
    }

    @Override
    public void showForget3() {
    }

    /** The password is changed. */
    @Override
    public void returnLogin() {
        showToast("密码修改成功");
        // Success only closes this screen and does not lead to a login screen.
        finish();
    }

    @Override
    public void showModifyPassLayout() {
    }
}
