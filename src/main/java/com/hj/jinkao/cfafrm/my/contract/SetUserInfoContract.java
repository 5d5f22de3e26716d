/*
 * Presenter takes the nickname with an image File, and updataUserInfo hands the View the stored
 * image and nickname as strings.
 */
package com.hj.jinkao.cfafrm.my.contract;

import com.jinkaoedu.commonlibrary.base.BasePresenter;

import java.io.File;

/** Editing the nickname and avatar. */
public interface SetUserInfoContract {
    interface View extends LoadingView {
        void updataUserInfo(String image, String nickname);
    }

    interface Presenter extends BasePresenter {
        void uploadUserInfo(String nickname, File headImg);
    }
}
