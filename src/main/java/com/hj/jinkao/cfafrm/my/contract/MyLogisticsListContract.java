/*
 * One View serves both the shipment list and one shipment's trace, so the list and the detail
 * screen can share one presenter type.
 */
package com.hj.jinkao.cfafrm.my.contract;

import com.hj.jinkao.cfafrm.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.cfafrm.my.bean.MyLogisticsListRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;

import java.util.List;

/**
 * Logistics list and the trace of one shipment.
 */
public interface MyLogisticsListContract {
    interface View extends LoadingView {
        void showEmp();

        void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> result);

        void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean result);
    }

    interface Presenter extends BasePresenter {
        void getMyLogisticsList();

        /**
         * The two values come from a row of MyLogisticsListRequestBean, which carries fields with
         * the same names.
         */
        void getLogisticsDetail(String expressNo, String companyCode);
    }
}
