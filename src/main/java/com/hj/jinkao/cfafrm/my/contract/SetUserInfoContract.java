package com.hj.jinkao.cfafrm.my.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.io.File;

/**
 * Editing the nickname and avatar.
 */
public interface SetUserInfoContract {
    interface View extends BaseView {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String msg);

        /**
         * Called with the stored avatar URL and nickname after a successful upload.
         */
        void updataUserInfo(String image, String nickname);
    }

    interface Presenter extends BasePresenter {
        void uploadUserInfo(String nickname, File headImg);
    }
}
