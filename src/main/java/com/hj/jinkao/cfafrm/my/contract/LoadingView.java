package com.hj.jinkao.cfafrm.my.contract;

import com.jinkaoedu.commonlibrary.base.BaseView;

/** What every My-tab view shows around a request: the loading dialog and a message. */
public interface LoadingView extends BaseView {
    void showLoadingDialog();

    void closeLoadingDialog();

    void showMessage(String message);
}
