package com.hj.jinkao.cfafrm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.login.bean.LoginEventMessage;
import com.hj.jinkao.cfafrm.login.ui.ForgetActivity;
import com.hj.jinkao.cfafrm.login.ui.LoginActivity;
import com.hj.jinkao.cfafrm.login.ui.RegisterActivity;
import com.hj.jinkao.cfafrm.login.ui.RelationPhoneActivity;
import com.hj.jinkao.cfafrm.my.ui.ModifyPasswordActivity;
import com.hj.jinkao.cfafrm.utils.CheckLoginUtils;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The account jobs (J3-J8, J10) against the stub backend, as a user goes through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private int logins;

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.destroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginEventMessage event) {
        logins++;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        backend.idle();
        return c.get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        backend.idle();
    }

    /** Reads the shown image code from the backend and asks for the SMS code to {@code phone}. */
    private String smsCode(Activity a, String phone) {
        JsonObject account = backend.server().data("account");
        type(a, R.id.et_img_code, backend.server().lastCode("img:" + account.get("lastImgKey").getAsString()));
        click(a, R.id.tv_get_code);
        assertFalse(a.findViewById(R.id.tv_get_code).isEnabled());
        return backend.server().lastCode(phone);
    }

    private boolean loggedIn() {
        return ((Myapplication) backend.context().getApplicationContext()).isLogin;
    }

    private String pref(String key) {
        return String.valueOf(SharePreferencesUtil.getData(backend.context(), key, ""));
    }

    private LoginActivity login(String phone, String password) {
        LoginActivity a = open(LoginActivity.class, new Intent().putExtra("isBack", true));
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.btn_login);
        return a;
    }

    @Test
    public void passwordLoginSavesSessionAndPostsEvent() {
        EventBus.getDefault().register(this);
        LoginActivity a = login("13800000001", "wrong");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
        type(a, R.id.et_password, "123456");
        click(a, R.id.btn_login);
        assertTrue(loggedIn());
        assertEquals(1, logins);
        assertEquals("小明", pref("userNikeName"));
        assertEquals("1001", pref("userID"));
        assertEquals(backend.server().userByPhone("13800000001").get("token").getAsString(), pref("token"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void smsLoginAfterImageCode() {
        LoginActivity a = open(LoginActivity.class, new Intent());
        click(a, R.id.tv_mode);
        type(a, R.id.et_phone, "13800000002");
        type(a, R.id.et_code, smsCode(a, "13800000002"));
        click(a, R.id.btn_login);
        assertTrue(loggedIn());
        assertEquals("0002", pref("userNikeName"));
        assertEquals("com.hj.jinkao.cfafrm.main.MainNewActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerLogsTheNewUserIn() {
        RegisterActivity a = open(RegisterActivity.class, new Intent().putExtra("isBack", true));
        type(a, R.id.et_phone, "13900000009");
        type(a, R.id.et_password, "pass99");
        type(a, R.id.et_code, smsCode(a, "13900000009"));
        click(a, R.id.btn_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(loggedIn());
        assertEquals("13900000009", pref("userPhone"));
        assertEquals("pass99", backend.server().userByPhone("13900000009").get("password").getAsString());
    }

    @Test
    public void forgottenPasswordThenLogInWithTheNewOne() {
        ForgetActivity a = open(ForgetActivity.class, new Intent());
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_slider);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_step2).getVisibility());
        type(a, R.id.et_code, "0000".equals(backend.server().lastCode("13800000001")) ? "9999" : "0000");
        click(a, R.id.btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_code, backend.server().lastCode("13800000001"));
        click(a, R.id.btn_next);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_step3).getVisibility());
        type(a, R.id.et_password, "newpass1");
        type(a, R.id.et_password_again, "newpass1");
        click(a, R.id.btn_submit);
        assertTrue(a.isFinishing());
        login("13800000001", "newpass1");
        assertTrue(loggedIn());
    }

    @Test
    public void changePasswordWithSmsCode() {
        backend.login("13800000002");
        ModifyPasswordActivity a = open(ModifyPasswordActivity.class, new Intent());
        type(a, R.id.et_code, smsCode(a, "13800000002"));
        type(a, R.id.et_password, "changed2");
        click(a, R.id.btn_submit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("changed2", backend.server().userByPhone("13800000002").get("password").getAsString());
    }

    @Test
    public void thirdPartyLoginThenBindPhone() {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("isBack", true));
        click(login, R.id.tv_third);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RelationPhoneActivity.class.getName(), next.getComponent().getClassName());
        RelationPhoneActivity a = open(RelationPhoneActivity.class, next);
        type(a, R.id.et_phone, "13900000123");
        type(a, R.id.et_code, smsCode(a, "13900000123"));
        click(a, R.id.btn_next);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_password).getVisibility());
        type(a, R.id.et_password, "bind123");
        type(a, R.id.et_password_again, "bind123");
        click(a, R.id.btn_set_password);
        assertTrue(loggedIn());
        assertEquals("13900000123", pref("userPhone"));
        assertTrue(a.isFinishing() && login.isFinishing());
        assertEquals(next.getStringExtra("openid"), backend.server().userByPhone("13900000123").get("openid").getAsString());
        // The bound open id now logs straight in.
        ((Myapplication) backend.context().getApplicationContext()).isLogin = false;
        click(open(LoginActivity.class, new Intent()), R.id.tv_third);
        assertTrue(loggedIn());
    }

    @Test
    public void loginGateAndExpiredToken() {
        assertFalse(CheckLoginUtils.checkLogin(backend.context()));
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        // A token the backend no longer knows: the change-password call answers "9".
        backend.server().newToken(backend.login("13800000001"));
        ModifyPasswordActivity a = open(ModifyPasswordActivity.class, new Intent());
        type(a, R.id.et_code, smsCode(a, "13800000001"));
        type(a, R.id.et_password, "whatever1");
        click(a, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().contains("重新登录"));
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(loggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
