/*
 * Drives a three-level catalogue of modules, readings and points with one playing video. The
 * loaded lists live in mModles, mReads and mPoints, and the current place in mModleIndex,
 * mReadIndex and mIndex. Nearly every step is routed through EventBus back to this same activity:
 * a handler posts the next event instead of calling the next step. List loading, playing, saving
 * progress and downloading therefore all pass through the onEventMainThread handlers.
 * PlayerControls wraps the player and reports progress and completion through its Host callbacks,
 * while mVideo supplies the id and furthest position sent with each saved record.
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.cfafrm.aliyunplayer.view.PlayerControls;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListModleBean;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.cfafrm.cfa.contract.VideoListContract;
import com.hj.jinkao.cfafrm.cfa.event.CfaDownFinishEvent;
import com.hj.jinkao.cfafrm.cfa.event.DownloadVideoEvent;
import com.hj.jinkao.cfafrm.cfa.event.GetPointByModleIdRequestEvent;
import com.hj.jinkao.cfafrm.cfa.event.GetReadingByModleIdRequestEvent;
import com.hj.jinkao.cfafrm.cfa.event.PlayNextVideoEvent;
import com.hj.jinkao.cfafrm.cfa.event.PlayPreVideoEvent;
import com.hj.jinkao.cfafrm.cfa.event.PlayVideoEventMessage;
import com.hj.jinkao.cfafrm.cfa.event.PlayVideoOnclickEvent;
import com.hj.jinkao.cfafrm.cfa.event.SaveLearnVideoRecourdEvent;
import com.hj.jinkao.cfafrm.cfa.event.UpdeateVideoPathEvent;
import com.hj.jinkao.cfafrm.cfa.presenter.VideoListPresenter;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.hj.jinkao.cfafrm.widgets.VerticalSeekBar;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The CFA video player. It loads the stage's modules, the first module's readings and the first
 * reading's points (the Get*RequestEvents ask for each level), lists the points under the video
 * and plays the first one. A tapped point or the pre/next buttons pick the video
 * (PlayVideoOnclickEvent), which is played through PlayVideoEventMessage from where the user
 * stopped, from a downloaded file when there is one. At a video's end the record is saved
 * (SaveLearnVideoRecourdEvent) and PlayNextVideoEvent goes on: to the next point, else the next
 * reading's or module's first one (the WithNext preloads); PlayPreVideoEvent goes back likewise.
 * Pausing and leaving save the record too. Download (DownloadVideoEvent) keeps the file and its
 * path (UpdeateVideoPathEvent, CfaDownFinishEvent). The picture is drawn by the app's player view.
 */
public class VideoPlayActivity extends BaseActivity implements VideoListContract.View {
    SurfaceView playerSurfaceView;
    ImageView ivAudioBg;
    TextView tvPmd;
    LinearLayout llPmd;
    ProgressBar bufferProgressBar;
    ImageView ivCenterPlay;
    ImageView backPlayList;
    TextView videoIdText;
    ImageView ivDownloadPlay;
    TextView tvSpeedPlay;
    TextView tvDefinition;
    ImageView ivTopAudio;
    ImageView ivTopMenu;
    LinearLayout playerTopLayout;
    TextView tvPre;
    TextView tvNext;
    ImageView ivPlay;
    TextView playDuration;
    SeekBar skbProgress;
    TextView videoDuration;
    ImageView ivFullscreen;
    LinearLayout playerBottomLayout;
    VerticalSeekBar volumeSeekBar;
    LinearLayout volumeLayout;
    TextView subtitleText;
    ImageView ivLock;
    RelativeLayout rlPlay;
    MytitleBar mybar;
    TextView tvPreBottom;
    TextView tvNextBottom;
    ImageView ivExamBg;
    AliVodPlayerView aliVodPlayerView;

    private VideoListPresenter mPresenter;
    private String mStageId;
    /**
     * Never null: it starts empty, and a null answer is replaced by an empty list.
     */
    private List<VideoListModleBean> mModles = new ArrayList<>();
    private List<VideoListReadsBean> mReads = new ArrayList<>();
    /**
     * Final because the adapter is built on this very list. It is cleared and refilled in place so
     * notifyDataSetChanged sees the new points.
     */
    private final List<VideoListVideosBean> mPoints = new ArrayList<>();
    /**
     * Which module the readings in mReads came from, and which reading the points in mPoints came
     * from. The pre/next handlers move these before the requested list arrives.
     */
    private int mModleIndex;
    private int mReadIndex;
    /**
     * Row of mPoints now playing; -1 while none is, as after a list reload, which also removes the
     * row highlight.
     */
    private int mIndex = -1;
    private BaseQuickAdapter<VideoListVideosBean, BaseViewHolder> mAdapter;
    /**
     * Message of the video now playing. It is null until the first one starts, and saveRecord and
     * the record handler do nothing while it is null.
     */
    private PlayVideoEventMessage mVideo;
    private boolean mFull;
    private boolean mLocked;
    private PlayerControls mControls;

    /**
     * The videos of the stage stageId, modules of type modleType.
     */
    public static void start(Context context, String stageId, String modleType, String title) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("stageId", stageId);
        intent.putExtra("modleType", modleType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; the stage id is reused for the first catalogue request and for each
        // download event.
        mStageId = getIntent().getStringExtra("stageId");
        setContentView(R.layout.activity_video_play);
    }

    @Override
    protected void findView() {
        aliVodPlayerView = (AliVodPlayerView) findViewById(R.id.alivod_player);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initLoadingDialog("数据加载中...");
        mybar.setTitleText(getIntent().getStringExtra("title"));
        tvPmd.setText(String.valueOf(SharePreferencesUtil.getData(this, "userPhone", "")));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The row whose position equals mIndex is drawn in the accent colour, e.g. with mIndex 2
        // the third row; every other row uses the normal font colour.
        mAdapter = new BaseQuickAdapter<VideoListVideosBean, BaseViewHolder>(android.R.layout.simple_list_item_1, mPoints) {
            @Override
            protected void convert(BaseViewHolder helper, VideoListVideosBean item) {
                helper.setText(android.R.id.text1, item.getPointName());
                helper.setTextColor(android.R.id.text1, getResources().getColor(
                        helper.getLayoutPosition() == mIndex ? R.color.colorAccent : R.color.font_normal));
            }
        };
        // A tap only posts the row position, so taps, pre/next and list loads all start playback
        // through the same PlayVideoOnclickEvent handler.
        mAdapter.setOnItemClickListener((adapter, view, position) -> EventBus.getDefault().post(new PlayVideoOnclickEvent(position)));
        list.setAdapter(mAdapter);
        ((FrameLayout) findViewById(R.id.fl_content)).addView(list);
        mPresenter = new VideoListPresenter(this, this);
        // Starts the chain: showAllModles asks for the first module's readings and showReadings
        // for the first reading's points, whose first entry is then played.
        mPresenter.getAllModleWithOneModleVideos(mStageId, getIntent().getStringExtra("modleType"));
    }

    @Override
    protected void initListener() {
        mControls = new PlayerControls(this, aliVodPlayerView, new PlayerControls.Host() {
            @Override
            public void onProgress(int positionMs) {
                // Keeps the furthest point reached, in whole seconds. At 65400 ms with a furthest
                // point of 60, 65.4 > 60, so it becomes 65; it never moves back here.
                if (mVideo != null && positionMs / 1000f > mVideo.getMaxseetime()) {
                    mVideo.setMaxseetime(positionMs / 1000);
                }
            }

            @Override
            public void onCompletion() {
                // A finished video is recorded with isFull "1", which stores its full duration as
                // the position, before moving on.
                saveRecord("1", false);
                EventBus.getDefault().post(new PlayNextVideoEvent());
            }
        });
    }

    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_center_play:
            case R.id.iv_play:
                // A record is saved only when playOrPause returns true.
                if (mControls.playOrPause()) {
                    saveRecord("0", false);
                }
                break;
            case R.id.backPlayList:
                // In full screen the back control first leaves full screen, like onBackPressed;
                // otherwise it closes the player.
                if (mFull) {
                    setFull(false);
                } else {
                    finish();
                }
                break;
            case R.id.iv_download_play:
                // Needs a selected point; mIndex is -1 before the first play and after each list
                // reload.
                if (mIndex >= 0) {
                    // The point id travels as the event's ccId, which names the file and the path
                    // key. The index is used later to look up the URL, so the list must not change
                    // before the event is handled.
                    EventBus.getDefault().post(new DownloadVideoEvent(mStageId, mPoints.get(mIndex).getPointId(), mIndex,
                            mPoints.get(mIndex).getPointName()));
                }
                break;
            case R.id.tv_speed_play:
            case R.id.tv_definition:
                mControls.onClick(view);
                break;
            case R.id.iv_top_audio:
                ivAudioBg.setVisibility(ivAudioBg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_top_menu:
                // Shows or hides the area below the video that holds the point list.
                View list = findViewById(R.id.rl_below_info);
                list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_pre:
            case R.id.tv_pre_bottom:
                EventBus.getDefault().post(new PlayPreVideoEvent());
                break;
            case R.id.tv_next:
            case R.id.tv_next_bottom:
                EventBus.getDefault().post(new PlayNextVideoEvent());
                break;
            case R.id.iv_fullscreen:
                setFull(!mFull);
                break;
            case R.id.iv_lock:
                // Locked, the player's control bars hide until unlocked.
                mLocked = !mLocked;
                playerTopLayout.setVisibility(mLocked ? View.GONE : View.VISIBLE);
                playerBottomLayout.setVisibility(mLocked ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /** Full screen: landscape, the video alone, with the in-player previous/next. */
    private void setFull(boolean full) {
        mFull = full;
        setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Parts of the portrait layout are hidden in full screen. The in-player pre/next are shown
        // only then, and the bottom ones only in portrait.
        int in = full ? View.GONE : View.VISIBLE;
        mybar.setVisibility(in);
        findViewById(R.id.rl_below_info).setVisibility(in);
        tvPreBottom.setVisibility(in);
        tvNextBottom.setVisibility(in);
        tvPre.setVisibility(full ? View.VISIBLE : View.GONE);
        tvNext.setVisibility(full ? View.VISIBLE : View.GONE);
    }

    /** Asks for the playing video's record to be saved: position and furthest point in seconds. */
    private void saveRecord(String isFull, boolean isExit) {
        // Nothing is saved before a video is chosen or before the player is prepared.
        if (mVideo == null || !aliVodPlayerView.isPrepared()) {
            return;
        }
        mControls.showProgress();
        // With isFull "1" the position is the whole duration, e.g. 300000 ms gives "300";
        // otherwise it is the current position. Both are cut to whole seconds.
        int position = "1".equals(isFull) ? aliVodPlayerView.getDuration() : aliVodPlayerView.getCurrentPosition();
        // The furthest point is raised to the saved position but never lowered, so replaying an
        // early part keeps the earlier maximum.
        mVideo.setMaxseetime(Math.max(mVideo.getMaxseetime(), position / 1000));
        // Posted rather than handled directly. When this runs inside another handler, the save is
        // delivered after that handler ends, still with the mVideo that was current then.
        EventBus.getDefault().post(new SaveLearnVideoRecourdEvent(String.valueOf(position / 1000),
                String.valueOf((int) mVideo.getMaxseetime()), isFull, isExit));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveLearnVideoRecourdEvent event) {
        if (mVideo != null) {
            // The record is stored under the id of mVideo as it is at delivery time.
            mPresenter.saveUserSeeCfaCourseRecord(mVideo.getVideoId(), event.getCurrentPlayPosition(), event.getMaxseetime(), event.isFull());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetReadingByModleIdRequestEvent event) {
        // Posted by showAllModles with the first module's id.
        mPresenter.getAllReadingsByModleId(event.getModleId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetPointByModleIdRequestEvent event) {
        // Posted by showReadings with the first reading's id, which this event carries.
        mPresenter.getAllPointsByReadingId(event.getReadingId());
    }

    /**
     * Plays the index-th point of the list shown, saving the record of the one playing first (here,
     * as events posted while one is delivered wait for it to end).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoOnclickEvent event) {
        if (aliVodPlayerView.isPlaying()) {
            saveRecord("0", false);
        }
        // The index must lie inside mPoints. Each poster either checks it against the list size or
        // takes an adapter row.
        VideoListVideosBean v = mPoints.get(event.getVideoIndex());
        mIndex = event.getVideoIndex();
        mAdapter.notifyDataSetChanged();
        // A download stores its path under "cfa_video_" plus the point id. The local file is used
        // only when such a path is stored and the file still exists; otherwise the point's URL is
        // streamed.
        String local = String.valueOf(SharePreferencesUtil.getData(this, "cfa_video_" + v.getPointId(), ""));
        boolean isLocal = !local.isEmpty() && new File(local).exists();
        // Posted after the record save, so the queue delivers the save while mVideo still names
        // the old video.
        EventBus.getDefault().post(new PlayVideoEventMessage(isLocal, v.getPointId(), isLocal ? local : v.getVideoUrl(), v.getPlaypass(),
                v.getMaxseetime(), v.getPointName()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEventMessage event) {
        mVideo = event;
        videoIdText.setText(event.getVideoName());
        // Playback starts at the stored playpass, given in seconds and passed on in milliseconds:
        // 90 becomes 90000.
        mControls.play(event.getVideoPath(), event.getPlaypass() * 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayNextVideoEvent event) {
        // Goes to the next row when there is one, else the next reading, else the next module,
        // loaded with the WithNext requests. E.g. with 3 points and mIndex 2, the first test fails
        // and reading mReadIndex + 1 is loaded.
        if (mIndex + 1 < mPoints.size()) {
            EventBus.getDefault().post(new PlayVideoOnclickEvent(mIndex + 1));
        } else if (mReadIndex + 1 < mReads.size()) {
            // The index moves before the answer arrives. mIndex stays on the old row until
            // showPointsAndPlay resets it.
            mPresenter.getAllPointsByReadingIdWithNext(mReads.get(++mReadIndex).getReadingId());
        } else if (mModleIndex + 1 < mModles.size()) {
            // mReadIndex goes back to 0 only when showReadingsWithNext receives this module's
            // readings.
            mPresenter.getAllReadingsByModleIdWithNext(mModles.get(++mModleIndex).getModleId());
        } else {
            showMessage("已经是最后一个视频");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayPreVideoEvent event) {
        // Mirrors the next handler: the previous row, else the previous reading, else the previous
        // module. These are loaded with the WithPre requests, whose callbacks pick the last entry.
        if (mIndex > 0) {
            EventBus.getDefault().post(new PlayVideoOnclickEvent(mIndex - 1));
        } else if (mReadIndex > 0) {
            mPresenter.getAllPointsByReadingIdWithPre(mReads.get(--mReadIndex).getReadingId());
        } else if (mModleIndex > 0) {
            mPresenter.getAllReadingsByModleIdWithPre(mModles.get(--mModleIndex).getModleId());
        } else {
            showMessage("已经是第一个视频");
        }
    }

    /** Downloads the point's video into the app's files, unless only Wi-Fi may be used and this is not Wi-Fi. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DownloadVideoEvent event) {
        // The preference holds a Boolean, false when unset; having no active network counts as not
        // Wi-Fi.
        if ((Boolean) SharePreferencesUtil.getData(this, "is_only_wifi", false)) {
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
                showMessage("已设置仅在WiFi下下载，当前不是WiFi网络");
                return;
            }
        }
        // Saved as ccId plus ".mp4" in a cfa folder under the app's files directory. The URL comes
        // from the point at the event's index in the current list.
        File file = new File(new File(getFilesDir(), "cfa"), event.getCcId() + ".mp4");
        NetworkRequestAPI.downloadFile(this, mPoints.get(event.getIndex()).getVideoUrl(), file, new MyStringCallback() {
            @Override
            public void onBefore(int requestID) {
                showMessage("开始下载：" + event.getPionName());
            }

            @Override
            public void onSuccess(int requestID, String response) {
                // The response string is what gets stored as the video's path, and the path is
                // posted before the finish notice.
                EventBus.getDefault().post(new UpdeateVideoPathEvent(event.getCcId(), response));
                EventBus.getDefault().post(new CfaDownFinishEvent(event.getCcId()));
            }

            @Override
            public void onError(int requestID, String message) {
                showMessage(message);
            }

            @Override
            public void onAfter(int requestID) {

            }
        });
    }

    /** Keeps where a downloaded video lies (a preference stands for the download table). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdeateVideoPathEvent event) {
        // Same key the play handler reads back, so a later play of this point uses the file.
        SharePreferencesUtil.saveData(this, "cfa_video_" + event.getCcid(), event.getPath());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaDownFinishEvent event) {
        showMessage("下载完成");
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String str) {
        showToast(str);
    }

    @Override
    public void showAllModles(List<VideoListModleBean> data, String modleType) {
        // A null answer becomes an empty list, and the place goes back to the first module; with
        // no modules nothing further is requested.
        mModles = data == null ? new ArrayList<VideoListModleBean>() : data;
        mModleIndex = 0;
        if (!mModles.isEmpty()) {
            EventBus.getDefault().post(new GetReadingByModleIdRequestEvent(mModles.get(0).getModleId()));
        }
    }

    @Override
    public void showReadings(List<VideoListReadsBean> data) {
        // As with modules: a null answer becomes empty, the place resets to the first reading, and
        // that reading's points are asked for through the event handler.
        mReads = data == null ? new ArrayList<VideoListReadsBean>() : data;
        mReadIndex = 0;
        if (!mReads.isEmpty()) {
            EventBus.getDefault().post(new GetPointByModleIdRequestEvent(mReads.get(0).getReadingId()));
        }
    }

    @Override
    public void showPoints(List<VideoListVideosBean> data) {
        showPointsAndPlay(data, 0);
    }

    /**
     * Index 0 plays the first point and a negative index the last, e.g. -1 with 4 points plays row
     * 3. mIndex goes back to -1, so no row is highlighted until that play is handled; an empty or
     * null list plays nothing.
     */
    private void showPointsAndPlay(List<VideoListVideosBean> data, int index) {
        mPoints.clear();
        if (data != null) {
            mPoints.addAll(data);
        }
        mIndex = -1;
        mAdapter.notifyDataSetChanged();
        if (!mPoints.isEmpty()) {
            EventBus.getDefault().post(new PlayVideoOnclickEvent(index < 0 ? mPoints.size() - 1 : index));
        }
    }

    @Override
    public void showPointsWithPre(List<VideoListVideosBean> data) {
        showPointsAndPlay(data, -1);
    }

    @Override
    public void showReadingsWithPre(List<VideoListReadsBean> data) {
        mReads = data == null ? new ArrayList<VideoListReadsBean>() : data;
        // Starts from the last reading so that going back lands on its last point. An empty list
        // leaves -1 and requests nothing.
        mReadIndex = mReads.size() - 1;
        if (mReadIndex >= 0) {
            mPresenter.getAllPointsByReadingIdWithPre(mReads.get(mReadIndex).getReadingId());
        }
    }

    @Override
    public void showPointsWithNext(List<VideoListVideosBean> data) {
        showPointsAndPlay(data, 0);
    }

    @Override
    public void showReadingsWithNext(List<VideoListReadsBean> data) {
        // Going forward starts from the first reading, whose points then play from their first
        // entry.
        mReads = data == null ? new ArrayList<VideoListReadsBean>() : data;
        mReadIndex = 0;
        if (!mReads.isEmpty()) {
            mPresenter.getAllPointsByReadingIdWithNext(mReads.get(0).getReadingId());
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only in portrait does it close the activity.
        if (mFull) {
            setFull(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A record is saved only when pause returns true. It is marked as an exit when the
        // activity is finishing.
        if (mControls.pause()) {
            saveRecord("0", isFinishing());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the player is released, so no further events reach this screen once
        // the player is gone.
        EventBus.getDefault().unregister(this);
        mControls.release();
        super.onDestroy();
    }

}
