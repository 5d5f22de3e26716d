package com.hj.jinkao.cfafrm.my.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

/** Unbinding a device with an SMS code sent to the account's phone. */
public interface VerifyPhoneContract {
    interface View extends BaseView {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        void unBindSussess();
    }

    interface Presenter extends BasePresenter {
        void unBinddeviceSendCode();

        void unBinddevice(String phone, String code, String deviceid, String btype);
    }
}
