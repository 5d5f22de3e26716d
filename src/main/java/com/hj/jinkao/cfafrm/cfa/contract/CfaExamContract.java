/*
 * Declares the contract for exam practice. Its Presenter loads questions, saves question records,
 * collects a question, lists collected questions and saves sign-out data. Its View shows questions
 * and collected lists and reports save and collection updates.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.cfa.bean.ExamQuestionBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

public class CfaExamContract {
    public interface Presenter extends BasePresenter{
        void getAllQuestinsByExamId(String courseId,String examType);
        void getSaveQuestionRecord(String examType,String questionIds,String userId);
        void cfaCollectQuestion(String userId,String courseId,String examId,String chapterId,String questionId);
        void cfaGetCollectQuestionList(String courseId,String examId,String userId);
        /**
         * Takes isError and questionRecord as strings, like every other argument in this
         * interface.
         */
        void cfaSaveSignOut(String courseId,String examId,String userId,String isError,String questionRecord);
    }

    public interface View extends BaseView{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String str);
        /**
         * Gets the question list with a course name and classHour, so the screen can fill its
         * title from the same callback.
         */
        void showAllModuleExamQuestion(List<ExamQuestionBean> data,String courseName,String classHour);
        void saveExamSeccuss();
        void showCollectQuestionList(List<ExamQuestionBean> data);
        /**
         * Takes no arguments, so the screen must know on its own which question's collection
         * changed.
         */
        void upCollectionUI();
    }
}
