/*
 * Drives the screen that links a third-party account to a phone number. It checks the user's input
 * and sends requests through NetworkRequestAPI, passing itself as the callback. onSuccess routes
 * every reply by its request id. The image captcha key from one reply is kept and sent with the
 * later SMS-code request, so the captcha must be fetched first. Two reply ids end in resultLogin,
 * which saves the session in shared preferences, marks the application logged in, registers a push
 * alias, posts a LoginEventMessage and tells the view to open the main screen.
 */
package com.hj.jinkao.cfafrm.login.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.login.bean.LoginBean;
import com.hj.jinkao.cfafrm.login.bean.LoginEventMessage;
import com.hj.jinkao.cfafrm.login.contract.RelationPhoneContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RelationPhonePresenter implements RelationPhoneContract.Presenter,
        MyStringCallback{

    private Context mContext;
    private RelationPhoneContract.View mView;

    /**
     * Only goNext sets these. resultLogin saves them only when they are non-empty, so a login
     * reached without goNext stores neither.
     */
    private String mOpenId = "";
    private String mTerraceType = "";

    /**
     * Captcha key. It stays empty until a reply carrying codekey arrives, and is then sent both
     * when refreshing the captcha and with the SMS-code request.
     */
    private String imgVerificationCodeKey = "";


    public RelationPhonePresenter(Context context, RelationPhoneContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {

    }

    /**
     * Checks run in order and stop at the first failure: empty phone, a length other than 11 (only
     * the length is checked, not the digits), then empty captcha text. Only when all pass is a
     * request sent, pairing the typed captcha with the stored key.
     */
    @Override
    public void getVerificationCode(String phoneNum, String imgVerificationCode) {
        if(phoneNum == null || "".equals(phoneNum)) {
            mView.showMessage("手机号不能为空");
        } else {
            if(phoneNum.length() != 11) {
                mView.showMessage("手机号格式错误");
            } else {
                if(imgVerificationCode == null || "".equals(imgVerificationCode)) {
                    mView.showMessage("图片验证码不能为空");
                } else {
                    NetworkRequestAPI.sendVerificationCodeRelationPhone(mContext,phoneNum,imgVerificationCodeKey,
                            imgVerificationCode,this);
                }
            }
        }
    }

    /**
     * Stores openid and terracetype before the request, so resultLogin can save them when the
     * reply arrives.
     */
    @Override
    public void goNext(String phoneNum, String verificationCode, String openid, String terracetype) {
        this.mOpenId = openid;
        this.mTerraceType = terracetype;

        NetworkRequestAPI.relationPhone(mContext,phoneNum,verificationCode,openid,terracetype,this);
    }

    /**
     * An empty confirmation and a mismatched one give the same message. The password is sent only
     * after both checks pass.
     */
    @Override
    public void setPassword(String phoneNum, String openid, String terracetype, String password, String passwordAgain) {
        if(password == null || "".equals(password)) {
            mView.showMessage("密码不能为空");
        } else {
            if(passwordAgain == null || "".equals(passwordAgain) || !password.equals(passwordAgain)) {
                mView.showMessage("两次密码不一致");
            } else {
                NetworkRequestAPI.setPwdRelationPhone(mContext,phoneNum,openid,terracetype,password,this);
            }
        }
    }

    /**
     * Sends the current key, which is empty on the first call. The reply handled in onSuccess then
     * replaces it with a new codekey.
     */
    @Override
    public void getImgVerificationCode() {
        NetworkRequestAPI.getImgVerificationCode(mContext,imgVerificationCodeKey,this);
    }

    @Override
    public void onBefore(int requestId) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestId, String result) {
        // Each reply is routed by the request id the helper attached, and ids not listed here are
        // ignored. Both login-style ids pass a Gson-parsed LoginBean and the raw text to
        // resultLogin.
        switch (requestId) {
            case 1076:
                resultLogin(JsonUtils.GsonToBean(result, LoginBean.class),result);
                break;
            case 1075:
                try {
                    JSONObject  jsonObject = new JSONObject(result);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    // On success the view starts its countdown button. On failure the captcha is
                    // fetched again, so the next attempt uses a fresh key.
                    if("success".equals(stateCode)) {
                        mView.showMessage(message);
                        mView.upTimeButton();
                    } else {
                        mView.showMessage(message);
                        getImgVerificationCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }

                break;
            case 1068:
                try {
                    JSONObject  jsonObject = new JSONObject(result);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    // On success the result must hold both codekey and codeValue. The key is
                    // stored for later requests and the value goes to the view for display. A
                    // missing field throws JSONException and shows the parse-failure message.
                    if("success".equals(stateCode)) {
                        JSONObject mResult = jsonObject.getJSONObject("result");
                        String codekey = mResult.getString("codekey");
                        String codeStr = mResult.getString("codeValue");
                        imgVerificationCodeKey = codekey;
                        mView.showImgVerificationCode(codeStr);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1077:
                resultLogin(JsonUtils.GsonToBean(result, LoginBean.class),result);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestId, String msg) {
        // Shows the helper's error text as it is, whatever the request id.
        mView.showMessage(msg);
    }

    @Override
    public void onAfter(int requestId) {
        mView.closeLoadingDialog();
    }

    /**
     * Handles both login replies. A null bean, a success with no result, or an empty token shows
     * the generic error and logs the raw text. State code 19 switches the view to the password
     * form, and any other code shows the server message. Only the full success path saves data and
     * logs in.
     */
    void resultLogin(LoginBean loginBean,String result){

        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        if (loginBean != null) {

            String stateCode = loginBean.getStateCode();
            String message = loginBean.getMessage();

            if ("success".equals(stateCode)) {

                LoginBean.Result mResult = loginBean.getResult();
                if (mResult != null) {
                    String mToken = mResult.getToken();
                    String mNickName = mResult.getNickname();
                    String mUserName = mResult.getUsername();
                    String mPhone = mResult.getPhone();
                    String mImage = mResult.getImage();

                    String isUpdata = mResult.getIsUpdate();

                    String desp = mResult.getDesp();
                    String apkUrl = mResult.getUrl();

                    // A null token passes this check but is not saved. Each field below is saved
                    // only when it is non-null.
                    if (!"".equals(mToken)) {
                        if (mToken != null) {
                            SharePreferencesUtil.saveData(mContext, "token", mToken);
                        }
                        if (mResult.getUserid() != null) {
                            SharePreferencesUtil.saveData(mContext, "userID", mResult.getUserid());
                        }
                        if (mPhone != null) {
                            SharePreferencesUtil.saveData(mContext, "userPhone", mPhone);
                        }
                        if (mNickName != null) {
                            SharePreferencesUtil.saveData(mContext, "userNikeName", mNickName);
                        } else {
                            // With no nickname, the last four characters of a phone longer than
                            // six stand in; for example, 12345678901 gives 8901. Otherwise nothing
                            // is saved under that key.
                            if (mPhone != null && mPhone.length() > 6) {
                                SharePreferencesUtil.saveData(mContext, "userNikeName", mPhone.substring(mPhone.length() - 4));
                            }
                        }

                        if (mImage != null) {
                            SharePreferencesUtil.saveData(mContext, "userHeadImg", mImage);
                        }
                        if (mUserName != null) {
                            SharePreferencesUtil.saveData(mContext, "userName", mUserName);
                        }
                        if (mOpenId != null && !"".equals(mOpenId)) {
                            SharePreferencesUtil.saveData(mContext, "openid", mOpenId);
                        }
                        if (mTerraceType != null && !"".equals(mTerraceType)) {
                            SharePreferencesUtil.saveData(mContext, "terraceType", mTerraceType);
                        }

                        // Casting the application context requires the app's Application class to
                        // be Myapplication; otherwise it throws ClassCastException.
                        Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
                        myapplication.loginState = true;
                        myapplication.isLogin = true;

                        //友盟推送
                        mPushAgent.addAlias(mResult.getUserid(), "android", new UTrack.ICallBack() {
                            // The alias outcome is only logged. Nothing below depends on it.
                            @Override
                            public void onMessage(boolean isSuccess, String s) {
                                LogUtils.e("addAlias :" + s);
                            }
                        });


                        // Subscribers are notified through the default EventBus. The view then
                        // receives the user id, token and phone to enter the main screen.
                        EventBus.getDefault().post(new LoginEventMessage());
                        mView.intoMain(mResult.getUserid(), mToken, mPhone);

                    } else {
                        mView.showMessage("未知错误");
                        LogUtils.e("login result error :" + result);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("login result error :" + result);
                }

            } else if ("19".equals(stateCode)) {
                mView.showModifyPassLayout();
            } else {
                mView.showMessage(message);
                LogUtils.e("login result error :" + message);
            }
        } else {
            mView.showMessage("未知错误");
            LogUtils.e("login result error :" + result);
        }
    }
}
