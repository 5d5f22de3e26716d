/*
 * Fetches the chapter practice list for a subject and passes the parsed reply to the view. The
 * constructor hands itself to the view through setPresenter, so the view can call
 * getModuleExamList. The network layer then calls back onSuccess or onError on this same object. A
 * successful reply fills the list with its record count and then marks the last-practiced chapter.
 * A logged-out state opens the logout dialog, and any other state shows the server message.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.ModuleExamListRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.ModuleExamListContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * Chapter practice list (1030). Like the other list presenters it shows no loading dialog; the
 * screen's refresh spinner stands for it.
 */
public class ModuleExamListPresenter implements ModuleExamListContract.Presenter, MyStringCallback {
    private final ModuleExamListContract.View mView;
    private final Context mContext;

    public ModuleExamListPresenter(Context context, ModuleExamListContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getModuleExamList(String type, String subjectId, String lastModifyTime) {
        // Passes this object as the callback, so the reply comes back to onSuccess tagged with its
        // request id.
        NetworkRequestAPI.getModuleExamList(mContext, type, subjectId, lastModifyTime, this);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Replies for any other request id are ignored, since 1030 is the only request sent from
        // here.
        if (requestID != 1030) {
            return;
        }
        ModuleExamListRequestBean bean = JsonUtils.GsonToBean(response, ModuleExamListRequestBean.class);
        // A null bean means the reply could not be parsed, so a retry message is shown instead of
        // reading fields from it.
        if (bean == null) {
            mView.showMessage("解析失败，请重试");
            return;
        }
        // The returned string "success" counts as OK and "9" as logged out; any other value shows
        // the bean's own message.
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, bean.getStateCode(), mContext);
        if ("success".equals(state)) {
            mView.showModuleExamListData(bean.getResult(), bean.getRecordCount());
            // Runs after the list is shown and tags the last exam with the "moduleExam" type.
            mView.showLastChapter(bean.getLastExam(), "moduleExam");
        } else if ("9".equals(state)) {
            CommonDialogUtils.CreateLoginOutDialog(mContext, bean.getMessage());
        } else {
            mView.showMessage(bean.getMessage());
        }
    }

    @Override
    public void onError(int requestID, String message) {
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {

    }
}
