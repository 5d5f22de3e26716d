package com.hj.jinkao.cfafrm.course.persenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reply handling shared by the course and course-home calls: a good reply goes to onResult, an
 * expired login opens the login dialog, any other failure is shown through showMessage.
 */
public abstract class ReplyCallback implements MyStringCallback {
    protected final Context mContext;

    public ReplyCallback(Context context) {
        mContext = context;
    }

    /** A reply whose stateCode is "success". */
    protected abstract void onResult(int requestID, JSONObject reply);

    protected abstract void showMessage(String message);

    /** The reply's "result" as type (null when it has none). */
    public static <T> T result(JSONObject reply, Type type) {
        return new Gson().fromJson(reply.optString("result"), type);
    }

    /**
     * A callback that replaces list's contents with the reply's result (a list, read as type) and
     * refreshes adapter; a failure is shown as a toast.
     */
    public static <T> ReplyCallback fill(Context context, final List<T> list, final RecyclerView.Adapter<?> adapter, final Type type) {
        return new ReplyCallback(context) {
            @Override
            protected void onResult(int requestID, JSONObject reply) {
                List<T> got = result(reply, type);
                list.clear();
                if (got != null) {
                    list.addAll(got);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void showMessage(String message) {
                ToastUtils.showShort(mContext, message);
            }
        };
    }

    @Override
    public void onBefore(int requestID) {
    }

    @Override
    public void onSuccess(int requestID, String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            showMessage("未知错误");
            return;
        }
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, json.optString("stateCode"), mContext);
        if ("success".equals(state)) {
            onResult(requestID, json);
        } else if ("9".equals(state)) {
            CommonDialogUtils.CreateLoginOutDialog(mContext, json.optString("message"));
        } else {
            showMessage(json.optString("message"));
        }
    }

    @Override
    public void onError(int requestID, String message) {
        showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
    }
}
