/*
 * Loads one page of the user's orders for the order list view. getOrderList sends the page number
 * with this object as the callback, ReplyCallback.onSuccess sends a good reply to onResult, and
 * the view gets the parsed list with the page count. A loading dialog shows from onBefore to
 * onAfter of each request, and failures reach the view through showMessage.
 */
package com.hj.jinkao.cfafrm.course.persenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.course.bean.OrderListResultBean;
import com.hj.jinkao.cfafrm.course.contract.OrderListManagerContact;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

import org.json.JSONObject;

import java.util.List;

/**
 * Loads a page of the user's orders (3210).
 */
public class OrderListManagerPresenter extends ReplyCallback implements OrderListManagerContact.Presenter {
    private final OrderListManagerContact.View mView;

    public OrderListManagerPresenter(Context context, OrderListManagerContact.View view) {
        super(context);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getOrderList(String pageNo) {
        NetworkRequestAPI.getOrderList(mContext, pageNo, this);
    }

    @Override
    protected void onResult(int requestID, JSONObject reply) {
        // Every successful reply here is an order page, so there is no request ID check. The
        // "result" array is read as a list through a TypeToken, and a missing "totalPage" gives 0.
        mView.showOrderList(ReplyCallback.<List<OrderListResultBean>>result(reply,
                new TypeToken<List<OrderListResultBean>>() { }.getType()), reply.optInt("totalPage"));
    }

    @Override
    protected void showMessage(String message) {
        mView.showMessage(message);
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }
}
