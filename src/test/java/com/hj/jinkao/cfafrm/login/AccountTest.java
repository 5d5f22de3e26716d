/*
 * Checks login, registration, password reset and change, third-party binding and the login gate,
 * driving the real screens through the helpers inherited from ScreenTest against the stub backend.
 * Image and SMS codes are read back from what the backend issued, so the tests do not depend on
 * fixed codes. Login is checked on the application's isLogin flag and on the stored preferences.
 */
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
import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.login.ui.ForgetActivity;
import com.hj.jinkao.cfafrm.login.ui.LoginActivity;
import com.hj.jinkao.cfafrm.login.ui.RegisterActivity;
import com.hj.jinkao.cfafrm.login.ui.RelationPhoneActivity;
import com.hj.jinkao.cfafrm.my.ScreenTest;
import com.hj.jinkao.cfafrm.my.ui.ModifyPasswordActivity;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account flows against the stub backend, as a user goes through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ScreenTest {
    private void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Reads the shown image code from the backend and asks for the SMS code to {@code phone}. */
    private String smsCode(Activity a, String phone) {
        // The image code is looked up under "img:" plus the key of the last image that the backend
        // issued.
        JsonObject account = backend.server().data("account");
        type(a, R.id.et_img_code, backend.server().lastCode("img:" + account.get("lastImgKey").getAsString()));
        click(a, R.id.tv_get_code);
        // Once a code is sent, the get-code button is disabled.
        assertFalse(a.findViewById(R.id.tv_get_code).isEnabled());
        return backend.server().lastCode(phone);
    }

    private boolean loggedIn() {
        // The login state is the application object's flag, not anything stored by a screen.
        return ((Myapplication) backend.context().getApplicationContext()).isLogin;
    }

    private String pref(String key) {
        // A missing key gives "", and String.valueOf turns any stored value into text.
        return String.valueOf(SharePreferencesUtil.getData(backend.context(), key, ""));
    }

    private LoginActivity login(String phone, String password) {
        LoginActivity a = start(LoginActivity.class, new Intent().putExtra("isBack", true));
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.btn_login);
        return a;
    }

    @Test
    public void passwordLoginFromMyTabShowsNickname() {
        View tab = myTab().getView();
        // Tapping the head while logged out starts the login screen from the tab's host activity.
        tab.findViewById(R.id.civ_my_head).performClick();
        LoginActivity a = start(LoginActivity.class, shadowOf((Activity) tab.getContext()).getNextStartedActivity());
        type(a, R.id.et_phone, "13800000001");
        type(a, R.id.et_password, "wrong");
        click(a, R.id.btn_login);
        // A wrong password only shows a toast and leaves the user logged out.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
        type(a, R.id.et_password, "123456");
        click(a, R.id.btn_login);
        assertTrue(loggedIn());
        assertEquals("小明", ((TextView) tab.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("1001", pref("userID"));
        // The stored token equals the one the backend holds for the user.
        assertEquals(backend.server().userByPhone("13800000001").get("token").getAsString(), pref("token"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void smsLoginAfterImageCode() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        // tv_mode switches the login form to SMS code mode.
        click(a, R.id.tv_mode);
        type(a, R.id.et_phone, "13800000002");
        type(a, R.id.et_code, smsCode(a, "13800000002"));
        click(a, R.id.btn_login);
        assertTrue(loggedIn());
        assertEquals("0002", pref("userNikeName"));
        // Opened without isBack, a successful login moves on to the main screen.
        assertEquals("com.hj.jinkao.cfafrm.main.MainNewActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerLogsTheNewUserIn() {
        RegisterActivity a = start(RegisterActivity.class, new Intent().putExtra("isBack", true));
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
        ForgetActivity a = start(ForgetActivity.class, new Intent());
        type(a, R.id.et_phone, "13800000001");
        // The slider sends the SMS code and shows step two.
        click(a, R.id.tv_slider);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_step2).getVisibility());
        // Types a code sure to differ from the issued one: "9999" if the backend issued "0000",
        // otherwise "0000".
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
        // The new password now logs in.
        login("13800000001", "newpass1");
        assertTrue(loggedIn());
    }

    @Test
    public void changePasswordWithSmsCode() {
        backend.login("13800000002");
        ModifyPasswordActivity a = start(ModifyPasswordActivity.class, new Intent());
        type(a, R.id.et_code, smsCode(a, "13800000002"));
        type(a, R.id.et_password, "changed2");
        click(a, R.id.btn_submit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("changed2", backend.server().userByPhone("13800000002").get("password").getAsString());
    }

    @Test
    public void thirdPartyLoginThenBindPhone() {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("isBack", true));
        // Third-party login with an unbound open id goes to the phone-binding screen, and the
        // openid travels in the Intent.
        click(login, R.id.tv_third);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RelationPhoneActivity.class.getName(), next.getComponent().getClassName());
        RelationPhoneActivity a = start(RelationPhoneActivity.class, next);
        type(a, R.id.et_phone, "13900000123");
        type(a, R.id.et_code, smsCode(a, "13900000123"));
        click(a, R.id.btn_next);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_password).getVisibility());
        type(a, R.id.et_password, "bind123");
        type(a, R.id.et_password_again, "bind123");
        click(a, R.id.btn_set_password);
        assertTrue(loggedIn());
        assertEquals("13900000123", pref("userPhone"));
        // Binding finishes both the binding screen and the login screen behind it.
        assertTrue(a.isFinishing() && login.isFinishing());
        assertEquals(next.getStringExtra("openid"), backend.server().userByPhone("13900000123").get("openid").getAsString());
        // The bound open id now logs straight in.
        ((Myapplication) backend.context().getApplicationContext()).isLogin = false;
        click(start(LoginActivity.class, new Intent()), R.id.tv_third);
        assertTrue(loggedIn());
    }

    @Test
    public void loginGateAndExpiredToken() {
        View tab = myTab().getView();
        // The message menu, used while logged out, starts the registration screen as its gate.
        tab.findViewById(R.id.iv_message_menu).performClick();
        Intent gate = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), gate.getComponent().getClassName());
        // A token the backend no longer knows: the change-password call answers "9".
        backend.server().newToken(backend.login("13800000001"));
        ModifyPasswordActivity a = start(ModifyPasswordActivity.class, new Intent());
        type(a, R.id.et_code, smsCode(a, "13800000001"));
        type(a, R.id.et_password, "whatever1");
        click(a, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stale token makes the change-password reply bring up a dialog asking to log in
        // again.
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().contains("重新登录"));
        // Confirming the dialog logs the user out and starts the login screen.
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(loggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
