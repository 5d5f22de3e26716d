/*
 * Loads one page of saved exercises. getCollectionExamList adds the stored user id and sends the
 * request with this object as callback, and onSuccess parses the reply into the list bean and
 * hands its result and total to the view. onBefore and onAfter are empty, so this presenter never
 * opens or closes the loading dialog.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.CollectionExamListContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

public class CollectionExamPresenter implements CollectionExamListContract.Presenter,MyStringCallback {
    private CollectionExamListContract.View mView;
    private Context mContext;
    public CollectionExamPresenter(Context mContext,CollectionExamListContract.View view){
        this.mContext = mContext;
        this.mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Request id 1037 is the only case handled; replies for other ids are ignored.
        switch (requestID){
            case 1037://收藏的习题列表
                EorrExamListRequestBean eorrExamListRequestBean = JsonUtils.GsonToBean(response,EorrExamListRequestBean.class);
                if(eorrExamListRequestBean!=null){
                    String messgae = eorrExamListRequestBean.getMessage();
                    String stateCode = eorrExamListRequestBean.getStateCode();
                    // A state code that maps to "9" opens the login-out dialog with the server
                    // message; any other non-success code shows the message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        mView.showCollectionExamListData(eorrExamListRequestBean.getResult(),eorrExamListRequestBean.getTotal());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,messgae);
                    }else{
                        mView.showMessage(messgae);
                    }
                }else{
                    mView.showMessage("解析失败，请重试");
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

    }

    @Override
    public void getCollectionExamList(String subjectCode, String subjectId,String pageNo) {
        // The user id comes from shared preferences under "userID" and falls back to an empty
        // string, so the request is still sent when nothing is stored.
        String userId = (String) SharePreferencesUtil.getData(mContext,"userID","");
        // subjectId is passed before subjectCode, the reverse of this method's parameters.
        NetworkRequestAPI.getCollectionExamList(mContext,subjectId,subjectCode,pageNo,userId,this);
    }
}
