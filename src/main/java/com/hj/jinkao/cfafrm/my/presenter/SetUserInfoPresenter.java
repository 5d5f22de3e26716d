/*
 * Uploads a nickname and head image for the stored user id, then turns the server reply into view
 * updates. uploadUserInfo starts the request with this object as the upload callback and shows the
 * loading dialog. onSuccess or onError closes the dialog and reports the outcome. In onSuccess
 * only request id 1023 is parsed: its state code is mapped through StateCodeUitls, and the result
 * decides between updating the shown user info, opening a logout dialog, or showing the server
 * message.
 */
package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.bean.SetMyInfoRequestResultBean;
import com.hj.jinkao.cfafrm.my.contract.SetUserInfoContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.UplodFileCallback;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import java.io.File;

public class SetUserInfoPresenter implements SetUserInfoContract.Presenter,UplodFileCallback{
    private Context mContext;
    private  SetUserInfoContract.View mView;

    /**
     * Registers itself with the view, so the view can call back into this presenter.
     */
    public SetUserInfoPresenter(Context context,SetUserInfoContract.View view){
        mContext=context;
        mView=view;
        mView.setPresenter(this);
    }
    public SetUserInfoPresenter(Context context){
        mContext=context;
    }



    @Override
    public void uploadUserInfo(String nickname, File headImg) {
        // The user id comes from shared preferences under "userID" and is an empty string when
        // nothing was saved.
        String userid=(String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.uploadUserInfo(mContext,userid,headImg,nickname,this);
        // The dialog is shown after the request is handed off; onSuccess and onError are the
        // places that close it.
        mView.showLoadingDialog();
    }

    @Override
    public void start() {

    }

    @Override
    public void onSuccess(int upladID,String result) {
        SetMyInfoRequestResultBean setMyInfoRequestResultBean;
        // Closing before the switch means the dialog goes away for every request id, including
        // ones the switch ignores.
        mView.closeLoadingDialog();
        switch (upladID){
            case 1023:

                setMyInfoRequestResultBean=JsonUtils.GsonToBean(result,SetMyInfoRequestResultBean.class);
                if (setMyInfoRequestResultBean!=null){
                    String stateCode=setMyInfoRequestResultBean.getStateCode();
                    String message=setMyInfoRequestResultBean.getMessage();
                    // A mapped value of "success" means the change went through. The view gets the
                    // new image and nickname only when the reply also carries a result object;
                    // otherwise only the message is shown.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(upladID,stateCode,mContext))){
                        if (setMyInfoRequestResultBean.getResult()!=null){
                            mView.showMessage(message);
                            mView.updataUserInfo(setMyInfoRequestResultBean.getResult().getImage(),setMyInfoRequestResultBean.getResult().getNickname());
                        }else {
                            mView.showMessage(message);
                        }
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(upladID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    // A null bean means the reply could not be parsed into
                    // SetMyInfoRequestResultBean, so a fixed message is shown and the raw reply is
                    // logged.
                    mView.showMessage("未知错误");
                    LogUtils.e("upload my headImg error result :"+result);
                }
                break;
        }

        // The raw reply is logged for every request id, so an unparsable reply is logged twice.
        LogUtils.e(result);
    }

    @Override
    public void upProgress(int upladID,long currentSize, long totalSize, float progress, long networkSpeed) {

    }

    @Override
    public void onError(int upladID,String error_msg) {
        // Any upload failure closes the dialog and shows a fixed failure message; error_msg is not
        // shown.
        mView.closeLoadingDialog();
        mView.showMessage("设置失败");
    }
}
