/*
 * Serves the course detail screen with two requests that share this object as their callback: the
 * subject list, and adding subjects to the cart. The view first marks subjects as selected.
 * getSubjectIds and getSubjectCodes turn the selected ones into comma-separated strings for
 * addShoppingCar. Replies reach onSuccess, which branches on requestID to pick the view method.
 * onBefore and onAfter bracket every request with the loading dialog.
 */
package com.hj.jinkao.cfafrm.course.persenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.contract.CourseInfoContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CheckLoginUtils;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads a course's subjects (3105) and puts chosen subjects in the shopping cart (3107).
 */
public class CourseInfoPresenter implements CourseInfoContract.Presenter, MyStringCallback {
    private Context mContext;
    private CourseInfoContract.View mView;

    public CourseInfoPresenter(Context context, CourseInfoContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCourseDetalChapter(String courseId) {
        NetworkRequestAPI.getCourseDetalChapter(mContext, courseId, this);
    }

    @Override
    public boolean isLogin() {
        // Delegates to CheckLoginUtils with the presenter's context. Nothing is cached, so each
        // call checks again.
        return CheckLoginUtils.checkLogin(mContext);
    }

    @Override
    public String getSubjectIds(List<CourseDetailChapterRusultBean> dataSource) {
        StringBuilder ids = new StringBuilder();
        for (CourseDetailChapterRusultBean bean : dataSource) {
            if (bean.isSelected()) {
                // A comma is added only once something has been appended, so there is no leading
                // or trailing comma. For example, selected ids 12 and 15 give "12,15", and no
                // selection gives "".
                ids.append(ids.length() > 0 ? "," : "").append(bean.getSubjectId());
            }
        }
        return ids.toString();
    }

    @Override
    public String getSubjectCodes(List<CourseDetailChapterRusultBean> dataSource) {
        StringBuilder codes = new StringBuilder();
        for (CourseDetailChapterRusultBean bean : dataSource) {
            if (bean.isSelected()) {
                // Walks the list in the same order with the same selected test as getSubjectIds,
                // so the nth code lines up with the nth id.
                codes.append(codes.length() > 0 ? "," : "").append(bean.getSubjectCode());
            }
        }
        return codes.toString();
    }

    @Override
    public void addShoppingCar(String subjectIds, String subjectCodes) {
        // The strings are sent as given. No check for an empty selection is made here, so the
        // caller decides whether to send a request with no subjects.
        NetworkRequestAPI.addShoppingCar(mContext, subjectIds, subjectCodes, this);
    }

    @Override
    public void onBefore(int requestID) {
        // Runs for both request kinds, so the dialog shows while either the subject list or the
        // cart add is in progress.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            mView.showMessage("未知错误");
            return;
        }
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, json.optString("stateCode"), mContext);
        if ("success".equals(state)) {
            // Only 3105 and 3107 are handled; a success for any other requestID leaves the view
            // unchanged.
            if (requestID == 3105) {
                List<CourseDetailChapterRusultBean> list = new Gson().fromJson(json.optString("result"),
                        new TypeToken<List<CourseDetailChapterRusultBean>>() { }.getType());
                mView.showChapterList(list);
            } else if (requestID == 3107) {
                // The server's message is shown first, then addShopCarSuccess lets the view react
                // to the completed add.
                mView.showMessage(json.optString("message"));
                mView.addShopCarSuccess();
            }
        } else if ("9".equals(state)) {
            // For state "9", the login-out dialog shows the server message in place of a plain
            // message.
            CommonDialogUtils.CreateLoginOutDialog(mContext, json.optString("message"));
        } else {
            mView.showMessage(json.optString("message"));
        }
    }

    @Override
    public void onError(int requestID, String message) {
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        // Pairs with onBefore; the dialog is not closed in onSuccess or onError, which only report
        // results.
        mView.closeLoadingDialog();
    }
}
