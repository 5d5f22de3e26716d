// Plain stand-in for the customer-chat SDK: it shows which page asked for a chat and opens none.
package com.hj.jinkao.cfafrm.utils;

import android.content.Context;

import com.hj.jinkao.cfafrm.widgets.CommonDialog;

/**
 * Opens the customer-service chat. This stand-in shows a dialog naming the page that asked.
 */
public class MeiQiaUtils {
    public static void startMeiQia(Context context, String sourcePage) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("在线客服").setMessage("客服会话（来自：" + sourcePage + "）").setSingle(true).show();
    }
}
