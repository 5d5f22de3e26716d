/*
 * Tests the My tab fragment and the screens it leads to: settings and log out, about, profile
 * editing, and two web page screens. myTab() supplies the tab's fragment, and each click on it is
 * judged by the activity it starts or the dialog it shows. Settings are read back from shared
 * preferences. The profile test checks the tab, preferences and the backend's user record after
 * one save.
 */
package com.hj.jinkao.cfafrm.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.WebViewActivity;
import com.hj.jinkao.cfafrm.login.ui.LoginActivity;
import com.hj.jinkao.cfafrm.main.ui.ConsultationNewActivity;
import com.hj.jinkao.cfafrm.main.ui.LearningCircleTwoLevelActivity;
import com.hj.jinkao.cfafrm.my.ui.AboutUsActivity;
import com.hj.jinkao.cfafrm.my.ui.AppSetActivity;
import com.hj.jinkao.cfafrm.my.ui.CommonFileListActivity;
import com.hj.jinkao.cfafrm.my.ui.FeedBackActivity;
import com.hj.jinkao.cfafrm.my.ui.MyAskQuestion;
import com.hj.jinkao.cfafrm.my.ui.SetMyInfoActivity;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;
import com.jinkaoedu.commonlibrary.widgets.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The My tab, settings and log out, about, profile, web pages. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends ScreenTest {
    /**
     * Fails unless the latest dialog is showing, then returns its message text; only the newest
     * dialog is read, so each call checks the one the previous click opened.
     */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void myTabShowsNicknameAndEachRowOpensItsScreen() {
        backend.login("13800000002");
        View root = myTab().getView();
        // The second account's nickname as shown is 0002.
        assertEquals("0002", ((TextView) root.findViewById(R.id.tv_nick_name)).getText().toString());
        Activity host = (Activity) root.getContext();
        // ids and screens are parallel arrays, so ids[i] must start screens[i] and both must keep
        // the same length and order. Each getNextStartedActivity call consumes one intent, so
        // every pass reads only what its own click started.
        int[] ids = {R.id.iv_set_menu, R.id.iv_message_menu, R.id.civ_my_head, R.id.rl_my_data, R.id.rl_my_ask_question,
                R.id.rl_feedback, R.id.rl_abourt_as};
        Class<?>[] screens = {AppSetActivity.class, LearningCircleTwoLevelActivity.class, SetMyInfoActivity.class,
                CommonFileListActivity.class, MyAskQuestion.class, FeedBackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(root.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        // Sharing and consulting open dialogs instead of screens; the share dialog holds the app's
        // download link.
        click(root.findViewById(R.id.rl_share_app));
        assertTrue(dialogText().contains("http://shop.edu-app.example/appdws/index.htm"));
        click(root.findViewById(R.id.rl_consult));
        assertTrue(dialogText().contains("我的页面"));
    }

    @Test
    public void loggedOutAvatarOpensLogin() {
        // No login here, so the avatar leads to login instead of the profile screen it opens for a
        // logged-in user.
        View root = myTab().getView();
        click(root.findViewById(R.id.civ_my_head));
        assertEquals(LoginActivity.class.getName(),
                shadowOf((Activity) root.getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wifiSwitchSurvivesRestartAndAgreementOpens() {
        backend.login("13800000001");
        AppSetActivity set = start(AppSetActivity.class, null);
        // The switch writes its state to preferences at once, so a newly started settings screen
        // reads it back as opened.
        click(set.findViewById(R.id.sv_is_wifi));
        assertTrue((Boolean) SharePreferencesUtil.getData(set, "is_only_wifi", false));
        assertTrue(((SwitchView) start(AppSetActivity.class, null).findViewById(R.id.sv_is_wifi)).isOpened());
        click(set.findViewById(R.id.tv_agreement));
        Intent web = shadowOf(set).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The agreement is a bundled asset page shown in the shared web view screen.
        assertEquals("file:///android_asset/kaoShi.html", web.getStringExtra("url"));
    }

    @Test
    public void logOutClearsSessionButFirstOpenAndOpensLogin() {
        backend.login("13800000001");
        // The wifi flag is set true first so the test can see log out reset it.
        SharePreferencesUtil.saveData(backend.context(), "is_only_wifi", true);
        AppSetActivity set = start(AppSetActivity.class, null);
        click(set.findViewById(R.id.btn_exit));
        assertEquals("", SharePreferencesUtil.getData(set, "token", ""));
        assertEquals("", SharePreferencesUtil.getData(set, "userNikeName", ""));
        assertFalse((Boolean) SharePreferencesUtil.getData(set, "is_only_wifi", false));
        // Passing true as the default makes this fail if first_open were left unset; log out must
        // write it as false.
        assertFalse((Boolean) SharePreferencesUtil.getData(set, "first_open", true));
        // The application's in-memory login flag is cleared as well as preferences.
        assertFalse(((Myapplication) set.getApplicationContext()).isLogin);
        assertTrue(set.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutUsActivity about = start(AboutUsActivity.class, null);
        // Two spaces separate the app name from its version.
        assertEquals(about.getString(R.string.app_name) + "  V1.0", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        click(about.findViewById(R.id.tv_agreement));
        assertEquals("file:///android_asset/kaoShi.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void nicknameAndAvatarChangeShowOnMyTab() throws Exception {
        backend.login("13800000001");
        View root = myTab().getView();
        click(root.findViewById(R.id.civ_my_head));
        SetMyInfoActivity info = follow((Activity) root.getContext(), SetMyInfoActivity.class);
        // Tapping the avatar starts an image picker for result.
        click(info.findViewById(R.id.civ_set_head));
        File img = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // The bytes begin like a PNG header, yet the upload is later stored under a .jpg URL.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(img)));
        ((EditText) info.findViewById(R.id.edt_nick_name)).setText("新昵称");
        click(info.findViewById(R.id.mybar_tv_menu));
        // The save goes to the backend; idle lets the reply return before the tab is read.
        backend.idle();
        assertTrue(info.isFinishing());
        assertEquals("新昵称", ((TextView) root.findViewById(R.id.tv_nick_name)).getText().toString());
        String avatar = (String) SharePreferencesUtil.getData(info, "userHeadImg", "");
        // The stored avatar URL points at the backend's files path and ends in .jpg, whatever the
        // picked file was called.
        assertTrue(avatar.startsWith(backend.server().baseUrl() + "files/") && avatar.endsWith(".jpg"));
        assertEquals("新昵称", backend.server().userByPhone("13800000001").get("nickname").getAsString());
        // The backend's user record changed too, away from the fixture's avatar.
        assertNotEquals("avatar1.png", backend.server().userByPhone("13800000001").get("avatar").getAsString());
    }

    @Test
    public void messagePageLoadsSendsReplyAndCloses() {
        // Both web screens take their page and title from the url and title extras.
        LearningCircleTwoLevelActivity page = start(LearningCircleTwoLevelActivity.class,
                new Intent().putExtra("url", "http://example.test/msg.html").putExtra("title", "消息"));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://example.test/msg.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("消息", ((TextView) page.findViewById(R.id.mybar_tv_title)).getText().toString());
        ((EditText) page.findViewById(R.id.edt_replay)).setText("谢谢老师");
        click(page.findViewById(R.id.iv_send));
        // A reply reaches the page by loading a javascript: URL that calls reply with the typed
        // text, and the input is then emptied.
        assertEquals("javascript:reply(\"谢谢老师\")", shadowOf(web).getLastLoadedUrl());
        assertEquals("", ((EditText) page.findViewById(R.id.edt_replay)).getText().toString());
        // The message page closes through its close icon, the banner page below through its back
        // icon.
        click(page.findViewById(R.id.mybar_iv_close));
        assertTrue(page.isFinishing());

        ConsultationNewActivity banner = start(ConsultationNewActivity.class,
                new Intent().putExtra("title", "活动").putExtra("url", "http://example.test/a.html"));
        assertEquals("http://example.test/a.html", shadowOf((WebView) banner.findViewById(R.id.wv_consultation_info)).getLastLoadedUrl());
        assertEquals("活动", ((TextView) banner.findViewById(R.id.mybar_tv_title)).getText().toString());
        click(banner.findViewById(R.id.mybar_iv_back));
        assertTrue(banner.isFinishing());
    }
}
