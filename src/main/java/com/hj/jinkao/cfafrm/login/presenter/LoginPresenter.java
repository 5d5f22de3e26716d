/*
 * Validates login input, sends one of three login requests with itself as the callback, and routes
 * the reply. onSuccess either passes an unbound open id to the view or hands the parsed bean to
 * the inherited session presenter. That presenter reports back through the view methods at the
 * end, and each of them forwards the call to mView.
 */
package com.hj.jinkao.cfafrm.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hj.jinkao.cfafrm.login.bean.LoginBean;
import com.hj.jinkao.cfafrm.login.contract.LoginContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

/**
 * Logs in by account and password, by phone and SMS code, or by a third-party open id. An open id
 * that no user is bound to yet ("18") is handed to the view's loginCallBack to bind a phone.
 */
public class LoginPresenter extends AccountPresenter implements LoginContract.Presenter {
    private final LoginContract.View mView;
    /**
     * Only terraceLogin sets this, so after an account or SMS login the "18" branch would pass
     * null or the id of an earlier third-party login.
     */
    private String mOpenId;

    public LoginPresenter(Context context, LoginContract.View view) {
        super(context);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void login(String account, String password) {
        // An empty field stops here with a message, and no request is sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            mView.showLoadingEorr("账号和密码不能为空");
        } else {
            NetworkRequestAPI.login(mContext, account, password, this);
        }
    }

    @Override
    public void smsCodeLogin(String phone, String yzm) {
        if (verification(phone, yzm)) {
            NetworkRequestAPI.smsCodeLogin(mContext, phone, yzm, this);
        }
    }

    /** Checks the phone and the SMS code of an SMS login; shows the first fault. */
    @Override
    public boolean verification(String phone, String code) {
        // Only length is checked: a 10-character phone fails with the phone message, and an
        // 11-character phone with an empty code fails with the code message.
        String error = phone == null || phone.length() != 11 ? "手机号格式错误"
                : TextUtils.isEmpty(code) ? "验证码不能为空" : null;
        if (error != null) {
            mView.showLoadingEorr(error);
        }
        return error == null;
    }

    @Override
    public void terraceLogin(String openId, String token) {
        mOpenId = openId;
        NetworkRequestAPI.terraceLogin(mContext, openId, token, this);
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // A reply that cannot be parsed gives a null bean, which skips the "18" check and goes to
        // resultLogin.
        LoginBean bean = JsonUtils.GsonToBean(response, LoginBean.class);
        if (bean != null && "18".equals(bean.getStateCode())) {
            mView.loginCallBack(mOpenId);
        } else {
            // This replaces the inherited onSuccess, adding only the "18" branch before the same
            // session handling.
            session.resultLogin(bean, response);
        }
    }

    @Override
    public void showLoadingDialog() {
        mView.showLoadingDialog();
    }

    @Override
    public void closeLoadingDialog() {
        mView.closeLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        mView.showLoadingEorr(message);
    }

    @Override
    public void upTimeButton() {
        mView.upTimeButton();
    }

    @Override
    public void intoMain(String userId, String token, String phoneNum) {
        mView.intoMain(userId, token, phoneNum);
    }

    @Override
    public void showImgVerificationCode(String message) {
        mView.showImgVerificationCode(message);
    }
}
