/*
 * Pairs a view and presenter for the past-exam list. One request by type, subject id,
 * lastModifyTime and correct yields the list with a total, and the view may separately be given
 * the most recent exam and its type.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.questions.bean.OldExamResultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @类描述：真题列表模块
 */
public interface OldExamListContract {

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String message);
        void showLastOldExam(OldExamResultBean lastExam,String type);
        void showOldExamListData(List<OldExamResultBean> result, int total);
    }
    interface Presenter extends BasePresenter {
        void getOldExamByType(String type, String subjectId, String lastModifyTime,String correct);

    }
}
