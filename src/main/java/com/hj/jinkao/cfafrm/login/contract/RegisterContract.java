/*
 * Defines a registration view and presenter pair that uses image and SMS codes. The presenter
 * fetches codes, checks input and registers. Its two verification methods return booleans
 * directly. The other presenter calls report through the view's dialog, error, countdown,
 * image-code and finishMyself methods.
 */
package com.hj.jinkao.cfafrm.login.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

/**
 * 注册
 */

public interface RegisterContract {
    interface View extends BaseView<Presenter>{
        //显示loading条
        void showLoadingDialog();
        //取消loading条
        void closeLoadingDialog();
        //显示错误信息
        void showLoadingEorr(String message);
        //关闭当前页面
        void finishMyself();
        //开启按钮定时器
        void upTimeButton();
        void showImgVerificationCode(String codeStr);
    }
    interface Presenter extends BasePresenter{
        void getVerificationCode(String phone,String yzm);
        boolean verification(String phone,String password,String yzm,String code);
        boolean verificationPhoneNum(String phone,String pass);
        void register(String phone,String password,String code);
        void getImgVerificationCode();
    }
}
