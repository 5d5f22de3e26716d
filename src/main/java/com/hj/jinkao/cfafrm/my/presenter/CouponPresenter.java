/*
 * Sends the coupon request with itself as the callback. ReplyPresenter's success turns the reply
 * into a CouponRequestBean, and only a non-null bean reaches the view.
 */
package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.bean.CouponRequestBean;
import com.hj.jinkao.cfafrm.my.contract.CouponContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

/**
 * Loads the user's coupons (request 1601) for CouponContract.View.
 */
public class CouponPresenter extends ReplyPresenter implements CouponContract.Presenter {
    private final CouponContract.View mView;

    public CouponPresenter(Context context, CouponContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void getMyCoupon(String courseids, String isuse) {
        NetworkRequestAPI.getMyCoupon(mContext, courseids, isuse, this);
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Replies to any other request id give null and are dropped, and when success returns null
        // the view gets nothing.
        CouponRequestBean bean = requestID == 1601 ? success(requestID, response, CouponRequestBean.class) : null;
        if (bean != null) {
            mView.showMyCouponList(bean.getResult());
        }
    }
}
