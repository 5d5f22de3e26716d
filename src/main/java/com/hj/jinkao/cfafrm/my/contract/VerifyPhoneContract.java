package com.hj.jinkao.cfafrm.my.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;

/** Unbinding a device with an SMS code sent to the account's phone. */
public interface VerifyPhoneContract {
    interface View extends LoadingView {
        void unBindSussess();
    }

    interface Presenter extends BasePresenter {
        void unBinddeviceSendCode();

        void unBinddevice(String phone, String code, String deviceid, String btype);
    }
}
