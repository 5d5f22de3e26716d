/*
 * Sends the network calls for asks on a CFA question and passes each success to the view. The
 * shared callback from CfaPresenter handles loading, failure messages and expired logins. None of
 * these calls is quiet, so each one shows the loading dialog while it runs.
 */
package com.hj.jinkao.cfafrm.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.cfa.bean.CfaAskQuestionRequestBean;
import com.hj.jinkao.cfafrm.cfa.contract.CfaAskQuestionContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

/**
 * Asks on a CFA question: sending one, mine and the public ones, liking a public one.
 */
public class CfaAskQuestionPresenter extends CfaPresenter implements CfaAskQuestionContract.Presenter {
    private final CfaAskQuestionContract.View mView;

    public CfaAskQuestionPresenter(Context context, CfaAskQuestionContract.View view) {
        super(context, view::showLoadingDialog, view::closeLoadingDialog, view::showMessage);
        mView = view;
    }

    @Override
    public void saveCfaUserAsk(String content, String courseId, String examId, String chapterId, String isPublic, final String qUuid) {
        // On success the view gets the same qUuid that was sent, and CfaAskActivity refetches the
        // asks with it.
        NetworkRequestAPI.saveCfaUserAsk(mContext, content, courseId, examId, chapterId, isPublic, qUuid,
                call(false, (r, m) -> mView.askQuestionSuseess(qUuid)));
    }

    /** result: {result: mine, greatUserAsk: the public ones}. */
    @Override
    public void getUserAskByQuuid(String qUuid) {
        NetworkRequestAPI.getUserAskByQuuid(mContext, qUuid, call(false, (r, m) -> {
            CfaAskQuestionRequestBean b = json(r, CfaAskQuestionRequestBean.class);
            mView.showMyQuestion(b.getResult(), b.getGreatUserAsk());
        }));
    }

    @Override
    public void doOrCancleGreat(String state, String isPublic, String qUuid) {
        // state is the new like state chosen by the caller. The reply body is ignored and only
        // success is reported.
        NetworkRequestAPI.doOrCancleGreat(mContext, state, isPublic, qUuid, call(false, (r, m) -> mView.doOrCancelSussess()));
    }
}
