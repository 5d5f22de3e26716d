/*
 * Loads one page of the wrong-answer list, following the same flow as the saved-exercise
 * presenter. The stored user id is added to the request, and a parsed success reply gives the view
 * the page's entries and the total. onBefore and onAfter are empty, so no loading dialog is driven
 * from here.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.EorrExamListContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

/**
 * @类描述：错题本
 */
public class EorrExamPresenter implements EorrExamListContract.Presenter, MyStringCallback {

    private EorrExamListContract.View mView;
    private Context mContext;

    public EorrExamPresenter(Context mContext, EorrExamListContract.View view) {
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
        // Request id 1036 is the only case; replies for any other id are dropped.
        switch (requestID){
            case 1036://错题列表
                EorrExamListRequestBean eorrExamListRequestBean = JsonUtils.GsonToBean(response,EorrExamListRequestBean.class);
                if(eorrExamListRequestBean!=null){
                    String message = eorrExamListRequestBean.getMessage();
                    String stateCode = eorrExamListRequestBean.getStateCode();
                    // The mapped state code is checked against "success" and then "9"; the second
                    // branch opens the login-out dialog instead of showing a message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        mView.showEorrExamListData(eorrExamListRequestBean.getResult(),eorrExamListRequestBean.getTotal());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else{
                        mView.showMessage(message);
                    }
                }else{
                    // Reached when GsonToBean returns null.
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
    public void getEorrExamList(String subjectCode, String subjectId,String pageNo) {
        // The user id is read from shared preferences under "userID" with an empty-string default.
        String userId = (String) SharePreferencesUtil.getData(mContext,"userID","");
        // subjectId goes before subjectCode, opposite to this method's parameter order.
        NetworkRequestAPI.getEorrExamList(mContext,subjectId,subjectCode,pageNo,userId,this);
    }

}
