package com.hj.jinkao.cfafrm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * Runs each test against a fresh stub backend: starts StubServer on a free port (seed data loaded
 * anew), points pref "server_url" at it, and re-enables ButterKnife's click debouncing flag.
 * {@link #login} gives a seeded user a session; {@link #idle} lets pending replies arrive.
 */
public class BackendRule extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        SharePreferencesUtil.saveData(context(), "server_url", server.baseUrl());
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public StubServer server() {
        return server;
    }

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in the seeded user with this phone as a successful login does: a new server token and
     * the session prefs, Myapplication's isLogin and loginState set. Returns the user.
     */
    public JsonObject login(String phone) {
        JsonObject u = server.userByPhone(phone);
        Context ctx = context();
        SharePreferencesUtil.saveData(ctx, "token", server.newToken(u));
        SharePreferencesUtil.saveData(ctx, "userID", u.get("userid").getAsString());
        SharePreferencesUtil.saveData(ctx, "userPhone", phone);
        String nickname = u.get("nickname").getAsString();
        SharePreferencesUtil.saveData(ctx, "userNikeName", nickname.isEmpty() && phone.length() > 6 ? phone.substring(phone.length() - 4) : nickname);
        SharePreferencesUtil.saveData(ctx, "userHeadImg", server.fileUrl(u.get("avatar").getAsString()));
        SharePreferencesUtil.saveData(ctx, "userName", u.get("username").getAsString());
        Myapplication app = (Myapplication) ctx.getApplicationContext();
        app.isLogin = true;
        app.loginState = true;
        return u;
    }

    /** Runs the main looper until every sent call has delivered its callbacks (at most ~5 s). */
    public void idle() {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (NetworkRequestAPI.pending() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError(NetworkRequestAPI.pending() + " backend call(s) still pending after 5 s");
    }
}
