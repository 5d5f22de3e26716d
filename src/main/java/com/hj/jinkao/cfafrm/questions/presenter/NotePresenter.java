/*
 * Saves, edits, deletes and searches the user's notes through NetworkRequestAPI, with this object
 * as the callback for each request. onBefore and onAfter wrap every request in a loading dialog.
 * onSuccess parses the reply into the bean type for its request id. It then passes the bean's
 * state code and message through check, which decides whether the view's success callback runs.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.NoteRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.NotesRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.NoteContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * @类描述：笔记（保存或修改 1042、删除 1043、按科目查询我的笔记 1044）
 */
public class NotePresenter implements NoteContract.Presenter, MyStringCallback {
    private final Context mContext;
    private final NoteContract.View mView;

    public NotePresenter(Context context, NoteContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void saveOrUpNote(String noteid, String courseId, String subjectId, String chapterId, String exampaperId, String exampointId, String questionId, String content) {
        NetworkRequestAPI.saveOrUpNote(mContext, noteid, courseId, subjectId, chapterId, exampaperId, exampointId, questionId, content, this);
    }

    @Override
    public void getMyNotesBySubjectId(int subjectId, String toDayTime) {
        // A search without a key is the same request sent with an empty key string.
        getMyNotesBySubjectIdWithKey(subjectId, toDayTime, "");
    }

    @Override
    public void getMyNotesBySubjectIdWithKey(int subjectId, String toDayTime, String key) {
        // The numeric subject id is sent as its decimal string, for example 12 becomes "12".
        NetworkRequestAPI.getMyNotesBySubjectId(mContext, String.valueOf(subjectId), toDayTime, key, this);
    }

    @Override
    public void deleteNote(String noteid) {
        NetworkRequestAPI.deleteNote(mContext, noteid, this);
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Request ids other than the three below are ignored, but onAfter still closes the dialog.
        switch (requestID) {
            case 1042:
                NoteRequestBean note = JsonUtils.GsonToBean(response, NoteRequestBean.class);
                // When the bean is null, both arguments are null, so check reports a parse failure
                // and note is never dereferenced.
                if (check(requestID, note == null ? null : note.getStateCode(), note == null ? null : note.getMessage())) {
                    mView.saveOrUpSuccess(note.getResult());
                }
                break;
            case 1043:
                NoteRequestBean deleted = JsonUtils.GsonToBean(response, NoteRequestBean.class);
                if (check(requestID, deleted == null ? null : deleted.getStateCode(), deleted == null ? null : deleted.getMessage())) {
                    mView.deleteSuccess();
                }
                break;
            case 1044:
                NotesRequestBean notes = JsonUtils.GsonToBean(response, NotesRequestBean.class);
                if (check(requestID, notes == null ? null : notes.getStateCode(), notes == null ? null : notes.getMessage())) {
                    // The note list and the total from the same reply are passed to the view
                    // together.
                    mView.showMyNotes(notes.getResult(), notes.getTotal());
                }
                break;
        }
    }

    /** True on success; otherwise shows the logged-out dialog ("9"), the message, or a parse failure. */
    private boolean check(int requestID, String stateCode, String message) {
        // A null state code stands for a bean that could not be parsed, or a reply without that
        // field, and is reported as a parse failure.
        if (stateCode == null) {
            mView.showMessage("解析失败，请重试");
            return false;
        }
        // "success" lets the caller go on, and "9" means logged out; every path except success
        // returns false.
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext);
        if ("success".equals(state)) {
            return true;
        } else if ("9".equals(state)) {
            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
        } else {
            mView.showMessage(message);
        }
        return false;
    }

    @Override
    public void onError(int requestID, String message) {
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }
}
