/*
 * Pairs a view and presenter for taking a practice test. The presenter loads a test's questions by
 * chapter id or by exam paper id, submits answers, saves a single unfinished question, saves an
 * exercise, and checks whether a test has saved or wrong items. The view learns through separate
 * callbacks when questions arrive, a record is saved, an assignment is submitted, or the saved
 * state needs the UI refreshed.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.questions.bean.ModuleExamQuestionsBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @类描述：模拟测验
 */
public interface ModuleExamContract {

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String msg);
        void showAllModuleExamQuestion(List<ModuleExamQuestionsBean> data);//显示一套测验的所有题目
        void saveExamSeccuss();
        void upAssignmentSuccess(String msg);
        void upCollectionUI();
    }
    interface Presenter extends BasePresenter {
        void getQuestionExamByChapterId(String chapterId);
        void getQuestionExmaByExampaperId(String exampaperId);//根据试卷ID查询
        void saveModuleExamRecord(String subjectId, String courseId, String chapterId, String exampaperId, String json,String dotiNumber,boolean isCompleted,String userId);//提交练习
        void oneUncompleteQuestion(String subjectId, String courseId, String chapterId, String exampaperId, String questionId,String answer,String dotiNumber,String flag);//提交只有一道题的未完成卷
        void collectionExam( String courseId, String subjectId, String chapterId, String exampaperId, String questionId);//收藏练习
        /**
         * Either id may identify the test, since questions can be loaded by chapter or by exam
         * paper.
         */
        void getCollectionExamByExampaperOrChapter(String exampaperId, String chapterId);//查看该套题有没有收藏过
        void getEorrExamByExampaperOrChapter(String exampaperId, String chapterId);//查看该套题有无错题
    }
}
