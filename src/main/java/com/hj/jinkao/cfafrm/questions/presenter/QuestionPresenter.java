/*
 * Turns the question screen's requests into network calls and routes the replies back to its view.
 * Each request method passes this object to NetworkRequestAPI as the callback, so every reply
 * comes back through onBefore, then onSuccess or onError, then onAfter. onSuccess picks a branch
 * by request ID and parses the JSON into a bean. Depending on what StateCodeUitls makes of the
 * state code, it then passes the result to the view, opens the log-out dialog, or shows the
 * server's message. The countdown reply also writes its exam data into fields of the shared
 * Myapplication object, so other code that reads those fields sees the latest values.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.login.ui.LoginActivity;
import com.hj.jinkao.cfafrm.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.DataReportRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.cfafrm.questions.bean.QuestionRequestResultBean;
import com.hj.jinkao.cfafrm.questions.bean.QuestionResultBean;
import com.hj.jinkao.cfafrm.questions.contract.QuestionContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

public class QuestionPresenter implements QuestionContract.Presenter, MyStringCallback {

    private QuestionContract.View mView;

    private Context mContext;

    /**
     * Registers itself on the view during construction, so the view holds this presenter from then
     * on; the context is kept for preferences, network calls, dialogs and the application object.
     */
    public QuestionPresenter(Context context, QuestionContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getQuestionIndex(String isFirst, String courseCode) {
        // The user ID is read from shared preferences under "userID" and turned into a String; the
        // reply arrives later on this object's callbacks, not as a return value.
        String userID = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getNewQuestionIndex(mContext,userID, isFirst,courseCode, this);
    }

    @Override
    public void getDataRrport(String subjectId) {
        String userID = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // Sends the subject ID, a fixed "1" and the stored user ID; the reply is parsed in
        // onSuccess like every other one.
        NetworkRequestAPI.getDataRrportList(mContext, subjectId,"1", userID,this);

    }

    /**
     * When the application's login flag is false, this also opens the login screen before
     * returning false, so callers only need to stop on false and must not open it again
     * themselves.
     */
    @Override
    public boolean isLogin() {
        boolean flag = true;
        Myapplication myapplication= (Myapplication) mContext.getApplicationContext();
        if (!myapplication.isLogin){
            LoginActivity.start(mContext,true);
            flag = false;
        }
        return flag;
    }

    @Override
    public void getEaxmList(String subjectId) {
        NetworkRequestAPI.getExamList(mContext,subjectId,  this);
    }

    @Override
    public void signUpExam(String subjectId, String courseId, String examId) {
        NetworkRequestAPI.signUpExam(mContext,subjectId,courseId,examId,"1",this);
    }

    @Override
    public void getMyExamCalc() {
        NetworkRequestAPI.getMyExamCalc(mContext,this);

    }

    /**
     * Shows the loading dialog before each request; onAfter closes it, so the two calls must stay
     * paired.
     */
    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();

    }

    @Override
    public void onSuccess(int requestID, String beanJson) {
        // A request ID that matches no case is dropped without any view call.
        switch (requestID) {

            case 1028://获取练习题
                QuestionRequestResultBean questionRequestResultBean = JsonUtils.GsonToBean(beanJson, QuestionRequestResultBean.class);
                if (null != questionRequestResultBean) {
                    String message = questionRequestResultBean.getMessage();
                    String stateCode = questionRequestResultBean.getStateCode();
                    // The state code is mapped per request: "success" shows the data, "9" opens
                    // the log-out dialog with the server message, and anything else shows that
                    // message; the else branch calls the mapping a second time.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        QuestionResultBean questionResultBean = questionRequestResultBean.getResult();
                        // A successful reply with no result body is shown as a parse error
                        // ("please retry"), not treated as empty data.
                        if (null != questionResultBean) {
                            mView.showQuesitonData(questionResultBean);
                        } else {
                            mView.showMessage("解析错误，请重试");
                        }
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                        }else{
                            mView.showMessage(message);
                        }

                    }
                }else{
                    mView.showMessage("解析错误，请重试");
                }

                break;
            /**
             * 获取数据分析报告
             */
            case 1041://获取数据分析报告
                DataReportRequestBean dataReportRequestBean=JsonUtils.GsonToBean(beanJson,DataReportRequestBean.class);
                if (null != dataReportRequestBean){
                    String message = dataReportRequestBean.getMessage();
                    String stateCode = dataReportRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showDataReport(dataReportRequestBean);
                    }else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                        }else{
                            mView.showMessage(message);
                        }
                    }

                }else{
                    mView.showMessage("解析错误，请重试");
                }

                break;

            case 1084://试题
                // Logs the raw reply at error level before it is parsed.
                LogUtils.e(beanJson);
                ExamDryRunRequestionBean examDryRunRequestionBean = JsonUtils.GsonToBean(beanJson, ExamDryRunRequestionBean.class);
                if (null != examDryRunRequestionBean) {
                    String message = examDryRunRequestionBean.getMessage();
                    String stateCode = examDryRunRequestionBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showDryRunInfo(examDryRunRequestionBean.getResult());
                    }else{
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                        }else{
                            mView.showMessage(message);
                        }

                    }
                }else{
                    mView.showMessage("解析错误，请重试");
                }
                break;
            case 1149://倒计时
                GetMyExamCalcRequestBean getMyExamCalcRequestBean = JsonUtils.GsonToBean(beanJson, GetMyExamCalcRequestBean.class);
                if (null != getMyExamCalcRequestBean){
                    // In this branch a failing state code, including "9", only shows the message;
                    // no log-out dialog is opened.
                    String stateCode = getMyExamCalcRequestBean.getStateCode();
                    String message = getMyExamCalcRequestBean.getMessage();
                    // On success the data is applied only when hasdata is "1"; any other value
                    // leaves both the application fields and the view untouched.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        if ("1".equals(getMyExamCalcRequestBean.getHasdata())){
                            // These application fields are shared state: the course ID, exam flag,
                            // date, both pm values, hasdata, day and course name are all
                            // overwritten before showMyExamCalc runs, so they already hold the new
                            // values when the view is told.
                            Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
                            myapplication.bigCourseId = getMyExamCalcRequestBean.getCourseId();
                            myapplication.hasExam = getMyExamCalcRequestBean.getHasexam();
                            myapplication.ExamCaldate = getMyExamCalcRequestBean.getCdate();
                            myapplication.studyPm =getMyExamCalcRequestBean.getPm1();
                            myapplication.examPm = getMyExamCalcRequestBean.getPm2();
                            myapplication.hasdata = getMyExamCalcRequestBean.getHasdata();
                            myapplication.day = getMyExamCalcRequestBean.getDay();
                            myapplication.courseName = getMyExamCalcRequestBean.getCourseName();
                            mView.showMyExamCalc(getMyExamCalcRequestBean);
                        }

                    }else
                        mView.showMessage(message);
                }else
                    mView.showMessage("解析失败");
                break;
            case 1085://报名写入
                // jsonResultSuccess judges success from the raw JSON; only a true result tells the
                // view that the sign-up went through, and a false one makes no view call here.
                boolean isSeccuss = JsonUtils.jsonResultSuccess(mContext, beanJson, "signUpExam");
                if (isSeccuss)

                    mView.singUpExamSeccuss();
                break;
        }
    }

    @Override
    public void onError(int requestID, String error_msg) {
        // A network failure shows its error text unchanged, whatever the request ID.
        mView.showMessage(error_msg);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }


}
