package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.bean.DevicesRequestBean;
import com.hj.jinkao.cfafrm.my.contract.DevicesContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

/**
 * Loads the devices bound to the account (request 1602).
 */
public class DevicesPresenter extends ReplyPresenter implements DevicesContract.Presenter {
    private final DevicesContract.View mView;

    public DevicesPresenter(Context context, DevicesContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void getBindDeviceList() {
        NetworkRequestAPI.getBindDeviceList(mContext, this);
    }

    @Override
    public void onSuccess(int requestID, String response) {
        DevicesRequestBean bean = requestID == 1602 ? success(requestID, response, DevicesRequestBean.class) : null;
        if (bean != null) {
            mView.showDevices(bean.getResult());
        }
    }
}
