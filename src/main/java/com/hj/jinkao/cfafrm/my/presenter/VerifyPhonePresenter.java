/*
 * Runs the device-unbinding flow. One call requests a verification code, and a second call submits
 * the phone, code, device id and btype to unbind. Both requests pass this object as the string
 * callback, so the loading dialog opens in onBefore and closes in onAfter. onSuccess tells the two
 * replies apart by request id.
 */
package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.contract.VerifyPhoneContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

public class VerifyPhonePresenter implements VerifyPhoneContract.Presenter,MyStringCallback{

    private Context mContext;
    private VerifyPhoneContract.View mView;

    public VerifyPhonePresenter(Context mContext, VerifyPhoneContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void unBinddeviceSendCode(){
        NetworkRequestAPI.unBindDeviceSendCode(mContext,this);
    }

    @Override
    public void unBinddevice(String phone,String code,String deviceid,String btype){
        NetworkRequestAPI.unBindDevice(mContext,phone,code,deviceid,btype, this);
    }

    @Override
    public void start() {

    }

    /**
     * onBefore opens the loading dialog and onAfter closes it.
     */
    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        switch (requestID){
            case 1130:
                // For request 1130 only the shared success check runs on the reply, and the view
                // is not notified.
                JsonUtils.jsonResultSuccess(mContext,s,"");
                break;
            case 1131:
                // For request 1131 the view hears of a successful unbind only when the shared
                // check passes; a failed check leaves the view as it was.
                boolean success= JsonUtils.jsonResultSuccess(mContext,s,"");
                if (success){
                    mView.unBindSussess();
                }
                break;

        }

    }

    @Override
    public void onError(int requestID, String message) {
        // The error text goes straight to the view as a message.
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }
}
