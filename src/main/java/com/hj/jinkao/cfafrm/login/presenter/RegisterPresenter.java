package com.hj.jinkao.cfafrm.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hj.jinkao.cfafrm.login.contract.RegisterContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

/**
 * Registers a phone with a password and the SMS code sent to it. The reply logs the new user in,
 * and the view then closes.
 */
public class RegisterPresenter extends AccountPresenter implements RegisterContract.Presenter {
    private final RegisterContract.View mView;

    public RegisterPresenter(Context context, RegisterContract.View view) {
        super(context);
        mView = view;
        mView.setPresenter(this);
    }

    /** Checks phone and password, then image code and SMS code; shows the first fault. */
    @Override
    public boolean verification(String phone, String password, String yzm, String code) {
        if (!verificationPhoneNum(phone, password)) {
            return false;
        }
        String error = TextUtils.isEmpty(yzm) ? "图片验证码不能为空" : TextUtils.isEmpty(code) ? "验证码不能为空" : null;
        if (error != null) {
            mView.showLoadingEorr(error);
        }
        return error == null;
    }

    /** The phone must have 11 characters and the password 6 to 16. */
    @Override
    public boolean verificationPhoneNum(String phone, String pass) {
        String error = phone == null || phone.length() != 11 ? "手机号格式错误"
                : pass == null || pass.length() < 6 || pass.length() > 16 ? "密码为6-16位" : null;
        if (error != null) {
            mView.showLoadingEorr(error);
        }
        return error == null;
    }

    @Override
    public void register(String phone, String password, String code) {
        NetworkRequestAPI.register(mContext, phone, password, code, this);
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
        mView.finishMyself();
    }

    @Override
    public void showImgVerificationCode(String message) {
        mView.showImgVerificationCode(message);
    }
}
