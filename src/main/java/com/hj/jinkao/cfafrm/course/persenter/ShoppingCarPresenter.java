/*
 * Drives the shopping cart view. getShoppingCarList and deleteShopCarItem send requests with this
 * object as the callback, and replies come back through ReplyCallback to onResult or, on failure,
 * to showMessage. getDisbursements totals the selected items locally, with no request. Each
 * request opens the loading dialog in onBefore and closes it in onAfter.
 */
package com.hj.jinkao.cfafrm.course.persenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.contract.ShoppingCarContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Loads the cart (3205) and deletes an item (3206).
 */
public class ShoppingCarPresenter extends ReplyCallback implements ShoppingCarContract.Presenter {
    private final ShoppingCarContract.View mView;

    public ShoppingCarPresenter(Context context, ShoppingCarContract.View view) {
        super(context);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getShoppingCarList() {
        NetworkRequestAPI.getShoppingCarList(mContext, this);
    }

    @Override
    public void deleteShopCarItem(String id) {
        NetworkRequestAPI.deleteShopCarItem(mContext, id, this);
    }

    @Override
    public String getDisbursements(List<CourseDetailChapterRusultBean> list) {
        // Sums BigDecimals built from the price strings so cents add exactly: selected "0.1" and
        // "0.2" give 0.3, not 0.30000000000000004. An empty list or no selected item gives zero. A
        // price string BigDecimal cannot parse throws NumberFormatException.
        BigDecimal sum = BigDecimal.ZERO;
        for (CourseDetailChapterRusultBean bean : list) {
            if (bean.isSelected()) {
                sum = sum.add(new BigDecimal(bean.getSubjectPrice()));
            }
        }
        // The exact sum becomes a double only here, and is formatted to 2 decimal places.
        return DecimalFormatUtils.DoubleFormat(sum.doubleValue(), 2);
    }

    @Override
    protected void onResult(int requestID, JSONObject reply) {
        // 3205 is the cart load. Any other successful reply is taken as a deletion.
        if (requestID == 3205) {
            mView.showShoppingCarList(ReplyCallback.<List<CourseDetailChapterRusultBean>>result(reply,
                    new TypeToken<List<CourseDetailChapterRusultBean>>() { }.getType()));
        } else {
            mView.showDeleteResult(true);
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // The superclass still shows the message. A failed delete (3206) also reports false to the
        // view, matching the true sent on success.
        super.onError(requestID, message);
        if (requestID == 3206) {
            mView.showDeleteResult(false);
        }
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
