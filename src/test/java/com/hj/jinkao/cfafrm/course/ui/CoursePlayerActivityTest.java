/*
 * Starts the course player through its own start() Intent for the free subject 11, with every
 * video 60 seconds long, and checks the title, that playback runs and the first video's name.
 */
package com.hj.jinkao.cfafrm.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The course player started by its Intent plays its subject's first video from the backend. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void playsTheSubjectsVideo() {
        // The 60-second length with no preparation delay lets the player report playing right
        // after setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        backend.login("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).get();
        // The third argument is left empty here.
        CoursePlayerActivity.start(host, "11", "道德与职业标准", "");
        CoursePlayerActivity a = Robolectric.buildActivity(CoursePlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        backend.idle();
        assertEquals("道德与职业标准", ((TextView) a.findViewById(R.id.mybar_tv_title)).getText().toString());
        assertTrue(a.aliVodPlayerView.isPlaying());
        assertEquals("1.1 道德准则概述", a.videoIdText.getText().toString());
    }
}
