// Plain stand-in for the share SDK: it shows in a dialog what would be shared and shares nothing.
package com.hj.jinkao.cfafrm.utils;

import android.app.Activity;
import android.content.Context;

import com.hj.jinkao.cfafrm.widgets.CommonDialog;

/**
 * Sharing a link. This stand-in shows the title, text and address that would be shared.
 */
public class UmengShareUtils {
    private final Context mContext;
    private final Activity mActivity;

    public UmengShareUtils(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    public void shareUrl(String url, String title, String content) {
        CommonDialog dialog = new CommonDialog(mActivity != null ? mActivity : mContext);
        dialog.setTitle("分享").setMessage(title + "\n" + content + "\n" + url).setSingle(true).show();
    }
}
