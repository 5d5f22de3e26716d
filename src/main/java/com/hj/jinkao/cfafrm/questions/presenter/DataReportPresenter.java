/*
 * Fetches one page of the data report for a subject. getDataRrport reads the stored user id and
 * sends the request, and onSuccess parses the reply into DataReportRequestBean and passes the
 * whole bean to the view on success. The loading dialog opens in onBefore and closes in onAfter
 * around each request.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.bean.DataReportRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.DataReportContract;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

/**
 * @类描述：数据报告
 */
public class DataReportPresenter implements DataReportContract.Presenter, MyStringCallback {

    private DataReportContract.View mView;
    private Context mContext;
    public DataReportPresenter(Context mContext,DataReportContract.View view){
        this.mContext = mContext;
        this.mView = view;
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
        // Only request id 1041 is handled; replies for other ids produce no view call.
        switch (requestID){
            case 1041://数据报告
                DataReportRequestBean dataReportRequestBean = JsonUtils.GsonToBean(response,DataReportRequestBean.class);
                if(dataReportRequestBean!=null){
                    String messgae = dataReportRequestBean.getMessage();
                    String stateCode = dataReportRequestBean.getStateCode();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        // The full bean is forwarded, rather than a list and a count as in the
                        // list presenters.
                        mView.showDataReport(dataReportRequestBean);
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,messgae);
                    }else{
                        mView.showMessage(messgae);
                    }
                }else{
                    mView.showMessage("解析错误，请重试");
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

    @Override
    public void getDataRrport(String subjectId,String pageNo) {
        // userID falls back to an empty string when nothing is stored, and the request is sent
        // either way.
        String userId = (String) SharePreferencesUtil.getData(mContext,"userID","");
        // pageNo is passed through as given; paging is decided by the caller.
        NetworkRequestAPI.getDataRrportList(mContext,subjectId,pageNo,userId,this);
    }
}
