package com.hj.jinkao.cfafrm.my.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.my.bean.ReplyBean;
import com.hj.jinkao.cfafrm.my.contract.LoadingView;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * Base of the My tab's list presenters: the view's loading dialog is open while a request runs,
 * and a network error shows its message.
 */
abstract class ReplyPresenter implements MyStringCallback {
    final Context mContext;
    private final LoadingView mView;

    ReplyPresenter(Context context, LoadingView view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    public void start() {
    }

    /**
     * The reply read as {@code type} when its stateCode is "success"; otherwise null, after
     * "9" opens the log-out dialog, any other code shows the server's message, or an unreadable
     * reply shows "解析错误".
     */
    <B extends ReplyBean<?>> B success(int requestID, String response, Class<B> type) {
        B bean = JsonUtils.GsonToBean(response, type);
        if (bean == null) {
            mView.showMessage("解析错误");
            return null;
        }
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, bean.getStateCode(), mContext);
        if ("success".equals(state)) {
            return bean;
        } else if ("9".equals(state)) {
            CommonDialogUtils.CreateLoginOutDialog(mContext, bean.getMessage());
        } else {
            mView.showMessage(bean.getMessage());
        }
        return null;
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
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
