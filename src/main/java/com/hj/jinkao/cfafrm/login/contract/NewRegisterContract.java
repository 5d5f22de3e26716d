/*
 * Defines a registration view and presenter pair. The presenter runs the slider-code request, the
 * code check and the final register call. It moves the view to page two or three, shows messages
 * or finishes the view.
 */
package com.hj.jinkao.cfafrm.login.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

public interface NewRegisterContract {

    interface View extends BaseView<Presenter> {
        void showRegister2();
        void showRegister3();
        void finishMyself();
        //提示框
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String message);

    }
    interface Presenter extends BasePresenter{
        void getHDCode(String phone, String csessionid, String sig, String token, String scene);

        void checkCode(String phone,String code);

        void register(String code,String tel,String pass);
    }
}
