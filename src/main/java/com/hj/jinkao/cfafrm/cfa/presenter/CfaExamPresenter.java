/*
 * Turns the CFA exam screen's requests into network calls and returns parsed questions, or plain
 * success signals, to CfaExamContract.View. Every call goes through CfaPresenter.call, so these
 * lambdas run only for a "success" state; any other state shows the backend's message instead.
 * Both question lists are parsed with one shared Gson type for List<ExamQuestionBean>.
 */
package com.hj.jinkao.cfafrm.cfa.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfafrm.cfa.contract.CfaExamContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

import java.util.List;

/**
 * The CFA exam's calls: its questions, collecting one, the collected ones, saving the record
 * and saving where the user left.
 */
public class CfaExamPresenter extends CfaPresenter implements CfaExamContract.Presenter {
    /**
     * Built once through a TypeToken subclass, because a generic list type cannot be written as a
     * class literal. Both the exam questions and the collected list are parsed with it.
     */
    private static final java.lang.reflect.Type LIST = new TypeToken<List<ExamQuestionBean>>() {
    }.getType();
    private final CfaExamContract.View mView;

    public CfaExamPresenter(Context context, CfaExamContract.View view) {
        super(context, view::showLoadingDialog, view::closeLoadingDialog, view::showMessage);
        mView = view;
    }

    /** result: {courseName, classHour, questions}. */
    @Override
    public void getAllQuestinsByExamId(String courseId, String examType) {
        NetworkRequestAPI.getAllQuestinsByExamId(mContext, courseId, examType, call(false, (r, m) -> {
            // The result text is a JSON object. Its questions array is turned back into text so it
            // can go through the json helper with LIST. If a key is absent, the call throws inside
            // the callback, and the callback then shows its parse-failure message.
            JsonObject o = json(r, JsonObject.class);
            mView.showAllModuleExamQuestion(json(o.get("questions").toString(), LIST), o.get("courseName").getAsString(),
                    o.get("classHour").getAsString());
        }));
    }

    @Override
    public void getSaveQuestionRecord(String examType, String questionIds, String userId) {
        NetworkRequestAPI.getSaveQuestionRecord(mContext, examType, questionIds, userId, call(false, (r, m) -> mView.saveExamSeccuss()));
    }

    @Override
    public void cfaCollectQuestion(String userId, String courseId, String examId, String chapterId, String questionId) {
        NetworkRequestAPI.cfaCollectQuestion(mContext, userId, courseId, examId, chapterId, questionId, call(false, (r, m) -> {
            mView.showMessage(m);
            mView.upCollectionUI();
        }));
    }

    @Override
    public void cfaGetCollectQuestionList(String courseId, String examId, String userId) {
        // Quiet: no loading dialog and no toast on a network error. Its reply only updates the
        // collect flags of questions that are already shown.
        NetworkRequestAPI.cfaGetCollectQuestionList(mContext, courseId, examId, userId,
                call(true, (r, m) -> mView.showCollectQuestionList(json(r, LIST))));
    }

    @Override
    public void cfaSaveSignOut(String courseId, String examId, String userId, String isError, String questionRecord) {
        // Uses the same saveExamSeccuss callback as the record save. The view tells the two apart
        // with its own leaving flag.
        NetworkRequestAPI.cfaSaveSignOut(mContext, courseId, examId, userId, isError, questionRecord, call(false, (r, m) -> mView.saveExamSeccuss()));
    }
}
