/*
 * Presenter for the catalog screen. It issues the catalog request through NetworkRequestAPI with
 * itself as the MyStringCallback, so the response comes back to onSuccess or onError here.
 * onSuccess parses the JSON envelope and maps its stateCode through StateCodeUitls. It then shows
 * the list, the logged-out dialog or the server message. The before and after hooks stay empty.
 */
package com.hj.jinkao.cfafrm.course.persenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.contract.CourseCatalogContact;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads a course's catalog (3106). The view has no loading dialog.
 */
public class CourseCatalogPresenter implements CourseCatalogContact.Presenter, MyStringCallback {
    private Context mContext;
    private CourseCatalogContact.View mView;

    public CourseCatalogPresenter(Context context, CourseCatalogContact.View view) {
        mContext = context;
        mView = view;
        // Registers itself with the view at construction, so the view has its presenter as soon as
        // this object exists.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCourseSubjedtCatalogList(String courseId) {
        NetworkRequestAPI.getCourseSubjedtCatalogList(mContext, courseId, this);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        JSONObject json;
        try {
            // A body that is not a JSON object shows a generic error and returns before any
            // stateCode lookup.
            json = new JSONObject(response);
        } catch (JSONException e) {
            mView.showMessage("未知错误");
            return;
        }
        // optString returns "" when stateCode is missing, so the lookup is always given a string,
        // never null.
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, json.optString("stateCode"), mContext);
        if ("success".equals(state)) {
            // The result field is taken as a string and parsed by Gson. The anonymous TypeToken
            // keeps the List element type, which a plain List.class would lose to erasure.
            List<CourseDetailChapterRusultBean> list = new Gson().fromJson(json.optString("result"),
                    new TypeToken<List<CourseDetailChapterRusultBean>>() { }.getType());
            mView.showCourseSubjedtCatalogList(list);
        } else if ("9".equals(state)) {
            // For state "9", the server message goes into the dialog from
            // CommonDialogUtils.CreateLoginOutDialog instead of to showMessage.
            CommonDialogUtils.CreateLoginOutDialog(mContext, json.optString("message"));
        } else {
            mView.showMessage(json.optString("message"));
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Request failures reach the view only as the callback's message text.
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {

    }
}
