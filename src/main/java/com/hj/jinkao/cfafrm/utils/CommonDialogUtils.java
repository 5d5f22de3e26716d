/*
 * Builds the app's shared CommonDialog instances and ends a login session. The expired-login
 * dialog has one button; its click closes the dialog, clears the session, and only then opens the
 * login screen by class name. The confirmation dialog closes itself before it forwards a click to
 * the caller's callback. CheckLoginUtils reuses LOGIN_ACTIVITY and startActivity, so both classes
 * reach the login screen the same way.
 */
package com.hj.jinkao.cfafrm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.widgets.CommonDialog;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

/**
 * Shared dialogs: the expired-login dialog and the two-button confirmation dialog.
 */
public class CommonDialogUtils {
    /**
     * Preference keys that make up a login session.
     */
    private static final String[] SESSION_KEYS = {"token", "userID", "userPhone", "userNikeName",
            "userHeadImg", "userName", "openid", "terraceType"};
    /**
     * The login screen is named by a string and started through setClassName, so this class needs
     * no compile-time reference to it. The field is package-private so that CheckLoginUtils can
     * read it.
     */
    static final String LOGIN_ACTIVITY = "com.hj.jinkao.cfafrm.login.ui.LoginActivity";

    /**
     * Tells the user that the login is no longer valid. Its button ends the session (the stored
     * session keys and the application's login flags) and opens the login screen.
     */
    public static void CreateLoginOutDialog(final Context context, String message) {
        // Showing a dialog on an Activity that is already finishing can fail because its window is
        // going away, so nothing is shown. A non-Activity context always passes this check.
        if (isGone(context)) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("登录失效")
                .setMessage(TextUtils.isEmpty(message) ? "登录已失效，请重新登录" : message)
                .setPositive("重新登录")
                .setSingle(true)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        // The session is cleared before the login screen starts, so that screen
                        // already sees a logged-out state.
                        clearSession(context);
                        startActivity(context, new Intent().setClassName(context, LOGIN_ACTIVITY));
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                });
        // Back and outside taps cannot close this dialog, so the relogin button is the only way
        // out. setSingle has already hidden the negative button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same as the five-argument form with 确定 as the positive text; the negative text keeps
     * CommonDialog's default.
     */
    public static void showDoubleButtonDialoag(Context context, String message, String title, ButtonOnClick buttonOnClick) {
        showDoubleButtonDialoag(context, message, title, "确定", buttonOnClick);
    }

    /**
     * A confirmation dialog; each button closes it and then reports to buttonOnClick.
     */
    public static void showDoubleButtonDialoag(Context context, String message, String title, String positiveText,
                                               final ButtonOnClick buttonOnClick) {
        if (isGone(context)) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title).setMessage(message).setPositive(positiveText)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The dialog is closed before the callback runs. With a null callback, a
                        // click only closes the dialog.
                        dialog.dismiss();
                        if (buttonOnClick != null) {
                            buttonOnClick.onPositiveClick();
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        if (buttonOnClick != null) {
                            buttonOnClick.onNegtiveClick();
                        }
                    }
                }).show();
    }

    /**
     * Removes the stored session and resets the application's login flags.
     */
    static void clearSession(Context context) {
        // Each session key is saved as null rather than removed; how a null value is stored is up
        // to SharePreferencesUtil.
        for (String key : SESSION_KEYS) {
            SharePreferencesUtil.saveData(context, key, null);
        }
        Myapplication application = (Myapplication) context.getApplicationContext();
        // Both flags go false; CheckLoginUtils reads isLogin, so from now on it sends the user to
        // the login screen.
        application.isLogin = false;
        application.loginState = false;
    }

    static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGone(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /**
     * Both methods run only after the dialog has been dismissed.
     */
    public interface ButtonOnClick {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
