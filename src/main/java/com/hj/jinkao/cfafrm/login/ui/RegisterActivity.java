/*
 * Runs the sign-up screen. An image code is requested as soon as the view is set up. An SMS code
 * is requested only after the presenter's phone check passes, and registering happens only after
 * its full field check passes. The IS_BACK extra, set by start, decides where switching to login
 * leads and whether finishing opens the main screen. The presenter reports errors through
 * showLoadingEorr and success through finishMyself.
 */
package com.hj.jinkao.cfafrm.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.login.contract.RegisterContract;
import com.hj.jinkao.cfafrm.login.presenter.RegisterPresenter;
import com.hj.jinkao.cfafrm.main.MainNewActivity;

/**
 * Register: phone, password, image code and the SMS code sent to the phone. A registered user is
 * logged in at once.
 */
public class RegisterActivity extends AccountActivity implements RegisterContract.View, View.OnClickListener {
    /**
     * Intent extra key; a missing extra reads as false, which sends the user on to the main
     * screen.
     */
    private static final String IS_BACK = "isBack";

    private RegisterContract.Presenter mPresenter;

    /**
     * @param isBack true: once registered, go back to the screen that asked; false: open the main
     *               screen
     */
    public static void start(Context context, boolean isBack) {
        open(context, new Intent(context, RegisterActivity.class).putExtra(IS_BACK, isBack));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        initLoadingDialog("请稍候...");
        new RegisterPresenter(this, this);
        // Calls through mPresenter, which only setPresenter assigns, so it must already have been
        // called by this point.
        mPresenter.getImgVerificationCode();
    }

    @Override
    protected void initListener() {
        for (int id : new int[]{R.id.btn_register, R.id.tv_login, R.id.iv_img_code, R.id.tv_get_code}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // register is sent only when verification accepts all four fields; the image code
                // is checked but not passed to register.
                if (mPresenter.verification(text(etPhone), text(etPassword), text(etImgCode), text(etCode))) {
                    mPresenter.register(text(etPhone), text(etPassword), text(etCode));
                }
                break;
            case R.id.tv_login:
                // Passes the same IS_BACK flag on, so logging in from there returns to the same
                // place this screen would have.
                LoginActivity.start(this, getIntent().getBooleanExtra(IS_BACK, false));
                finish();
                break;
            case R.id.iv_img_code:
                mPresenter.getImgVerificationCode();
                break;
            case R.id.tv_get_code:
                // Phone and password are checked before any SMS code is requested.
                if (mPresenter.verificationPhoneNum(text(etPhone), text(etPassword))) {
                    mPresenter.getVerificationCode(text(etPhone), text(etImgCode));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingEorr(String message) {
        showToast(message);
    }

    /** Registered and logged in. */
    @Override
    public void finishMyself() {
        showToast("注册成功");
        // With IS_BACK true, the screen just closes and returns to its caller; otherwise the main
        // screen starts first.
        if (!getIntent().getBooleanExtra(IS_BACK, false)) {
            startActivity(new Intent(this, MainNewActivity.class));
        }
        finish();
    }
}
