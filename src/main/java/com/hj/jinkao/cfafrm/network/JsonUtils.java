package com.hj.jinkao.cfafrm.network;

import android.content.Context;

import com.google.gson.Gson;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the backend's JSON replies. */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** Parses {@code json} into {@code cls}; null when it is not valid JSON of that shape. */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            LogUtils.e("GsonToBean " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * True when the reply's stateCode is "success". Otherwise shows the failure itself: the logout
     * dialog for an expired login ("9"), else the server message as a toast. {@code tag} names the
     * call in the log.
     */
    public static boolean jsonResultSuccess(Context ctx, String json, String tag) {
        try {
            JSONObject reply = new JSONObject(json);
            String message = reply.optString("message");
            String state = StateCodeUitls.getEorrInfoByStateCode(0, reply.optString("stateCode"), ctx);
            if ("success".equals(state)) return true;
            if ("9".equals(state)) CommonDialogUtils.CreateLoginOutDialog(ctx, message);
            else ToastUtils.showShort(ctx, message.isEmpty() ? state : message);
        } catch (JSONException e) {
            LogUtils.e(tag + ": " + e.getMessage());
            ToastUtils.showShort(ctx, "数据解析失败");
        }
        return false;
    }
}
