/*
 * Drives the forgot-password flow, acting as both presenter and network callback. View actions
 * call methods that validate input and start NetworkRequestAPI requests, passing this object as
 * the callback. Each response comes back through onSuccess, which picks a handler by request ID
 * and either moves the view to its next step or shows a message. The image-code key from a
 * successful 1068 response is kept in a field and sent with later SMS-code and image-code
 * requests, so an image code should be fetched before an SMS code is requested. onBefore and
 * onAfter show and close the loading dialog around requests.
 */
package com.hj.jinkao.cfafrm.login.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.login.contract.ForgetContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPresenter implements ForgetContract.Presenter,MyStringCallback {
    private Context mContext;
    private ForgetContract.View mView;
    /**
     * Key paired with the last image code shown. It is replaced on each successful 1068 response
     * and read by getVerificationCode and getImgVerificationCode.
     */
    private String imgVerificationCodeKey = "";
    public ForgetPresenter(Context context, ForgetContract.View view) {
        mContext = context;
        mView = view;
        // Hands this presenter to the view so the view's actions are routed here.
        mView.setPresenter(this);
    }

    /**
     * 获取验证码
     * @param phoneNum
     * @param imgVerificationCode
     */
    @Override
    public void getVerificationCode(String phoneNum,String   imgVerificationCode) {
        // Checks run in order and stop at the first failure, each showing its own message and
        // sending nothing: empty phone, then a length other than exactly 11 characters, then an
        // empty image code. A 10-character number fails the second check; only the length is
        // tested, not whether the characters are digits.
        if(phoneNum == null || "".equals(phoneNum)) {
            mView.showMessage("手机号不能为空");
        }else {
            if(phoneNum.length()!=11) {
                mView.showMessage("手机号格式错误");
            }else {
                if(imgVerificationCode==null || "".equals(imgVerificationCode)) {
                    mView.showMessage("图片验证码不能为空");
                }else {
                    // Sends the key stored from the last successful 1068 response together with
                    // the typed image code.
                    NetworkRequestAPI.newSendVerificationCodeForget(mContext, phoneNum,imgVerificationCodeKey,imgVerificationCode, this);
                }
            }
        }
    }
    /**
     * 校验短信验证码
     * @param phoneNum 手机号
     */
    public void goNext(String phoneNum,String verficationCode) {
        //发送忘记密码下一步的请求
        NetworkRequestAPI.pwdhdCheckCode(mContext, phoneNum, verficationCode, this);
    }
    @Override
    public void modifyPassword(String phoneNum, String newPassword, String passwordAgain) {
        // Rejects an empty new password first, then a confirmation that is empty or different
        // ("abc" against "abd" fails). Only a matching pair is sent, and both copies go to the
        // server.
        if(newPassword == null || "".equals(newPassword)) {
            mView.showMessage("密码不能为空");
        }else{
            if(passwordAgain == null || "".equals(passwordAgain) || !newPassword.equals(passwordAgain)) {
                mView.showMessage("两次密码不一致");
            }else {
                //发送重置密码请求
                NetworkRequestAPI.modifyPassword(mContext, phoneNum, newPassword, passwordAgain, this);
            }
        }
    }
    /**
     * 获取图片验证码
     */
    @Override
    public void getImgVerificationCode() {
        //发送获取图片验证码的请求
        NetworkRequestAPI.getImgVerificationCode(mContext,imgVerificationCodeKey,this);
    }

    /**
     * Passes the slider-check fields through unchanged and tags the request with the fixed
     * "forget" label.
     */
    @Override
    public void getHDCode(String phone, String csessionid, String sig, String token, String scene) {
        //发送获取滑动验证码的请求
        NetworkRequestAPI.getHDCode(mContext,"forget",phone,csessionid,sig,token,scene,this);
    }

    /**
     * Sends phone, new password and code with no local checks, unlike modifyPassword.
     */
    @Override
    public void newModifyPassword(String phone, String pass, String code) {
        //发送修改密码请求
        NetworkRequestAPI.resetOrForgetPwd(mContext,phone,pass,code,this);
    }

    /**
     * Empty: starting the view makes no request.
     */
    @Override
    public void start() {

    }
    /**
     * Shows the loading dialog whatever the request ID; onAfter closes it.
     */
    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Responses whose IDs are not listed below are ignored.
        switch (requestID){
            //图片验证码
            case 1068:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when stateCode or message is missing; the
                    // catch then shows the parse-failure message.
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if("success".equals(stateCode)) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        String codekey = result.getString("codekey");
                        String codeStr = result.getString("codeValue");
                        // Stored before the view updates, so a following SMS-code request carries
                        // the key that matches the image just shown.
                        imgVerificationCodeKey = codekey;
                        mView.showImgVerificationCode(codeStr);
                    }else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            //短信验证码
            case 1072:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if("success".equals(stateCode)) {
                        mView.showMessage(message);
                        mView.upTimeButton();
                    }else {
                        mView.showMessage(message);
                        // On failure the image code is requested again, which replaces the stored
                        // key when that request succeeds.
                        getImgVerificationCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;

            case 1073:
                // JsonUtils decides success. When it returns false, this branch does nothing more
                // and the view stays on its current step.
                boolean isSuccessCheck = JsonUtils.jsonResultSuccess(mContext,response,"checkPassword");
                if(isSuccessCheck){
                    mView.showModifyPassLayout();
                }
                break;

            case 10006: {
                // Same pattern as 1073; on success the view returns to login.
                boolean isSuccess = JsonUtils.jsonResultSuccess(mContext,response,"modify pass");
                if(isSuccess){
                    mView.returnLogin();
                }
            }
                break;
            case 1150:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        // The raw stateCode is mapped through StateCodeUitls. "success" advances
                        // to page two, "9" opens the login-out dialog with the server message, and
                        // any other result shows that message.
                        if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))) {
                            mView.showForget2();
                        }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                        }else{
                            mView.showMessage(message);
                        }
                    } else {
                        mView.showMessage("未知错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;

            case 1155:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))) {
                            // Same three-way mapping as 1150; success advances to page three.
                            mView.showForget3();
                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            mView.showMessage(message);
                        }
                    } else {
                        mView.showMessage("未知错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;

            case 1156:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))) {
                            // Success here ends the flow by returning to login.
                            mView.returnLogin();
                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            mView.showMessage(message);
                        }
                    } else {
                        mView.showMessage("未知错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Shows the error message only. The image code is not refreshed here, unlike after a
        // failed 1072 response.
        mView.showMessage(message);
    }

    /**
     * Closes the loading dialog that onBefore opened.
     */
    @Override
    public void onAfter(int requestID) {
        //结束加载动画
        mView.closeLoadingDialog();
    }


}
