/*
 * Pairs a view and presenter for the wrong-answer list, in the same shape as the saved-exercise
 * contract. A page request by subject code, subject id and page number is answered with that
 * page's entries and the total count.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.questions.bean.EorrExamListRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @类描述：获取错题本习题列表的接口
 */
public interface EorrExamListContract {

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String msg);
        /**
         * The entries use the same result bean as the saved-exercise list.
         */
        void showEorrExamListData(List<EorrExamListRequestBean.EorrExamResultBean> result,int total);
    }
    interface Presenter extends BasePresenter {
        void getEorrExamList(String subjectCode, String subjectId,String pageNo);
    }
}
