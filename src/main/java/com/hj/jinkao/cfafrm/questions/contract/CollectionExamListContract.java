/*
 * Pairs a view and presenter for a paged list of saved exercises. The presenter takes a subject
 * code, a subject id and a page number, and the view gets one page of entries plus the total
 * count.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.questions.bean.EorrExamListRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @类描述：收藏的习题接口
 */
public interface CollectionExamListContract {

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String msg);
        void showCollectionExamListData(List<EorrExamListRequestBean.EorrExamResultBean> result, int total);
    }
    interface Presenter extends BasePresenter {
        void getCollectionExamList(String subjectCode, String subjectId, String pageNo);
    }
}
