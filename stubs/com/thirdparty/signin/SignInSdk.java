// Stand-in for a third-party sign-in SDK (not rebuilt): it asks no one and signs the device in at
// once, handing back an open id that stays the same for this app install and platform.
package com.thirdparty.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SignInSdk {

    public interface Callback {
        void onSignedIn(String openId, String accessToken);
    }

    private SignInSdk() {
    }

    public static void signIn(Context context, String platform, Callback callback) {
        SharedPreferences prefs = context.getSharedPreferences("signin_stand_in", Context.MODE_PRIVATE);
        String openId = prefs.getString(platform, null);
        if (openId == null) {
            openId = platform + "_" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform, openId).apply();
        }
        callback.onSignedIn(openId, UUID.randomUUID().toString());
    }
}
