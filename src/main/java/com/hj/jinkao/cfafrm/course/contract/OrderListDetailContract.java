package com.hj.jinkao.cfafrm.course.contract;

import com.hj.jinkao.cfafrm.course.bean.AddressBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

/**
 * Confirming an order: the user's address and submitting the order.
 */
public interface OrderListDetailContract {
    interface View extends BaseView {
        void showMyAddress(AddressBean addressBean);

        /** The order was made; orderCode names it. */
        void toCashier(String orderCode);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void getMyAddress();

        void submitOrder(String totalPrice, String locationId, String subjectCodes, String prices);
    }
}
