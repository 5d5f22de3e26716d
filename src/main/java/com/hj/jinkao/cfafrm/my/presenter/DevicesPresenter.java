package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.bean.DevicesRequestBean;
import com.hj.jinkao.cfafrm.my.contract.DevicesContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * Loads the devices bound to the account (request 1602).
 */
public class DevicesPresenter implements DevicesContract.Presenter, MyStringCallback {
    private Context mContext;
    private DevicesContract.View mView;

    public DevicesPresenter(Context context, DevicesContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getBindDeviceList() {
        NetworkRequestAPI.getBindDeviceList(mContext, this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        if (requestID != 1602) {
            return;
        }
        DevicesRequestBean bean = JsonUtils.GsonToBean(response, DevicesRequestBean.class);
        if (bean == null) {
            mView.showMessage("解析错误");
            return;
        }
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, bean.getStateCode(), mContext);
        if ("success".equals(state)) {
            mView.showDevices(bean.getResult());
        } else if ("9".equals(state)) {
            CommonDialogUtils.CreateLoginOutDialog(mContext, bean.getMessage());
        } else {
            mView.showMessage(bean.getMessage());
        }
    }

    @Override
    public void onError(int requestID, String message) {
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }
}
