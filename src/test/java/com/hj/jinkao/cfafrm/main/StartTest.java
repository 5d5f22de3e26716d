/*
 * Exercises the launch ad screen: its countdown, a back press and a tap on the image, plus how the
 * main screen stores and then opens the ad. The ad travels through shared preferences under one
 * key: the main screen writes it, the ad screen reads it, and a test can overwrite it directly.
 * Time is advanced by idling the main looper for set durations, so each assertion sees the
 * countdown at a known second.
 */
package com.hj.jinkao.cfafrm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.WebViewActivity;
import com.hj.jinkao.cfafrm.login.ui.AdInfoActivity;
import com.hj.jinkao.cfafrm.main.bean.AdImgInfoBean;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The launcher's ad splash: the stored ad, the countdown to the main screen, a tap on the ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The main screen stores the backend's ad; the next start shows it and counts 3-2-1-0 into main. */
    @Test
    public void storedAdShowsThenCountdownOpensMain() throws Exception {
        // Running main once and then destroying it is what puts the backend's ad into preferences
        // for the ad screen to read.
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        backend.idle();
        main.pause().stop().destroy();
        // The stored value is the reply as JSON text; parsing it back shows the image URL came
        // from the backend's file.
        AdImgInfoBean stored = JsonUtils.GsonToBean((String) SharePreferencesUtil.getData(backend.context(), "ad_img_info", ""), AdImgInfoBean.class);
        assertEquals(backend.server().fileUrl("start_ad.png"), stored.getResult().getImgUrl());

        AdInfoActivity ad = Robolectric.buildActivity(AdInfoActivity.class).setup().get();
        ImageView image = ad.findViewById(R.id.iv_ad);
        // The image appears only after real time passes, so the loop idles the main looper and
        // sleeps 10 ms per pass until the drawable is set or five seconds run out.
        for (long end = System.currentTimeMillis() + 5000; image.getDrawable() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("the stored ad image is shown", image.getDrawable());
        TextView tip = ad.findViewById(R.id.tv_tip);
        // At one second the tip shows 3, at three seconds 1, and only at four seconds does main
        // start, so main opens on the tick after 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3推广信息", tip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1推广信息", tip.getText().toString());
        assertNull(shadowOf(ad).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        // The timed path carries no openAD extra; only the tap sets it.
        assertNull(next.getStringExtra("openAD"));
        assertTrue(ad.isFinishing());
    }

    /** Back during the countdown leaves the app: no later tick opens main. */
    @Test
    public void backDuringCountdownOpensNothing() {
        ActivityController<AdInfoActivity> ad = Robolectric.buildActivity(AdInfoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back followed by destroy must cancel pending ticks; five idle seconds cover every
        // remaining tick of the four-second countdown.
        ad.get().onBackPressed();
        ad.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(ad.get()).getNextStartedActivity());
    }

    /** A tap opens main at once with openAD=1, stops the countdown, and main opens the ad's page. */
    @Test
    public void tapOnAdOpensMainWithTheAdPage() {
        AdInfoActivity ad = Robolectric.buildActivity(AdInfoActivity.class).setup().get();
        ad.findViewById(R.id.iv_ad).performClick();
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("openAD"));
        // Five seconds is past the countdown's end, so any surviving tick would have started a
        // second activity by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the countdown no longer opens main", shadowOf(ad).getNextStartedActivity());

        // Replaces the stored ad with one whose link points at a served page, so the page main
        // opens can be matched exactly.
        SharePreferencesUtil.saveData(backend.context(), "ad_img_info",
                "{\"stateCode\":\"success\",\"result\":{\"imgUrl\":\"a.png\",\"link\":\"" + backend.server().fileUrl("start_ad.html") + "\",\"title\":\"推广\"}}");
        // Building main with the tap's intent hands it openAD=1, which makes it start the web view
        // screen on the stored link.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, next).setup().get();
        backend.idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.server().fileUrl("start_ad.html"), page.getStringExtra("url"));
    }
}
