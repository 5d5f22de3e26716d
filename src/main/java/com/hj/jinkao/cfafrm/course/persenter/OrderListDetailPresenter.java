/*
 * Connects the order confirmation view to two backend calls. getMyAddress and submitOrder each
 * send a request with this object as the callback. The inherited ReplyCallback.onSuccess passes
 * each good reply to onResult, which tells the two apart by request ID, and sends failures to the
 * view through showMessage. The constructor registers itself with the view, so the view holds its
 * presenter before any call.
 */
package com.hj.jinkao.cfafrm.course.persenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.course.bean.AddressBean;
import com.hj.jinkao.cfafrm.course.contract.OrderListDetailContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

import org.json.JSONObject;

/**
 * Loads the user's address (3207) and submits the order (3209).
 */
public class OrderListDetailPresenter extends ReplyCallback implements OrderListDetailContract.Presenter {
    private final OrderListDetailContract.View mView;

    public OrderListDetailPresenter(Context context, OrderListDetailContract.View view) {
        super(context);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getMyAddress() {
        NetworkRequestAPI.getMyAddress(mContext, this);
    }

    @Override
    public void submitOrder(String totalPrice, String locationId, String subjectCodes, String prices) {
        NetworkRequestAPI.submitOrder(mContext, totalPrice, locationId, subjectCodes, prices, this);
    }

    @Override
    protected void onResult(int requestID, JSONObject reply) {
        // Request 3207 is the address load. Any other successful reply is taken as the order
        // submission, and its "result" string is passed on to the cashier step.
        if (requestID == 3207) {
            mView.showMyAddress(ReplyCallback.<AddressBean>result(reply, AddressBean.class));
        } else {
            mView.toCashier(reply.optString("result"));
        }
    }

    @Override
    protected void showMessage(String message) {
        mView.showMessage(message);
    }
}
