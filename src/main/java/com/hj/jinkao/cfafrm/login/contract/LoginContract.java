/*
 * Defines the view and presenter pair for the login screen. The presenter covers password login,
 * SMS-code login, openId-and-token login and code requests. It reports back through the view:
 * loading dialog calls, error and device messages, a new image code, the resend countdown, and
 * intoMain with username, token and phone. verification returns a boolean instead of going through
 * the view.
 */
package com.hj.jinkao.cfafrm.login.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

/**
 * 登录
 */

public interface LoginContract {
    interface View extends BaseView<Presenter> {
        //跳转到首页
        void loginToFirstPage();
        //错误提示
        void showLoadingEorr(String message);

        //显示loading条
        void showLoadingDialog();

        //取消loading条
        void closeLoadingDialog();

        void upTimeButton();

        void showImgVerificationCode(String message);

        void intoMain(String username, String token, String phone);

        void loginCallBack(String message);

        void showDeviceMessage(String deviceMsg);

    }

    interface Presenter extends BasePresenter {
        void login(String account, String password);
        void smsCodeLogin(String phone, String yzm);
        void getVerificationCode(String phone, String yzm);
        boolean verification(String phone, String code);
        void terraceLogin(String openId,String token);
        void getImgVerificationCode();
    }
}
