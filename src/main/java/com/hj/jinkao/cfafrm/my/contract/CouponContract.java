package com.hj.jinkao.cfafrm.my.contract;

import com.hj.jinkao.cfafrm.my.bean.CouponResultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;

import java.util.List;

/**
 * My coupons: the list, and the usable/unusable split when choosing one.
 */
public interface CouponContract {
    interface View extends LoadingView {
        void showMyCouponList(List<CouponResultBean> datas);

        void showChooseCoupon(List<CouponResultBean> canNot, List<CouponResultBean> canUse);
    }

    interface Presenter extends BasePresenter {
        /**
         * courseids narrows the list to coupons for those courses ("" = all); isuse "yes" keeps only unused ones.
         */
        void getMyCoupon(String courseids, String isuse);
    }
}
