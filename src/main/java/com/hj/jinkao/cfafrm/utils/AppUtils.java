/*
 * Two stateless helpers: the screen width in pixels, and hiding the soft keyboard.
 */
package com.hj.jinkao.cfafrm.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small device helpers.
 */
public class AppUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(Context context, View view) {
        // Hiding needs the window token of a view in that window; with a null manager or a null
        // view, nothing happens.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
