/*
 * Drives the free-course player activity and the download activity under Robolectric against the
 * stub backend of a BackendRule, with a fixed user logged in before each test. Media playback is
 * faked: every ShadowMediaPlayer reports a 60-second video, and each one created is appended to
 * players, so a test reads the latest one's data source to see what is playing. open builds and
 * sets up the player for a subject and then drains the backend, row and find locate a chapter-list
 * row by its exact text, and record reads back a study record the player saved on the server.
 * Tests go offline or switch between mobile and Wi-Fi by replacing the active NetworkInfo on the
 * ConnectivityManager shadow.
 */
package com.hj.jinkao.cfafrm.my.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.db.dao.ChapterTestCenterDao;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The free-course player with its chapter list, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ChoicenessCoursePlayerTest {

    /**
     * Each test gets its own stub backend; its idle() is called after every step that sends a
     * request, so replies are handled before anything is asserted.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Every media player made, in order. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Runs before each test and sets static ShadowMediaPlayer hooks: MediaInfo(60000, 0) gives
     * every source a 60000 ms length with no preparation delay, which is why idling 61 seconds
     * reaches a video's end.
     */
    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The list keeps creation order, so players.get(players.size() - 1) is the player made
        // most recently.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        backend.login("13800000001");
    }

    /**
     * Subject "11" is the one whose chapter and video titles the tests below assert on.
     */
    private ActivityController<ChoicenessCoursePlayerAliActivity> open() {
        return open("11");
    }

    /**
     * setup() takes the activity through create, start and resume; the following backend.idle()
     * lets the chapter list and its first video load before the controller is returned.
     */
    private ActivityController<ChoicenessCoursePlayerAliActivity> open(String subjectId) {
        Intent intent = new Intent(backend.context(), ChoicenessCoursePlayerAliActivity.class)
                .putExtra("subjectId", subjectId).putExtra("subjectName", "道德与职业标准").putExtra("courseId", "1")
                .putExtra("s1SubjectId", "101").putExtra("s1SubjectName", "CFA一级全科");
        ActivityController<ChoicenessCoursePlayerAliActivity> c = Robolectric.buildActivity(ChoicenessCoursePlayerAliActivity.class, intent).setup();
        backend.idle();
        return c;
    }

    /** The row of the chapter list showing this text. */
    private static View row(RecyclerView list, String text) {
        // A zero measure spec is UNSPECIFIED, and the fixed 3000-pixel-high layout binds rows as
        // children; only rows laid out at that moment are searched, so a row past the bottom
        // yields null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search of a view and its descendants for a TextView whose whole text equals the
     * given text; partial matches do not count.
     */
    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Returns the first record in the server's studyRecords list with this exampointId, or null;
     * callers chain .get on the result, so a missing record fails the test with an exception.
     */
    private JsonObject record(String exampointId) {
        for (JsonElement e : backend.server().list("studyRecords")) {
            if (e.getAsJsonObject().get("exampointId").getAsString().equals(exampointId)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * One run through the player: autoplay of the first video, autoplay of the next at the end,
     * opening another chapter, pausing with progress saved, then submitting a phone number.
     */
    @Test
    public void chapterExpandsVideoPlaysProgressIsSavedPhoneIsSubmitted() {
        ChoicenessCoursePlayerAliActivity a = open().get();
        RecyclerView list = a.findViewById(R.id.rv_course_subject_chapter);
        assertTrue(a.aliVodPlayerView.isPlaying());
        assertEquals("1.1 道德准则概述", a.videoIdText.getText().toString());
        assertNotNull(row(list, "1.2 职业行为"));
        // At its end a video is saved as watched through and the chapter's next one plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        backend.idle();
        assertEquals("1.2 职业行为", a.videoIdText.getText().toString());
        // The saved maxseetime of 60 is the 60000 ms length set in setUp, in seconds.
        assertEquals("60", record("1111").get("maxseetime").getAsString());

        // The header click is followed by backend.idle(), so the chapter's videos are in place
        // before its row is clicked.
        row(list, "第二章 执业行为标准").performClick();
        backend.idle();
        row(list, "2.1 专业性").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.1 专业性", a.videoIdText.getText().toString());
        // After 30 seconds of play, the pause button saves seetime "30" for video 1121.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        a.ivPlay.performClick();
        backend.idle();
        assertFalse(a.aliVodPlayerView.isPlaying());
        assertEquals("30", record("1121").get("seetime").getAsString());

        EditText phone = a.findViewById(R.id.et_phone_num);
        phone.setText("13912345678");
        a.findViewById(R.id.tv_commit).performClick();
        backend.idle();
        // The submitted number appears as the first entry of the server's studyPhones list, and
        // the input box is cleared.
        assertEquals("13912345678", backend.server().list("studyPhones").get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals("", phone.getText().toString());
    }

    @Test
    public void downloadedSubjectPlaysFromTheLocalFile() {
        DownloadActivity d = Robolectric.buildActivity(DownloadActivity.class, new Intent(backend.context(), DownloadActivity.class)
                .putExtra("subjectId", "11").putExtra("subjectName", "道德与职业标准")).setup().get();
        backend.idle();
        // Downloading the whole subject stores video 1111 with state "2" and a non-empty file at
        // its stored path, while 1122 has no state.
        d.findViewById(R.id.tv_download_all).performClick();
        backend.idle();
        String path = new ChapterTestCenterDao(d).getTestPathByTestId("1111");
        assertEquals("2", new ChapterTestCenterDao(d).getStateByTestId("1111"));
        assertTrue(new File(path).length() > 0);
        assertEquals(null, new ChapterTestCenterDao(d).getStateByTestId("1122"));

        ActivityController<ChoicenessCoursePlayerAliActivity> online = open();
        ChoicenessCoursePlayerAliActivity a = online.get();
        assertTrue(a.aliVodPlayerView.isPlaying());
        // Even online, the latest player's source is the downloaded file's path, and the chapter
        // list marks the row "已下载".
        assertEquals(DataSource.toDataSource(path), players.get(players.size() - 1).getDataSource());
        assertNotNull(row(a.findViewById(R.id.rv_course_subject_chapter), "已下载"));
        online.pause().stop().destroy();

        // Offline, a chapter opens from the local copy and its downloaded video plays.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Opened again without a network, the list still comes up and expands from what the first
        // opening stored.
        RecyclerView list = open().get().findViewById(R.id.rv_course_subject_chapter);
        row(list, "第二章 执业行为标准").performClick();
        row(list, "2.1 专业性").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The destroyed activity a serves only as the Context for the DAO lookup of 1121's local
        // path.
        assertEquals(DataSource.toDataSource(new ChapterTestCenterDao(a).getTestPathByTestId("1121")),
                players.get(players.size() - 1).getDataSource());
    }

    /** A subject whose chapters have no videos yet lists them, online and then offline from the local copy. */
    @Test
    public void subjectWithoutVideosListsItsChapters() {
        // Chapter 121 of subject 12 is added to the server with no videos, so the list must show a
        // chapter that has nothing to play.
        JsonObject chapter = new JsonObject();
        chapter.addProperty("chapterId", "121");
        chapter.addProperty("subjectId", "12");
        chapter.addProperty("chapterName", "第一章 即将上线");
        backend.server().list("studyChapters").add(chapter);
        ActivityController<ChoicenessCoursePlayerAliActivity> online = open("12");
        assertNotNull(row(online.get().findViewById(R.id.rv_course_subject_chapter), "第一章 即将上线"));
        online.pause().stop().destroy();

        // The second open of subject 12 has no network, so the chapter can only come from what the
        // first open stored.
        shadowOf((ConnectivityManager) backend.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNotNull(row(open("12").get().findViewById(R.id.rv_course_subject_chapter), "第一章 即将上线"));
    }

    /** With "Wi-Fi only" on, nothing downloads over a mobile network; on Wi-Fi it does. */
    @Test
    public void wifiOnlyHoldsDownloadsOffWifi() {
        // The preference is saved before DownloadActivity is built.
        SharePreferencesUtil.saveData(backend.context(), "is_only_wifi", true);
        DownloadActivity d = Robolectric.buildActivity(DownloadActivity.class, new Intent(backend.context(), DownloadActivity.class)
                .putExtra("subjectId", "201").putExtra("subjectName", "FRM一级全科")).setup().get();
        backend.idle();
        ConnectivityManager cm = (ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On a mobile network the download-all click leaves 20111 without a state; after the
        // switch to Wi-Fi the same click stores it with state "2".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        d.findViewById(R.id.tv_download_all).performClick();
        backend.idle();
        assertEquals(null, new ChapterTestCenterDao(d).getStateByTestId("20111"));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        d.findViewById(R.id.tv_download_all).performClick();
        backend.idle();
        assertEquals("2", new ChapterTestCenterDao(d).getStateByTestId("20111"));
    }

    /** The player's buttons: speed, full screen and back out of it, list, audio only, download page. */
    @Test
    public void playerButtonsDoWhatTheyName() {
        // Checks each player control in turn with the local click helper, which drains only the
        // main looper.
        ChoicenessCoursePlayerAliActivity a = open().get();
        click(a.tvSpeedPlay);
        assertEquals("1.25X", a.tvSpeedPlay.getText().toString());
        assertEquals(1.25f, a.aliVodPlayerView.getSpeed(), 0f);
        assertTrue(a.aliVodPlayerView.isPlaying());
        click(a.ivFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(View.GONE, a.rlBelowInfo.getVisibility());
        click(a.backPlayList);
        assertEquals(View.VISIBLE, a.rlBelowInfo.getVisibility());
        assertFalse(a.isFinishing());
        click(a.ivTopMenu);
        assertEquals(View.GONE, a.rlBelowInfo.getVisibility());
        click(a.ivTopAudio);
        assertEquals(View.VISIBLE, a.ivAudioBg.getVisibility());
        click(a.ivDownloadPlay);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("subjectId"));
    }

    /** Reopened, the list is scrolled to the last watched video's row, inside its chapter. */
    @Test
    @Config(qualifiers = "w360dp-h420dp")
    public void reopenedListShowsTheLastWatchedVideo() {
        // Seeds a study record for user 1001 saying video 1121 of chapter 112 was last watched;
        // time is added as a number, not a string.
        JsonObject r = new JsonObject();
        for (String[] kv : new String[][]{{"userid", "1001"}, {"exampointId", "1121"}, {"chapterId", "112"}, {"subjectId", "11"},
                {"seetime", "5"}, {"maxseetime", "5"}}) r.addProperty(kv[0], kv[1]);
        r.addProperty("time", 1L);
        backend.server().list("studyRecords").add(r);
        // The short screen from this test's @Config means 2.1's row fits only if the list was
        // scrolled to it.
        RecyclerView list = open().get().findViewById(R.id.rv_course_subject_chapter);
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // A row counts only if it holds the text and lies wholly between the list's top and
            // bottom edges.
            shown |= find(v, "2.1 专业性") && v.getTop() >= 0 && v.getBottom() <= list.getHeight();
        }
        assertTrue(shown);
    }

    /**
     * Drains only the main looper, so any request the click sends stays pending on the backend.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
