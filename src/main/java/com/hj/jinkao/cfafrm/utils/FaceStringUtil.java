package com.hj.jinkao.cfafrm.utils;

import android.content.Context;

/**
 * Chat text with emoticons. The app ships no emoticon images, so a message shows as its text.
 */
public class FaceStringUtil {

    public static CharSequence parseFaceMsg(Context context, String msg) {
        return msg;
    }
}
