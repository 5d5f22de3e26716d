package com.hj.jinkao.cfafrm.network;

import android.content.Context;

/** Maps the backend's stateCode to what the callers branch on. */
public final class StateCodeUitls {

    private StateCodeUitls() {
    }

    /**
     * "success" for a good reply, "9" for an unknown or expired login, otherwise a text to show
     * for the failed request {@code requestID}.
     */
    public static String getEorrInfoByStateCode(int requestID, String stateCode, Context ctx) {
        if ("success".equals(stateCode) || "9".equals(stateCode)) return stateCode;
        return "请求失败（" + requestID + "：" + stateCode + "）";
    }
}
