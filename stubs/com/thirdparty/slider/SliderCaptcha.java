// Stand-in for a slider captcha SDK (not rebuilt): a drag is not checked; it passes at once and
// hands back a new session id, signature and token for the scene, which the backend then accepts.
package com.thirdparty.slider;

import java.util.UUID;

public final class SliderCaptcha {

    public interface Callback {
        void onPassed(String csessionid, String sig, String token, String scene);
    }

    private SliderCaptcha() {
    }

    public static void verify(String scene, Callback callback) {
        callback.onPassed(UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString(), scene);
    }
}
