// Plain stand-in for the maker's event-tracking SDK: it only logs each event.
package com.hj.jinkao.cfafrm.hjsdk.core;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Event tracking. Each event is written to the log with its properties.
 */
public class HuajinSDK {
    private static final HuajinSDK INSTANCE = new HuajinSDK();

    public static HuajinSDK getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String event, JSONObject properties) {
        Log.i("HuajinSDK", event + " " + (properties == null ? "{}" : properties.toString()));
    }
}
