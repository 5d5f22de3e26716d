package com.hj.jinkao.cfafrm;

import android.app.Application;
import android.text.TextUtils;

import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

/**
 * The application object. It holds the login flags, which start from the saved token, and the
 * exam countdown fields that QuestionPresenter copies in from the getMyExamCalc reply.
 */
public class Myapplication extends Application {
    /**
     * True while a user is logged in; read by the screens before member-only actions.
     */
    public boolean isLogin;
    /**
     * Set together with isLogin by the login and logout flows.
     */
    public boolean loginState;
    public String bigCourseId;
    public String hasExam;
    public String ExamCaldate;
    public String studyPm;
    public String examPm;
    public String hasdata;
    public String day;
    public String courseName;

    @Override
    public void onCreate() {
        super.onCreate();
        String token = String.valueOf(SharePreferencesUtil.getData(this, "token", ""));
        isLogin = !TextUtils.isEmpty(token);
        loginState = isLogin;
    }
}
