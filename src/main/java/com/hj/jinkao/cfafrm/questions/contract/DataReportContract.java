/*
 * Pairs a view and presenter for the data report. The presenter requests one page of the report
 * for a subject, and the view receives the whole parsed report bean rather than a result list.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.questions.bean.DataReportRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

/**
 * @类描述：数据报告接口
 */
public interface DataReportContract {

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String msg);
        void showDataReport(DataReportRequestBean dataReportRequestBean);
    }
    interface Presenter extends BasePresenter {
       void getDataRrport(String subjectId, String pageNo);
    }
}
