package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.questions.bean.SetExamDateRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @类描述：选定考试时间页面
 */
public interface SetExamDateContract {

    interface View extends BaseView<SetExamDateContract.Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String message);
        void setExamSuccess(SetExamDateRequestBean.ResultBean resultBean);
        void showMainClass(List<ClassifyResultBean.ClassifyBean> classifyList);//显示主功课
    }
    interface Presenter extends BasePresenter {
        /**
         * caldate is passed as a string. On success the view gets the result bean, and the main class
         * list arrives through showMainClass.
         */
        void setExamDate(String courseId, String caldate, String hasexam);
        void getMainClassList();
    }
}
