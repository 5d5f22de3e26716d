package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.bean.CouponRequestBean;
import com.hj.jinkao.cfafrm.my.contract.CouponContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * Loads the user's coupons (request 1601) for CouponContract.View.
 */
public class CouponPresenter implements CouponContract.Presenter, MyStringCallback {
    private Context mContext;
    private CouponContract.View mView;

    public CouponPresenter(Context context, CouponContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getMyCoupon(String courseids, String isuse) {
        NetworkRequestAPI.getMyCoupon(mContext, courseids, isuse, this);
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
        if (requestID != 1601) {
            return;
        }
        CouponRequestBean bean = JsonUtils.GsonToBean(response, CouponRequestBean.class);
        if (bean == null) {
            mView.showMessage("解析错误");
            return;
        }
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, bean.getStateCode(), mContext);
        if ("success".equals(state)) {
            mView.showMyCouponList(bean.getResult());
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
