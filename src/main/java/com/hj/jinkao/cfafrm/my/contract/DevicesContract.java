/*
 * View gets the bound devices as DevicesRequestBean rows, and loading and messages come from
 * LoadingView.
 */
package com.hj.jinkao.cfafrm.my.contract;

import com.hj.jinkao.cfafrm.my.bean.DevicesRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;

import java.util.List;

/**
 * Devices bound to the account.
 */
public interface DevicesContract {
    interface View extends LoadingView {
        void showDevices(List<DevicesRequestBean.ResultBean> datas);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes no arguments, so the account is not passed in.
         */
        void getBindDeviceList();
    }
}
