/*
 * Declares the contract for asking a question: a Presenter that saves a user question, loads
 * questions by qUuid and runs doOrCancleGreat, paired with a View for loading dialogs, messages
 * and results.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.cfa.bean.CfaAskQuestionRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

public class CfaAskQuestionContract {
    public interface Presenter extends BasePresenter{
        void saveCfaUserAsk(String content, String courseId, String examId, String chapterId, String isPublic, String qUuid);
        void getUserAskByQuuid(String qUuid);
        void doOrCancleGreat(String state,String isPublic,String qUuid);
    }
    public interface View extends BaseView{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String str);
        /**
         * Gets two separate lists from CfaAskQuestionRequestBean: the ResultBean entries and the
         * GreatUserAskBean entries.
         */
        void showMyQuestion(List<CfaAskQuestionRequestBean.ResultBean> ans,List<CfaAskQuestionRequestBean.GreatUserAskBean> greatUserAsks);
        void doOrCancelSussess();
        /**
         * Receives a qUuid, the same key type that getUserAskByQuuid and doOrCancleGreat take.
         */
        void askQuestionSuseess(String qUuid);
    }
}
