/*
 * Video player screen for one subject. initView puts the list from createChapterListFragment into
 * fl_content. initListener wraps the player view in PlayerControls, whose callbacks track the
 * furthest point watched and move on to the next video when one ends. Playback starts only when a
 * ChoPlayVideoEvent arrives on the EventBus, which this screen hears between onStart and onStop.
 * mVideo, mIndex and mMaxSeeTime hold the playing video's state. saveRecord reports the position
 * to the list and the backend before a switch, at the end of a video and on pause.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.cfafrm.aliyunplayer.view.PlayerControls;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.cfafrm.my.bean.AutoChangeVideoUpUIEvent;
import com.hj.jinkao.cfafrm.my.bean.ChoPlayVideoEvent;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.cfafrm.my.bean.UpSeeTimeEvent;
import com.hj.jinkao.cfafrm.my.ui.ChoicenessCourseChapterListFragment;
import com.hj.jinkao.cfafrm.my.ui.DownloadActivity;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * A subject's video player: the video on top, the subject's chapter list below (in fl_content).
 * It plays what ChoPlayVideoEvent names, reports progress to the list (UpSeeTimeEvent) and to the
 * backend, and goes on to the chapter's next video by itself (AutoChangeVideoUpUIEvent). The
 * fields are public because ChoicenessCoursePlayerAliActivity's binding, in another package,
 * fills them too.
 */
public class CoursePlayerAliActivity extends BaseActivity implements MyStringCallback {
    public SurfaceView playerSurfaceView;
    public ProgressBar bufferProgressBar;
    public ImageView ivCenterPlay;
    public ImageView backPlayList;
    public TextView videoIdText;
    public ImageView ivDownloadPlay;
    public ImageView ivTopMenu;
    public LinearLayout playerTopLayout;
    public ImageView ivPlay;
    public TextView playDuration;
    public SeekBar skbProgress;
    public TextView videoDuration;
    public ImageView ivFullscreen;
    public TextView tvSpeedPlay;
    public TextView tvDefinition;
    public LinearLayout playerBottomLayout;
    public com.hj.jinkao.cfafrm.widgets.VerticalSeekBar volumeSeekBar;
    public LinearLayout volumeLayout;
    public TextView subtitleText;
    public RelativeLayout rlPlay;
    public RelativeLayout rlBelowInfo;
    public LinearLayout activityCoursePlayer;
    public ImageView ivTopAudio;
    public ImageView ivAudioBg;
    public FrameLayout flContent;
    /**
     * The player view that PlayerControls drives. CoursePlayerActivity assigns it in its findView
     * from its own layout.
     */
    public AliVodPlayerView aliVodPlayerView;

    /**
     * Set from the intent in onCreate. Protected so a subclass can use them, as
     * CoursePlayerActivity does with mSubjectName for its title.
     */
    protected String mSubjectId;
    protected String mSubjectName;
    protected String mSubjectHtml;
    /**
     * The event of the playing video. It is null until the first ChoPlayVideoEvent, and saveRecord
     * and onProgress do nothing while it is null.
     */
    private ChoPlayVideoEvent mVideo;
    /** Index of the playing video in its chapter. */
    private int mIndex;
    /** Furthest point reached in the playing video, in seconds. */
    private long mMaxSeeTime;
    private boolean isFullScreen;
    private boolean isAudioOnly;
    /**
     * rlPlay's height before full screen, put back when full screen ends.
     */
    private int mPlayHeight;
    /**
     * Reports download state and local file paths for playNext.
     */
    private ChapterTestCenterDao mDao;
    /**
     * Built in initListener. OnClick, the event handler and the lifecycle methods call it without
     * a null check.
     */
    private PlayerControls mControls;

    public static void start(Context context, String subjectId, String subjectName, String subjectHtml) {
        Intent intent = new Intent(context, CoursePlayerAliActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjectHtml", subjectHtml);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubjectId = getIntent().getStringExtra("subjectId");
        mSubjectName = getIntent().getStringExtra("subjectName");
        mSubjectHtml = getIntent().getStringExtra("subjectHtml");
        setContentView(R.layout.activity_course_player_ali);
    }

    /**
     * The chapter list shown below the video.
     */
    protected Fragment createChapterListFragment() {
        // The six trailing arguments are empty strings. Protected so a subclass can supply a
        // different list.
        return ChoicenessCourseChapterListFragment.newInstance(mSubjectId, mSubjectName, mSubjectHtml, "", "", "", "", "", "");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mDao = new ChapterTestCenterDao(this);
        videoIdText.setText(mSubjectName);
        // Uses replace, not add, so fl_content holds a single list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, createChapterListFragment()).commit();
    }

    @Override
    protected void initListener() {
        mControls = new PlayerControls(this, aliVodPlayerView, new PlayerControls.Host() {
            @Override
            public void onProgress(int positionMs) {
                // Reports only forward progress: the position, cut to whole seconds, must pass the
                // stored maximum. With a maximum of 30, position 31500 ms gives 31 and posts,
                // while 30900 ms gives 30 and posts nothing. Seeking back therefore posts nothing.
                if (mVideo != null && positionMs / 1000 > mMaxSeeTime) {
                    mMaxSeeTime = positionMs / 1000;
                    EventBus.getDefault().post(new UpSeeTimeEvent(mIndex, mMaxSeeTime, -1));
                }
            }

            @Override
            public void onCompletion() {
                // Saves the finished video before playNext posts the event that replaces mVideo.
                saveRecord();
                playNext();
            }
        });
    }

    /**
     * Plays the video the chapter list names, from where the user stopped last time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChoPlayVideoEvent event) {
        // Saves the video being left before its state is overwritten. Nothing is saved when no
        // video is playing.
        saveRecord();
        mVideo = event;
        // Finds the video in its chapter by exampoint ID. With no chapter or no match, index 0
        // stays; with duplicate IDs, the last match wins.
        mIndex = 0;
        List<CourseSubjectChapterVideosBean> videos = event.getChapter() == null ? null : event.getChapter().getSubItems();
        for (int i = 0; videos != null && i < videos.size(); i++) {
            if (videos.get(i).getExampointId().equals(event.getExampointId())) {
                mIndex = i;
            }
        }
        // The stored maximum and the start point arrive as strings, and toLong turns null or
        // non-numeric ones into 0, which starts the video at the beginning. A seetime of "90"
        // starts playback at 90000 ms.
        mMaxSeeTime = toLong(event.getMaxSeetime());
        videoIdText.setText(event.getVideoName());
        // A downloaded video plays from its file path; any other plays by its video ID.
        mControls.play(event.isLocal() ? event.getLocalPath() : event.getAliVideoId(), (int) toLong(event.getSeetime()) * 1000);
    }

    /**
     * After a video ends, the next one of its chapter plays, from a downloaded file if there is
     * one; the last video of a chapter, or one the user may not watch, ends playing.
     */
    private void playNext() {
        List<CourseSubjectChapterVideosBean> videos = mVideo.getChapter() == null ? null : mVideo.getChapter().getSubItems();
        int next = mIndex + 1;
        // Stops with no chapter list, after the chapter's last video (mIndex 4 of 5 gives next 5,
        // which equals the size), or when the next video has no video ID.
        if (videos == null || next >= videos.size() || videos.get(next).getAlivid() == null || "".equals(videos.get(next).getAlivid())) {
            return;
        }
        CourseSubjectChapterVideosBean v = videos.get(next);
        // A download state of "2" counts as downloaded, and then the file path from the same table
        // is passed.
        boolean isLocal = "2".equals(mDao.getStateByTestId(v.getExampointId()));
        // Tells the list to move its selection first. The play event then returns to
        // onEventMainThread, starting at "0" seconds with the next video's stored maximum.
        EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(next));
        EventBus.getDefault().post(new ChoPlayVideoEvent(v.getExampointId(), "", v.getExampointName(), "0", v.getMaxseetime(),
                mVideo.getChapter(), isLocal, isLocal ? mDao.getTestPathByTestId(v.getExampointId()) : "", v.getAlivid()));
    }

    /**
     * Tells the list and the backend where the user is in the playing video.
     */
    private void saveRecord() {
        // Needs a playing video and a prepared player; without both there is no position to read.
        if (mVideo == null || !aliVodPlayerView.isPrepared()) {
            return;
        }
        mControls.showProgress();
        // Position in whole seconds. It goes with mMaxSeeTime to the list and to the backend, and
        // the backend reply reaches this activity's empty callbacks.
        long seeTime = aliVodPlayerView.getCurrentPosition() / 1000;
        EventBus.getDefault().post(new UpSeeTimeEvent(mIndex, mMaxSeeTime, seeTime));
        // A video with no chapter is saved with an empty chapter ID.
        String chapterId = mVideo.getChapter() == null ? "" : mVideo.getChapter().getmChapterId();
        NetworkRequestAPI.saveVideoRecord(this, mSubjectId, chapterId, mVideo.getExampointId(), String.valueOf(seeTime),
                String.valueOf(mMaxSeeTime), this);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_center_play:
            case R.id.iv_play:
                if (mControls.playOrPause()) {
                    saveRecord();
                }
                break;
            case R.id.backPlayList:
                // The player's back button leaves full screen first, and closes the screen only
                // from the normal layout, as onBackPressed does.
                if (isFullScreen) {
                    setFullScreen(false);
                } else {
                    finish();
                }
                break;
            case R.id.iv_download_play:
                DownloadActivity.start(this, mSubjectId, mSubjectName);
                break;
            case R.id.iv_top_menu:
                rlBelowInfo.setVisibility(rlBelowInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_fullscreen:
                setFullScreen(!isFullScreen);
                break;
            case R.id.tv_speed_play:
            case R.id.tv_definition:
                mControls.onClick(view);
                break;
            case R.id.iv_top_audio:
                isAudioOnly = !isAudioOnly;
                // Audio-only mode just shows or hides ivAudioBg over the video here; playback
                // itself is not changed.
                ivAudioBg.setVisibility(isAudioOnly ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    private void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams params = rlPlay.getLayoutParams();
        if (fullScreen) {
            // Stores the height only when entering full screen, so mPlayHeight keeps the normal
            // layout's height for the way back.
            mPlayHeight = params.height;
        }
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : mPlayHeight;
        rlPlay.setLayoutParams(params);
        rlBelowInfo.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            setFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only the screen in front listens, so a player opened over another one plays alone.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses first so the saved position is where playback stopped.
        mControls.pause();
        saveRecord();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        mControls.release();
        super.onDestroy();
    }

    /**
     * Null or non-numeric text, such as "" or "12.5", gives 0 instead of throwing.
     */
    private static long toLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Progress is saved quietly: replies to it change nothing on screen.
     */
    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {

    }

    @Override
    public void onError(int requestID, String message) {

    }

    @Override
    public void onAfter(int requestID) {

    }
}
