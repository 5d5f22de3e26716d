package com.hj.jinkao.cfafrm.cfa.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * What the CFA presenters share: each call gets a callback that shows the loading dialog (unless
 * quiet), answers an expired login with the log-out dialog, shows the backend's message on a
 * failure and hands the "result" text of a success to its {@link Result}.
 */
abstract class CfaPresenter {
    static final Gson GSON = new Gson();
    final Context mContext;

    private final Runnable mShowLoading;
    private final Runnable mCloseLoading;
    private final Message mMessage;

    interface Result {
        void ok(String result, String message) throws Exception;
    }

    /** The view's showMessage. */
    interface Message {
        void show(String msg);
    }

    /** The view's loading dialog and message calls, which every CFA contract's view declares. */
    CfaPresenter(Context context, Runnable showLoading, Runnable closeLoading, Message message) {
        mContext = context;
        mShowLoading = showLoading;
        mCloseLoading = closeLoading;
        mMessage = message;
    }

    public void start() {

    }

    private void loading(boolean show) {
        (show ? mShowLoading : mCloseLoading).run();
    }

    private void message(String msg) {
        mMessage.show(msg);
    }

    static <T> T json(String s, Type type) {
        return GSON.fromJson(s, type);
    }

    MyStringCallback call(final boolean quiet, final Result result) {
        return new MyStringCallback() {
            @Override
            public void onBefore(int requestID) {
                if (!quiet) loading(true);
            }

            @Override
            public void onSuccess(int requestID, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String message = json.optString("message");
                    String state = StateCodeUitls.getEorrInfoByStateCode(requestID, json.optString("stateCode"), mContext);
                    if ("9".equals(state)) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else if (!"success".equals(state)) {
                        message(message);
                    } else {
                        result.ok(json.optString("result", "null"), message);
                    }
                } catch (Exception e) {
                    message("解析失败，请重试");
                }
            }

            @Override
            public void onError(int requestID, String message) {
                if (!quiet) message(message);
            }

            @Override
            public void onAfter(int requestID) {
                if (!quiet) loading(false);
            }
        };
    }
}
