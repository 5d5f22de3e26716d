/*
 * Pairs a view and presenter for the question home screen. The presenter loads the exam list, the
 * data report, the question index and the user's exam calc, signs the user up for an exam, and
 * answers whether the user is logged in. Each load has its own view callback, and sign-up reports
 * success through singUpExamSeccuss.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.DataReportRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.cfafrm.questions.bean.QuestionResultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

/**
 * @类描述：答题列表
 */
public interface QuestionContract {

    interface View extends BaseView<QuestionContract.Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String msg);
        void showQuesitonData(QuestionResultBean questionData);
        void showDataReport(DataReportRequestBean dataReportRequestBean);//数据报告
        void showDryRunInfo(ExamDryRunRequestionBean.ResultBean resultBean);//显示我的模考详情
        void singUpExamSeccuss();
        void showMyExamCalc(GetMyExamCalcRequestBean myExamCalc);
    }
    interface Presenter extends BasePresenter {
        void getEaxmList(String subjectId);
        void getDataRrport(String subjectId);
        /**
         * getDataRrport here takes only subjectId, unlike the paged variant in DataReportContract.
         */
        void getQuestionIndex(String isFirst, String courseCode);
        void signUpExam(String subjectId,String courseId,String examId);//报名考试
        /**
         * Unlike the other methods, this returns its answer directly instead of through a view
         * callback.
         */
        boolean isLogin();
        void getMyExamCalc();
    }

}
