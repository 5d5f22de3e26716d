/*
 * The order list screen asks getOrderList for one page at a time and receives that page's orders
 * and the page count through showOrderList. showLoadingDialog and closeLoadingDialog are available
 * to bracket each request.
 */
package com.hj.jinkao.cfafrm.course.contract;

import com.hj.jinkao.cfafrm.course.bean.OrderListResultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * The user's orders, page by page.
 */
public interface OrderListManagerContact {
    interface View extends BaseView {
        /**
         * totalPage lets the view tell whether a further page can be requested.
         */
        void showOrderList(List<OrderListResultBean> list, int totalPage);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void getOrderList(String pageNo);
    }
}
