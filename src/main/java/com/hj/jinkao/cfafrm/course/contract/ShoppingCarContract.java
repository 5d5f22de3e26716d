package com.hj.jinkao.cfafrm.course.contract;

import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * The shopping cart: its items, deleting one, and the total of the selected items.
 */
public interface ShoppingCarContract {
    interface View extends BaseView {
        void showShoppingCarList(List<CourseDetailChapterRusultBean> courseSubjectChildrens);

        void showDeleteResult(boolean isSuccess);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void getShoppingCarList();

        void deleteShopCarItem(String id);

        /** The sum of the selected items' prices, two decimals. */
        String getDisbursements(List<CourseDetailChapterRusultBean> list);
    }
}
