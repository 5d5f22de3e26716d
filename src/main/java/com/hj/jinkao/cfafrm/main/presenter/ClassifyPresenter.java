/*
 * Fetches the course categories and sends the reply to the view. The constructor registers the
 * presenter with its view, and the view then calls getMainClassifyList. The network layer calls
 * back into onSuccess or onError on this same object. The reply's state code decides whether the
 * list is shown, a logged-out dialog opens or a message appears.
 */
package com.hj.jinkao.cfafrm.main.presenter;

import android.content.Context;

import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.main.contract.ClassifyContract;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

/**
 * Loads the course categories (request 1012) and hands them to the view.
 */
public class ClassifyPresenter implements ClassifyContract.Presenter, MyStringCallback {

    private Context mContext;
    private ClassifyContract.View mView;

    /**
     * setPresenter runs last, so the view receives a presenter whose context and view are already
     * set.
     */
    public ClassifyPresenter(Context context, ClassifyContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getMainClassifyList() {
        // The presenter passes itself as the callback, so the reply comes back to onSuccess or
        // onError below.
        NetworkRequestAPI.getCourseClassify(mContext, "", this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String beanJson) {
        ClassifyResultBean classifyResultBean = JsonUtils.GsonToBean(beanJson, ClassifyResultBean.class);
        // A reply that Gson could not turn into the bean stops here with a generic error text,
        // before any state code is read.
        if (classifyResultBean == null) {
            mView.showMessage("未知错误");
            return;
        }
        String stateCode = StateCodeUitls.getEorrInfoByStateCode(requestID, classifyResultBean.getStateCode(), mContext);
        if ("success".equals(stateCode)) {
            mView.showClassifyList(classifyResultBean.getResult());
        } else if ("9".equals(stateCode)) {
            CommonDialogUtils.CreateLoginOutDialog(mContext, classifyResultBean.getMessage());
        } else {
            mView.showMessage(classifyResultBean.getMessage());
        }
    }

    @Override
    public void onError(int requestID, String message) {
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {

    }
}
