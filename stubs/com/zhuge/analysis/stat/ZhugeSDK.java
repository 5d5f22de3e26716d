// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis.stat), which no registry serves.
// Analytics are not rebuilt: events are only logged.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Analytics stand-in that logs each tracked event with its properties. */
public class ZhugeSDK {
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String eventName) {
        track(context, eventName, null);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        Log.i("ZhugeSDK", "track " + eventName + (properties == null ? "" : " " + properties));
    }
}
