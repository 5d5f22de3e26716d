// Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves. Push is not
// rebuilt: this only logs what would be sent to the push service.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

/** Push client stand-in: logs alias requests and reports that no push service is connected. */
public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        Log.i("PushAgent", "addAlias " + type + ":" + alias);
        if (callBack != null) {
            callBack.onMessage(false, "push service not connected (stand-in)");
        }
    }
}
