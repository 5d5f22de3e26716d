/*
 * Defines the view and presenter pair for linking a phone number, given an openid and a
 * terracetype. The presenter requests image and SMS codes, checks the SMS code in goNext and sets
 * a password. The view shows dialogs, messages, the resend countdown and the password layout, and
 * opens the main screen through intoMain with user ID, token and phone.
 */
package com.hj.jinkao.cfafrm.login.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

/**
 * 关联手机号
 */

public interface RelationPhoneContract {
    interface View extends BaseView<ForgetContract.Presenter>{
        //显示加载框
        void showLoadingDialog();
        //关闭加载框
        void closeLoadingDialog();
        //显示提示
        void showMessage(String message);
        //开启重新发送按钮倒计时
        void upTimeButton();
        //进入主页
        void intoMain(String userId, String token, String phoneNum);

        void showImgVerificationCode(String message);

        void showModifyPassLayout();
    }

    interface Presenter extends BasePresenter {
        void getVerificationCode(String phone, String yzm);
        void goNext(String phoneNum,String verficationCode,String openid,String terracetype);
        void setPassword(String phoneNum, String openid, String terracetype, String password, String passwordAgain);
        void getImgVerificationCode();
    }
}
