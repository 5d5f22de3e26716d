/*
 * Runs the forgotten-password screen: clicks read the phone, code and password fields and pass
 * them to the presenter. The presenter answers through the View callbacks, which either switch
 * which of three step layouts is visible or close the screen. The slider check yields four values
 * (session id, signature, token, scene), and these go with the phone to getHDCode. mPresenter is
 * assigned only in setPresenter, so every click depends on that call having come first.
 */
package com.hj.jinkao.cfafrm.login.ui;

import android.os.Bundle;
import android.view.View;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.login.contract.ForgetContract;
import com.hj.jinkao.cfafrm.login.presenter.ForgetPresenter;
import com.thirdparty.slider.SliderCaptcha;

/**
 * Forgotten password in three steps: phone and slider check (which sends the SMS code), the SMS
 * code, then the new password twice. Success goes back to login.
 */
public class ForgetActivity extends AccountActivity implements ForgetContract.View, View.OnClickListener {
    /**
     * Null until setPresenter runs, since that is the only place it is assigned.
     */
    private ForgetContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void initView() {
        initLoadingDialog("请稍候...");
        // The presenter built here is not stored by this expression; this screen reaches it only
        // through setPresenter.
        new ForgetPresenter(this, this);
    }

    @Override
    protected void initListener() {
        // One listener serves all three buttons, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.tv_slider, R.id.btn_next, R.id.btn_submit}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_slider:
                SliderCaptcha.verify("forget", new SliderCaptcha.Callback() {
                    @Override
                    public void onPassed(String csessionid, String sig, String token, String scene) {
                        // Runs only after the slider check passes, so no code request goes out
                        // without its four values.
                        mPresenter.getHDCode(text(etPhone), csessionid, sig, token, scene);
                    }
                });
                break;
            case R.id.btn_next:
                mPresenter.goNext(text(etPhone), text(etCode));
                break;
            case R.id.btn_submit:
                mPresenter.modifyPassword(text(etPhone), text(etPassword), text(etPasswordAgain));
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one step layout stays visible for 1, 2 or 3; for example, step 2 shows ll_step2 and
     * hides ll_step1 and ll_step3. Any other number hides all three.
     */
    private void showStep(int step) {
        findViewById(R.id.ll_step1).setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_step2).setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_step3).setVisibility(step == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(ForgetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showForget2() {
        showStep(2);
    }

    @Override
    public void showForget3() {
        showStep(3);
    }

    @Override
    public void returnLogin() {
        showToast("密码已重置，请登录");
        finish();
    }

    /** The slider path sends no SMS code by button, so there is nothing to count down. */
    @Override
    public void upTimeButton() {
    }

    /** The slider path shows no image code. */
    @Override
    public void showImgVerificationCode(String message) {
    }

    /**
     * Same result as showForget3: both lead to the new-password step.
     */
    @Override
    public void showModifyPassLayout() {
        showStep(3);
    }
}
