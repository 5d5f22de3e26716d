package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.cfafrm.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.cfafrm.my.contract.MyLogisticsListContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

/**
 * Loads the logistics list (request 1603) and one shipment's trace (request 1604).
 */
public class MyLogisticsListPresenter extends ReplyPresenter implements MyLogisticsListContract.Presenter {
    private final MyLogisticsListContract.View mView;

    public MyLogisticsListPresenter(Context context, MyLogisticsListContract.View view) {
        super(context, view);
        mView = view;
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
    public void onSuccess(int requestID, String response) {
        if (requestID == 1603) {
            MyLogisticsListRequestBean bean = success(requestID, response, MyLogisticsListRequestBean.class);
            if (bean != null) {
                mView.showLogisticsList(bean.getResult());
            }
        } else if (requestID == 1604) {
            LogsticsDetailRequestBean bean = success(requestID, response, LogsticsDetailRequestBean.class);
            if (bean != null && bean.getResult() == null) {
                mView.showEmp();
            } else if (bean != null) {
                mView.showLogisticsDetail(bean.getResult());
            }
        }
    }
}
