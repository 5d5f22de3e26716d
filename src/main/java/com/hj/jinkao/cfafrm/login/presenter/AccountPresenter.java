package com.hj.jinkao.cfafrm.login.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.login.bean.LoginBean;
import com.hj.jinkao.cfafrm.login.contract.ForgetContract;
import com.hj.jinkao.cfafrm.login.contract.RelationPhoneContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * Base of the login and register presenters. A RelationPhonePresenter fetches their image code,
 * sends their SMS code and saves the session of their login replies; this object is the view it
 * reports to, and each subclass passes that on to its own screen.
 */
abstract class AccountPresenter implements RelationPhoneContract.View, MyStringCallback {
    final Context mContext;
    final RelationPhonePresenter session;

    AccountPresenter(Context context) {
        mContext = context;
        session = new RelationPhonePresenter(context, this);
    }

    public void getImgVerificationCode() {
        session.getImgVerificationCode();
    }

    public void getVerificationCode(String phone, String yzm) {
        session.getVerificationCode(phone, yzm);
    }

    public void start() {
    }

    @Override
    public void setPresenter(ForgetContract.Presenter presenter) {
    }

    @Override
    public void showModifyPassLayout() {
    }

    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    /** Every reply of the subclasses' own calls is a login reply. */
    @Override
    public void onSuccess(int requestID, String response) {
        session.resultLogin(JsonUtils.GsonToBean(response, LoginBean.class), response);
    }

    @Override
    public void onError(int requestID, String message) {
        showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoadingDialog();
    }
}
