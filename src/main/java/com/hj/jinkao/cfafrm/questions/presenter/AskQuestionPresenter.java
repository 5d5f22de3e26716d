/*
 * Drives the ask-thread screen by sending three kinds of request through NetworkRequestAPI with
 * itself as the callback. onSuccess then routes each reply by requestID. Each reply leads to a
 * result callback, a login-out dialog or a message, depending on what StateCodeUitls returns for
 * the state code. The loading dialog opens in onBefore and closes in onAfter, so the view must
 * handle both calls for each request.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.AskQuestionRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.AskQuestionContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类描述：问题详情（发布问题、获取我的提问信息、点赞、取消点赞接口）
 */
public class AskQuestionPresenter implements AskQuestionContract.Presenter ,MyStringCallback {
    private AskQuestionContract.View mView;
    private Context mContext;

    public AskQuestionPresenter(Context mContext, AskQuestionContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Registering after both fields are assigned means any call the view makes back into the
        // presenter sees a complete object.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Only the three request ids below are handled; a reply with any other id produces no view
        // call.
        switch (requestID){
            case 1132://获取我的提问信息
                AskQuestionRequestBean askQuestionRequestBean = JsonUtils.GsonToBean(response, AskQuestionRequestBean.class);
                if(askQuestionRequestBean !=null){
                    String stateCode = askQuestionRequestBean.getStateCode();
                    String messgae = askQuestionRequestBean.getMessage();
                    // The state code is mapped through StateCodeUitls with the request id, and the
                    // result is compared first with "success", then with "9". Anything else shows
                    // the server message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){

                        mView.showMyAskQuestion(askQuestionRequestBean.getResult(),askQuestionRequestBean.getGreatUserAsk());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,messgae);
                    }else{
                        mView.showMessage(messgae);
                    }
                }else{
                    // Reached when GsonToBean returns null, so a reply that cannot be parsed still
                    // gives feedback.
                    mView.showMessage("解析失败，请重试");
                }
                break;
            case 1133://发布问题
                // Parsed by hand because createtime is read straight from the JSON. A missing key
                // or a bad body throws JSONException, and the view shows the parse-failure message.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String stateCode = jsonObject.getString("stateCode");
                    String messgae = jsonObject.getString("message");
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        // The message is shown before createtime is read. A success reply without
                        // that key therefore shows the server message and then the parse-failure
                        // message, and askQuestionSuccess is not called.
                        mView.showMessage(messgae);
                        mView.askQuestionSuccess(jsonObject.getString("createtime"));
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,messgae);
                    }else{
                        mView.showMessage(messgae);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("解析失败，请重试");
                }
                break;
            case 1134://点赞、取消点赞
                // Only a true result reaches the view; on false this presenter makes no view call
                // of its own.
                boolean isSussess = JsonUtils.jsonResultSuccess(mContext,response,"");
                if(isSussess){
                    mView.doOrCancelSussess();
                }
                break;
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

    /**
     * 发布问题
     */
    @Override
    public void askQuestion(String askid,String courseId, String subjectId, String chapterId, String exampaperId, String exampointId, String questionId, String content) {
        // Null or empty content stops before any request, so onBefore never runs and no loading
        // dialog appears. Content of only spaces passes, since it is not equal to the empty
        // string.
        if(content==null || "".equals(content)){
            mView.showMessage("问题内容不能为空");
            return;
        }
        // saveUserAsk takes content second and exampointId before exampaperId, unlike this
        // method's parameter order, so keep the positions matched when changing either signature.
        NetworkRequestAPI.saveUserAsk(mContext, askid,content, courseId, subjectId, chapterId, exampointId, exampaperId, questionId, this);
    }

    /**
     *获取我的提问
     */
    @Override
    public void getMyAskQuesitonByQuestionId(String questionid) {
        NetworkRequestAPI.findUserAskByUserId(mContext,questionid,this);
    }

    @Override
    public void doOrCancleGreat(String questionid, String askid, String doFlag) {
        // doFlag is passed before askid here, the reverse of this method's order.
        NetworkRequestAPI.doOrCancelGreate(mContext,questionid,doFlag,askid,this);
    }
}
