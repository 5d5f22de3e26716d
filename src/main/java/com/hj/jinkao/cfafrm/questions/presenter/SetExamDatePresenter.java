/*
 * Loads the course classification list and saves a chosen exam date for a course, passing this
 * object as the network callback for both requests. Replies reach onSuccess, which parses the JSON
 * by request ID. From the mapped state code it then shows the result, opens the log-out dialog on
 * "9", or shows the server message; a null parse shows a fixed "unknown error" text. onBefore and
 * onAfter open and close the view's loading dialog around each request.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.SetExamDateRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.SetExamDateContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

public class SetExamDatePresenter implements SetExamDateContract.Presenter, MyStringCallback {

    private Context mContext;

    private SetExamDateContract.View mView;


    /**
     * Unlike the question presenter, this constructor does not hand itself to the view, so the
     * caller has to do that wiring.
     */
    public SetExamDatePresenter(Context context, SetExamDateContract.View view) {
        this.mContext = context;
        mView = view;
    }

    @Override
    public void getMainClassList() {
        // Passes an empty string as the only argument besides the context and the callback.
        NetworkRequestAPI.getCourseClassify(mContext, "", this);
    }

    @Override
    public void setExamDate(String courseId, String caldate, String hasexam) {
        NetworkRequestAPI.setExamDate(mContext, courseId, caldate, hasexam, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String beanJson) {
        switch (requestID) {
            // The 1012 reply is parsed as a classification result, and its list goes to
            // showMainClass.
            case 1012:
                ClassifyResultBean classifyResultBean = JsonUtils.GsonToBean(beanJson, ClassifyResultBean.class);
                if (null != classifyResultBean) {
                    String StateCode = classifyResultBean.getStateCode();
                    String message = classifyResultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, StateCode, mContext))) {
                        mView.showMainClass(classifyResultBean.getResult());
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,StateCode,mContext)))
                            CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                        else
                         mView.showMessage(message);
                    }
                } else
                    mView.showMessage("未知错误");
                break;
            case 1146:
                SetExamDateRequestBean setExamDateRequestBean = JsonUtils.GsonToBean(beanJson, SetExamDateRequestBean.class);
                if (null != setExamDateRequestBean){
                    String stateCode = setExamDateRequestBean.getStateCode();
                    String message = setExamDateRequestBean.getMessage();
                    // On success the view first receives the result and then the server's message,
                    // so a notice is shown on success as well.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        mView.setExamSuccess(setExamDateRequestBean.getResult());
                        mView.showMessage(message);
                    }else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext)))
                            CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                        else
                            mView.showMessage(message);
                    }
                }else
                    mView.showMessage("未知错误");
                break;
        }
    }

    @Override
    public void onError(int requestID, String error_msg) {
        // Any network failure shows its error text directly, whatever the request.
        mView.showMessage(error_msg);

    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();

    }


}
