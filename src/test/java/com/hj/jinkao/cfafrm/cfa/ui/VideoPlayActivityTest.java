/*
 * Plays a stage's videos while every media source reports a length of 60 seconds, and advances the
 * main looper's clock to reach the end of each video. A video that ends moves playback on to the
 * next one, crossing into the next reading when needed. Along the way it saves a watch record per
 * class hour in cfaWatchRecords. The next, previous, download and play buttons are then driven,
 * and their effects are checked on the title, the player state, the records and the stored
 * download path.
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

/** A stage's first video plays, the next follows at its end (into the next reading too), and the watch record is saved. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        // Every media source reports a 60000 ms duration and no preparation delay, so one video
        // ends after 60 seconds of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        backend.login("13800000001");
    }

    /**
     * Looks up the watch record that the backend stored for a class hour.
     */
    private JsonObject record(String classHour) {
        return backend.server().find("cfaWatchRecords", "classHour", classHour);
    }

    private void click(android.view.View v) {
        // Clicks the view, then idles the backend so that any record save or load started by the
        // click has finished.
        v.performClick();
        backend.idle();
    }

    @Test
    public void playsNextAndSavesRecord() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        VideoPlayActivity.start(host, "s1", "1", "CFA一级");
        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        backend.idle();
        assertEquals("1.1 准则概述", a.videoIdText.getText().toString());
        assertTrue(a.aliVodPlayerView.isPlaying());

        // Sixty-one seconds passes the 60-second end of video p1: its record is stored as full
        // with duration 60, and video 1.2 starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        backend.idle();
        assertEquals("1", record("p1").get("isFull").getAsString());
        assertEquals("60", record("p1").get("dura").getAsString());
        assertEquals("1.2 职业行为", a.videoIdText.getText().toString());
        assertTrue(a.aliVodPlayerView.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(a.aliVodPlayerView.isPlaying());
        // Twenty seconds into p2, pressing next saves p2 as not full and jumps into the next
        // reading, 2.1.
        click(a.tvNextBottom);
        assertEquals("21", record("p2").get("playPass").getAsString());
        assertEquals("0", record("p2").get("isFull").getAsString());
        assertEquals("2.1 专业性", a.videoIdText.getText().toString());
        click(a.tvPreBottom);
        assertEquals("1.2 职业行为", a.videoIdText.getText().toString());
        click(a.ivDownloadPlay);
        // The download stores the file path under a preference key built from the class hour, so
        // the key for p2 is cfa_video_p2.
        String path = String.valueOf(SharePreferencesUtil.getData(a, "cfa_video_p2", ""));
        assertTrue(path.endsWith("p2.mp4") && new File(path).exists());
        // The play button pauses the video that was playing.
        click(a.ivPlay);
        assertTrue(!a.aliVodPlayerView.isPlaying());
    }
}
