package com.hj.jinkao.cfafrm.my.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.io.File;

/** Editing the nickname and avatar. The view is a raw BaseView: its presenter hands it itself. */
public interface SetUserInfoContract {
    interface View extends BaseView {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        void updataUserInfo(String image, String nickname);
    }

    interface Presenter extends BasePresenter {
        void uploadUserInfo(String nickname, File headImg);
    }
}
