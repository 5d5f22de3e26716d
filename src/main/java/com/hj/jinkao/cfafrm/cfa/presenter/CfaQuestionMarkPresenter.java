/*
 * Loads, saves and deletes a user's note on a CFA question through the shared CfaPresenter
 * callback. Saves and deletes are reported to the view. A loaded note is posted on the default
 * EventBus instead, so every registered subscriber receives it, not only this view.
 */
package com.hj.jinkao.cfafrm.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.cfa.bean.CfaQuestionMarkRequestBean;
import com.hj.jinkao.cfafrm.cfa.contract.CfaQuestionMarkContract;
import com.hj.jinkao.cfafrm.cfa.event.EditeCfaMark;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

import org.greenrobot.eventbus.EventBus;

/**
 * Notes on CFA questions. The view has no callback for the note found by
 * getMyNotesBySubjectId: it is posted as {@link EditeCfaMark} (null mark when there is none).
 */
public class CfaQuestionMarkPresenter extends CfaPresenter implements CfaQuestionMarkContract.Presenter {
    private final CfaQuestionMarkContract.View mView;

    public CfaQuestionMarkPresenter(Context context, CfaQuestionMarkContract.View view) {
        super(context, view::showLoadingDialog, view::closeLoadingDialog, view::showMessage);
        mView = view;
    }

    @Override
    public void getMyNotesBySubjectId(int examId, String questionId) {
        // examId arrives as an int and is sent as its decimal text. When the reply has no result,
        // call passes "null", which Gson parses to a null mark.
        NetworkRequestAPI.getCfaNote(mContext, String.valueOf(examId), questionId,
                call(false, (r, m) -> EventBus.getDefault().post(new EditeCfaMark(json(r, CfaQuestionMarkRequestBean.ResultBean.class)))));
    }

    @Override
    public void saveOrUpNote(String edStr, String questionId, String subjectId, String classHour, String noteId, String examId) {
        // The saved note comes back in result and is handed to the view in parsed form.
        NetworkRequestAPI.saveOrUpCfaNote(mContext, edStr, questionId, subjectId, classHour, noteId, examId,
                call(false, (r, m) -> mView.saveOrUpSuccess(json(r, CfaQuestionMarkRequestBean.ResultBean.class))));
    }

    @Override
    public void deleteNote(String noteId) {
        NetworkRequestAPI.deleteCfaNote(mContext, noteId, call(false, (r, m) -> mView.deleteSuccess()));
    }
}
