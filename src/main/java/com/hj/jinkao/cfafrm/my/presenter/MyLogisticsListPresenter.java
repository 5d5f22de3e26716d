package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.cfafrm.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.cfafrm.my.contract.MyLogisticsListContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * Loads the logistics list (request 1603) and one shipment's trace (request 1604).
 */
public class MyLogisticsListPresenter implements MyLogisticsListContract.Presenter, MyStringCallback {
    private Context mContext;
    private MyLogisticsListContract.View mView;

    public MyLogisticsListPresenter(Context context, MyLogisticsListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getMyLogisticsList() {
        NetworkRequestAPI.getMyLogisticsList(mContext, this);
    }

    @Override
    public void getLogisticsDetail(String expressNo, String companyCode) {
        NetworkRequestAPI.getLogisticsDetail(mContext, expressNo, companyCode, this);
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
        String stateCode;
        String message;
        if (requestID == 1603) {
            MyLogisticsListRequestBean bean = JsonUtils.GsonToBean(response, MyLogisticsListRequestBean.class);
            if (bean == null) {
                mView.showMessage("解析错误");
                return;
            }
            stateCode = bean.getStateCode();
            message = bean.getMessage();
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                mView.showLogisticsList(bean.getResult());
                return;
            }
        } else if (requestID == 1604) {
            LogsticsDetailRequestBean bean = JsonUtils.GsonToBean(response, LogsticsDetailRequestBean.class);
            if (bean == null) {
                mView.showMessage("解析错误");
                return;
            }
            stateCode = bean.getStateCode();
            message = bean.getMessage();
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                if (bean.getResult() == null) {
                    mView.showEmp();
                } else {
                    mView.showLogisticsDetail(bean.getResult());
                }
                return;
            }
        } else {
            return;
        }
        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
        } else {
            mView.showMessage(message);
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
}
