/*
 * Defines the view and presenter pair for the forgot-password screen. The presenter takes user
 * input, validates it, sends requests, then drives the view: showForget2 and showForget3 move
 * through the pages, upTimeButton starts the resend countdown, showImgVerificationCode shows a new
 * image code and returnLogin ends the flow. The view gets its presenter through setPresenter,
 * inherited from BaseView.
 */
package com.hj.jinkao.cfafrm.login.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

/**
 * 忘记密码
 */

public interface ForgetContract {
    interface View extends BaseView<Presenter> {
        //显示错误信息
        void showMessage(String message);

        //显示忘记密码第二页
        void showForget2();

        //显示忘记密码第三页
        void showForget3();

        //返回登录
        void returnLogin();

        //提示框
        void showLoadingDialog();
        void closeLoadingDialog();

        //开启重新发送倒计时
        void upTimeButton();

        void showImgVerificationCode(String message);

        void showModifyPassLayout();

    }

    interface Presenter extends BasePresenter {
        void getVerificationCode(String phone, String yzm);
        void goNext(String phoneNum,String verficationCode);
        void modifyPassword(String phone, String pass, String passAgain);
        void getImgVerificationCode();
        void getHDCode(String phone, String csessionid, String sig, String token, String scene);
        void  newModifyPassword(String phone,String pass,String code);
    }
}
