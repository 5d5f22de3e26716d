/*
 * Pairs a view and a presenter for one question's ask thread. The presenter sends a new question,
 * loads the asks tied to a question id, and likes or unlikes an ask. The view shows loading state,
 * messages and each result.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.questions.bean.AskQuestionRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @类描述：问题详情（发布问题、获取我的提问信息、点赞、取消点赞接口）
 */
public interface AskQuestionContract {

    interface View extends BaseView<AskQuestionContract.Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String message);
        void showMyAskQuestion(List<AskQuestionRequestBean.ResultBean> result,List<AskQuestionRequestBean.GreatUserAskBean> greatList);//显示某个问题的提问信息
        /**
         * The string is the createtime field read from the server reply, passed on unchanged.
         */
        void askQuestionSuccess(String createTime);//发布问题成功
        void doOrCancelSussess();//点赞成功
    }
    interface Presenter extends BasePresenter {
        void askQuestion(String askid,String courseId, String subjectId, String chapterId, String exampaperId, String exampointId, String questionId, String content);//发布问题
        void getMyAskQuesitonByQuestionId(String questionId);//获取我的提问信息
        void doOrCancleGreat(String questionid, String askid, String doFlag);//点赞、取消点赞
    }
}
