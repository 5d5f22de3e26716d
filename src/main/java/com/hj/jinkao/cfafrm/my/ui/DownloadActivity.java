/*
 * Lists a subject's videos and downloads them one at a time into the app's private video folder.
 * The list comes from getSubjectVideoList, and each row gets its stored download state from
 * ChapterTestCenterDao, looked up by exampoint id. Taps queue videos in the DownLoadListSingle
 * singleton. downloadNext starts a request only while the static sCurrent is null, and both the
 * request-3109 success and error callbacks clear sCurrent and call downloadNext again, so only one
 * download request runs at a time. A finished download is written to the dao, removed from the
 * queue and posted as a DownLoadFinishEvent.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.cfafrm.my.bean.DownLoadFinishEvent;
import com.hj.jinkao.cfafrm.my.bean.DownLoadInfo;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a subject's videos into the app's files, one at a time through DownLoadListSingle.
 * A finished video is recorded as state "2" with its path in ChapterTestCenterDao, and
 * DownLoadFinishEvent tells the chapter list. With the "Wi-Fi only" setting on, nothing is
 * downloaded over another network.
 */
public class DownloadActivity extends BaseActivity implements MyStringCallback {
    private MytitleBar mybar;
    private RecyclerView rvDownload;
    private TextView tvDownloadAll;
    private String mSubjectId;
    private String mSubjectName;
    /**
     * This list is the adapter's backing list, so reloads change it in place with clear and addAll
     * rather than replacing it.
     */
    private final List<CourseSubjectChapterVideosBean> mVideos = new ArrayList<>();
    private BaseQuickAdapter<CourseSubjectChapterVideosBean, BaseViewHolder> mAdapter;
    private ChapterTestCenterDao mDao;
    /** The video being downloaded, null when none is. */
    private static DownLoadInfo sCurrent;

    public static void start(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubjectId = getIntent().getStringExtra("subjectId");
        mSubjectName = getIntent().getStringExtra("subjectName");
        setContentView(R.layout.activity_download);
    }

    @Override
    protected void findView() {
        mybar = findViewById(R.id.mybar);
        rvDownload = findViewById(R.id.rv_download);
        tvDownloadAll = findViewById(R.id.tv_download_all);
    }

    @Override
    protected void initView() {
        mDao = new ChapterTestCenterDao(this);
        mybar.setTitleText(mSubjectName);
        // The row status is chosen in priority order. A video with no ccvid is locked. A stored
        // state "2" means downloaded. A ccvid present in the queue means downloading. Anything
        // else offers a download. For example, a video with a ccvid and state "2" shows as
        // downloaded even if it is also queued.
        mAdapter = new BaseQuickAdapter<CourseSubjectChapterVideosBean, BaseViewHolder>(R.layout.item_download, mVideos) {
            @Override
            protected void convert(BaseViewHolder helper, CourseSubjectChapterVideosBean item) {
                helper.setText(R.id.tv_video_name, item.getExampointName());
                String state = "下载";
                if (item.getCcvid() == null || "".equals(item.getCcvid())) {
                    state = "未解锁";
                } else if ("2".equals(item.getDownLoadState())) {
                    state = "已下载";
                } else if (DownLoadListSingle.getInstance().hasVideo(item.getCcvid())) {
                    state = "下载中";
                }
                helper.setText(R.id.tv_download_state, state);
            }
        };
        rvDownload.setLayoutManager(new LinearLayoutManager(this));
        rvDownload.setAdapter(mAdapter);
        // The list response comes back through onSuccess with a request id other than 3109, and
        // onSuccess handles it in the JSON branch.
        NetworkRequestAPI.getSubjectVideoList(this, mSubjectId, this);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseSubjectChapterVideosBean video = mVideos.get(position);
                if (video.getCcvid() == null || "".equals(video.getCcvid())) {
                    showToast("该视频未解锁");
                } else if (canDownload()) {
                    addToQueue(video);
                }
            }
        });
        tvDownloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canDownload()) {
                    return;
                }
                // Locked videos are skipped here. addToQueue skips downloaded and already-queued
                // videos, so pressing this twice queues nothing new.
                for (CourseSubjectChapterVideosBean video : mVideos) {
                    if (video.getCcvid() != null && !"".equals(video.getCcvid())) {
                        addToQueue(video);
                    }
                }
            }
        });
    }

    /**
     * False, with a hint, when only Wi-Fi may be used and the phone is on another network.
     */
    private boolean canDownload() {
        // The setting is read as a Boolean with default false, so when it has never been saved,
        // any network is allowed.
        if ((Boolean) SharePreferencesUtil.getData(this, "is_only_wifi", false)) {
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // No active network at all also counts as not Wi-Fi and blocks the download.
            if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
                showToast("已设置仅在WiFi下下载，当前不是WiFi网络");
                return false;
            }
        }
        return true;
    }

    private void addToQueue(CourseSubjectChapterVideosBean video) {
        // This guard keeps a video from being queued twice or downloaded again after it is stored
        // with state "2".
        if ("2".equals(video.getDownLoadState()) || DownLoadListSingle.getInstance().hasVideo(video.getCcvid())) {
            return;
        }
        // The target file is named after the ccvid inside files/video. Its path travels with the
        // queued DownLoadInfo and becomes the destination in downloadNext.
        File file = new File(new File(getFilesDir(), "video"), video.getCcvid() + ".mp4");
        DownLoadListSingle.getInstance().addVideo(video.getCcvid(), new DownLoadInfo(video, file.getPath()));
        // Refreshing here makes the row switch to the downloading label as soon as the video is
        // queued.
        mAdapter.notifyDataSetChanged();
        downloadNext();
    }

    /**
     * Starts the first queued video unless one is already downloading.
     */
    private void downloadNext() {
        // A download is already running; it will call downloadNext again when it finishes or
        // fails.
        if (sCurrent != null) {
            return;
        }
        sCurrent = DownLoadListSingle.getInstance().getFirstVideo();
        if (sCurrent != null) {
            // The file is fetched by alivid, while the queue and the dao key it by ccvid.
            NetworkRequestAPI.downloadFile(this, sCurrent.getVideo().getAlivid(), new File(sCurrent.getPath()), this);
        }
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Request id 3109 is the file download started in downloadNext. The response string is
        // passed to the dao along with state "2", and the in-memory row is marked the same way, so
        // the list shows it as downloaded without a reload.
        if (requestID == 3109) {
            CourseSubjectChapterVideosBean video = sCurrent.getVideo();
            mDao.upDownLoadState(video, "2", response);
            video.setDownLoadState("2");
            // The video leaves the queue before sCurrent is cleared and downloadNext runs, so
            // getFirstVideo cannot hand back the same finished video.
            DownLoadListSingle.getInstance().removeVideo(video.getCcvid());
            sCurrent = null;
            mAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new DownLoadFinishEvent(video.getCcvid()));
            downloadNext();
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            // The state code is mapped to "success", to "9", which shows the logged-out dialog, or
            // to an error whose server message is shown.
            String state = StateCodeUitls.getEorrInfoByStateCode(requestID, json.optString("stateCode"), this);
            if ("success".equals(state)) {
                List<CourseSubjectChapterVideosBean> list = new Gson().fromJson(json.optString("result"),
                        new TypeToken<List<CourseSubjectChapterVideosBean>>() { }.getType());
                for (CourseSubjectChapterVideosBean video : list) {
                    // Server rows carry no local state, so each one takes the state stored in the
                    // dao for its exampoint id.
                    video.setDownLoadState(mDao.getStateByTestId(video.getExampointId()));
                }
                mVideos.clear();
                mVideos.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else if ("9".equals(state)) {
                CommonDialogUtils.CreateLoginOutDialog(this, json.optString("message"));
            } else {
                showToast(json.optString("message"));
            }
        } catch (JSONException e) {
            showToast("未知错误");
        }
    }

    @Override
    public void onError(int requestID, String message) {
        showToast(message);
        // A failed download is dropped from the queue rather than retried, so the next queued
        // video starts; the user can tap it again to queue it once more.
        if (requestID == 3109) {
            DownLoadListSingle.getInstance().removeVideo(sCurrent.getVideo().getCcvid());
            sCurrent = null;
            mAdapter.notifyDataSetChanged();
            downloadNext();
        }
    }

    @Override
    public void onAfter(int requestID) {

    }
}
