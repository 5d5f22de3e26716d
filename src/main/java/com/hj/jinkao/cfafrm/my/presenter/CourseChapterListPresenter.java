package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.cfafrm.my.contract.CourserChapterListContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads a subject's chapters (3101) and one chapter's videos (3102) for the chapter list.
 */
public class CourseChapterListPresenter implements CourserChapterListContract.Presenter, MyStringCallback {
    private Context mContext;
    private CourserChapterListContract.View mView;

    public CourseChapterListPresenter(Context context, CourserChapterListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCourseSubjectChapterList(String subjectId) {
        NetworkRequestAPI.getCourseSubjectChapterList(mContext, subjectId, this);
    }

    @Override
    public void getChapterListByChapterId(String chapterId) {
        NetworkRequestAPI.getChapterListByChapterId(mContext, chapterId, this);
    }

    @Override
    public void onBefore(int requestID) {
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
            String result = json.optString("result");
            if (requestID == 3101) {
                List<CourseSubjectChapterBean> list = new Gson().fromJson(result,
                        new TypeToken<List<CourseSubjectChapterBean>>() { }.getType());
                mView.showCourseChapterList(list);
            } else if (requestID == 3102) {
                List<CourseSubjectChapterVideosBean> list = new Gson().fromJson(result,
                        new TypeToken<List<CourseSubjectChapterVideosBean>>() { }.getType());
                mView.showCourseChapterVideoList(list);
            }
        } else if ("9".equals(state)) {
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
        mView.closeLoadingDialog();
    }
}
