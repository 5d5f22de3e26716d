package com.hj.jinkao.cfafrm.utils;

import android.content.Context;
import android.content.Intent;

import com.hj.jinkao.cfafrm.Myapplication;

/**
 * Login guard for member-only actions.
 */
public class CheckLoginUtils {
    /**
     * Answers whether a user is logged in; when not, the login screen is opened.
     */
    public static boolean checkLogin(Context context) {
        if (((Myapplication) context.getApplicationContext()).isLogin) {
            return true;
        }
        CommonDialogUtils.startActivity(context, new Intent().setClassName(context, CommonDialogUtils.LOGIN_ACTIVITY));
        return false;
    }
}
