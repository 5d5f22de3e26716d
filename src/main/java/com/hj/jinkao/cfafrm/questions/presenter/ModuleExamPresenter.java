/*
 * Drives an exercise session through NetworkRequestAPI, with this object as the callback for every
 * request: loading questions by chapter or paper, saving progress, collecting a question, and
 * loading collected or wrong questions. onBefore and onAfter open and close a loading dialog
 * around each request. onSuccess reads the raw JSON, checks the state code, and then branches on
 * the request id. Saved attempts are parsed into mRecord and reported to the view. A collect reply
 * refreshes the collect UI, and every other id is parsed as a question list. Any JSON or runtime
 * failure while handling a reply ends in a single retry message.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.DataReportResultBean;
import com.hj.jinkao.cfafrm.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.cfafrm.questions.contract.ModuleExamContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * @类描述：做题（按章节或试卷取题、提交练习、收藏、查看收藏题和错题）. Replies: 1031/1032/1038/1039 a
 * question list, 1033/1034 the recorded attempt (kept for {@link #getRecord}), 1035 the collect flag.
 */
public class ModuleExamPresenter implements ModuleExamContract.Presenter, MyStringCallback {
    private final Context mContext;
    private final ModuleExamContract.View mView;
    /**
     * Written only by replies 1033 and 1034; it stays null until one of them succeeds and is
     * replaced by each later one.
     */
    private DataReportResultBean mRecord;

    public ModuleExamPresenter(Context context, ModuleExamContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /** The attempt the last submit recorded (report id, counts, rate), or null. */
    public DataReportResultBean getRecord() {
        return mRecord;
    }

    @Override
    public void getQuestionExamByChapterId(String chapterId) {
        NetworkRequestAPI.getQuestionExamByChapterId(mContext, chapterId, this);
    }

    @Override
    public void getQuestionExmaByExampaperId(String exampaperId) {
        NetworkRequestAPI.getQuestionExmaByExampaperId(mContext, exampaperId, this);
    }

    @Override
    public void saveModuleExamRecord(String subjectId, String courseId, String chapterId, String exampaperId, String json, String dotiNumber, boolean isCompleted, String userId) {
        NetworkRequestAPI.saveModuleExamRecord(mContext, subjectId, courseId, chapterId, exampaperId, json, dotiNumber, isCompleted, userId, this);
    }

    @Override
    public void oneUncompleteQuestion(String subjectId, String courseId, String chapterId, String exampaperId, String questionId, String answer, String dotiNumber, String flag) {
        NetworkRequestAPI.oneUncompleteQuestion(mContext, subjectId, courseId, chapterId, exampaperId, questionId, answer, dotiNumber, flag, this);
    }

    @Override
    public void collectionExam(String courseId, String subjectId, String chapterId, String exampaperId, String questionId) {
        NetworkRequestAPI.collectionExam(mContext, courseId, subjectId, chapterId, exampaperId, questionId, this);
    }

    @Override
    public void getCollectionExamByExampaperOrChapter(String exampaperId, String chapterId) {
        NetworkRequestAPI.getCollectionExamByExampaperOrChapter(mContext, exampaperId, chapterId, this);
    }

    @Override
    public void getEorrExamByExampaperOrChapter(String exampaperId, String chapterId) {
        NetworkRequestAPI.getEorrExamByExampaperOrChapter(mContext, exampaperId, chapterId, this);
    }

    @Override
    public void onBefore(int requestID) {
        // Each request opens the dialog here and onAfter closes it, so every open has a matching
        // close.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        try {
            JSONObject json = new JSONObject(response);
            String message = json.optString("message");
            // stateCode and message are read with optString, so a missing field becomes an empty
            // string instead of throwing.
            String state = StateCodeUitls.getEorrInfoByStateCode(requestID, json.optString("stateCode"), mContext);
            // A logged-out state ("9") and every other non-success state return here, before the
            // result is read.
            if ("9".equals(state)) {
                CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                return;
            } else if (!"success".equals(state)) {
                mView.showMessage(message);
                return;
            }
            // A missing result falls back to the literal "null", which Gson parses into a null
            // record or a null list rather than failing.
            String result = json.optString("result", "null");
            switch (requestID) {
                case 1033:
                case 1034:
                    // Both save replies share one parse and differ only in the view callback: 1033
                    // reports a saved exercise, and 1034 reports an uploaded assignment with the
                    // server message.
                    mRecord = new Gson().fromJson(result, DataReportResultBean.class);
                    if (requestID == 1033) {
                        mView.saveExamSeccuss();
                    } else {
                        mView.upAssignmentSuccess(message);
                    }
                    break;
                case 1035:
                    mView.showMessage(message);
                    mView.upCollectionUI();
                    break;
                // Any id not listed above, including 1031, 1032, 1038 and 1039, is parsed as a
                // question list; that list is null when the result was absent.
                default:
                    List<ModuleExamQuestionsBean> list = new Gson().fromJson(result, new TypeToken<List<ModuleExamQuestionsBean>>() {
                    }.getType());
                    mView.showAllModuleExamQuestion(list);
                    break;
            }
        } catch (JSONException | RuntimeException e) {
            // RuntimeException is caught as well, so a Gson syntax or type error, or an exception
            // thrown by the view callbacks above, also ends here.
            mView.showMessage("解析失败，请重试");
        }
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
