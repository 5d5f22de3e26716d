/*
 * Declares the contract for question notes. Its Presenter loads, saves or updates, and deletes
 * notes, and its View reports a saved note or a deletion.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.cfa.bean.CfaQuestionMarkRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

public class CfaQuestionMarkContract {
    public interface Presenter extends BasePresenter{
        /**
         * Takes examId as an int, while saveOrUpNote takes examId as a String.
         */
        public void getMyNotesBySubjectId(int examId, String questionId);
        public void saveOrUpNote(String edStr,String questionId,String subjectId,String classHour,String noteId,String examId);
        public void deleteNote(String noteId);
    }
    public interface View extends BaseView{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String str);
        /**
         * Receives the saved ResultBean, so the screen can show the stored note.
         */
        void saveOrUpSuccess(CfaQuestionMarkRequestBean.ResultBean bean);
        void deleteSuccess();
    }
}
