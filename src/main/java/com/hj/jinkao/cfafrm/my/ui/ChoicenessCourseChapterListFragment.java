/*
 * Shows one subject's chapters as an expandable list of chapter rows with video rows under them,
 * picks the video to play, and announces that choice to the player through EventBus as a
 * ChoPlayVideoEvent. initView first reads chapters from the local ChapterTestCenterDao. With a
 * connection it asks CourseChapterListPresenter for server data, which comes back in
 * showCourseChapterList; without one it renders the local copy through showCourseChapterListBySQL.
 * Chapter taps, video clicks, auto-advance, finished downloads and watch-time updates arrive as
 * EventBus events, and all of them change the shared multiItemEntityList, mCurrentChapter and
 * current-video fields before the adapter is refreshed. A footer row links to course detail and
 * another subject, opens a customer-service chat, and posts a phone number through
 * NetworkRequestAPI, whose answer returns in onSuccess.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.cfafrm.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.cfafrm.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.cfafrm.main.bean.SubmitPhoneNumberBean;
import com.hj.jinkao.cfafrm.my.adapter.CourseSubjectChapterChoAdapter;
import com.hj.jinkao.cfafrm.my.bean.AutoChangeVideoUpUIEvent;
import com.hj.jinkao.cfafrm.my.bean.ChapterItem;
import com.hj.jinkao.cfafrm.my.bean.ChoPlayVideoEvent;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.cfafrm.my.bean.DownLoadFinishEvent;
import com.hj.jinkao.cfafrm.my.bean.RequestChapterVideoEvent;
import com.hj.jinkao.cfafrm.my.bean.UpSeeTimeEvent;
import com.hj.jinkao.cfafrm.my.bean.VideoItemChoOnClickEvent;
import com.hj.jinkao.cfafrm.my.contract.CourserChapterListContract;
import com.hj.jinkao.cfafrm.my.presenter.CourseChapterListPresenter;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.AppUtils;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.MeiQiaUtils;
import com.hj.jinkao.cfafrm.widgets.XCRecyclerView;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.NetworkStateUtils;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the callback for the phone-number request. Its EventBus
 * subscription runs from the end of initView until onDestroy.
 */
public class ChoicenessCourseChapterListFragment extends BaseFragment implements CourserChapterListContract.View, MyStringCallback {
    /**
     * Bundle keys: newInstance writes each of them and onCreate reads each one back.
     */
    private static final String ARG_SUBJECT_ID = "subjectId";
    private static final String ARG_SUBJECT_NAME = "subjectName";
    private static final String ARG_SUBJECT_HTML = "subjecthtml";
    private static final String ARG_COURSE_ID = "courseId";
    private static final String ARG_SUBJECT_CODE = "subjectCode";
    private static final String ARG_S1_COURSE_ID = "s1CourseId";
    private static final String ARG_S1_SUBJECT_CODE = "s1SubjectCode";
    private static final String ARG_S1_SUBJECT_ID = "s1SubjectId";
    private static final String ARG_S1_SUBJECT_NAME = "s1SubjectName";
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    @BindView(R.id.tv_course_subject_name)
    TextView tvCourseSubjectName;
    @BindView(R.id.rv_course_subject_chapter)
    XCRecyclerView rvCourseSubjectChapter;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Backing list shared with the adapter; it holds ChapterItem rows and video beans. After a
     * chapter is expanded, its videos follow it in this list, so row positions carried by events
     * index straight into it.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private CourseChapterListPresenter courseChapterListPresenter;
    private String mSubjectId;
    private CourseSubjectChapterChoAdapter courseSubjectChapterAdapter;
    /**
     * 当前点击的章的位置
     */
    private int mCurrentPostion;
    /**
     * 当前章
     */
    private ChapterItem mCurrentChapter;
    /**
     * 索引当前点击的视频位置
     */
    private int mCurrentVideoPostion;

    /**
     * 视频列表的底部布局
     */
    private View mFooterView;
    private TextView tvCourseDetail;
    private LinearLayout llGetAllCourse;
    private EditText etPhoneNum;
    private TextView tvCommit;
    private TextView tvOtherSection;
    private ChapterTestCenterDao chapterTestCenterDao;
    /**
     * Chapters read from the database in initView. Only the first chapter with stored videos gets
     * a video list attached.
     */
    private List<CourseSubjectChapterBean> mCourseSubjectChapterBeanList = new ArrayList<>();
    private String mCurrentVideoName = "";
    private String mCurrentAliVideoId = "";
    /**
     * 当前播放到的视频id
     */
    private String mCurrentExampointId;
    private String mCurrentVideoSeetime;
    private String mCurrentMaxSeetime;
    private String mSubjectName;
    /**
     * 课程id
     */
    private String mCourseId;
    private String mSubjectCode;
    private String mSubjectHtml;
    /**
     * Target of the "other section" footer link; an empty s1SubjectId hides that link.
     */
    private String s1CourseId;
    private String s1SubjectCode;
    private String s1SubjectId;
    private String s1SubjectName;

    public ChoicenessCourseChapterListFragment() {

    }

    /**
     * Any of the nine strings may be null. They are kept in the arguments so onCreate can restore
     * them when the fragment is recreated.
     */
    public static ChoicenessCourseChapterListFragment newInstance(String subjectId,
                                                                  String subjectName,
                                                                  String subjecthtml,
                                                                  String courseId,
                                                                  String subjectCode,
                                                                  String s1CourseId,
                                                                  String s1SubjectCode,
                                                                  String s1SubjectId,
                                                                  String s1SubjectName) {
        ChoicenessCourseChapterListFragment fragment = new ChoicenessCourseChapterListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUBJECT_ID, subjectId);
        args.putString(ARG_SUBJECT_NAME, subjectName);
        args.putString(ARG_SUBJECT_HTML, subjecthtml);
        args.putString(ARG_COURSE_ID, courseId);
        args.putString(ARG_SUBJECT_CODE, subjectCode);
        args.putString(ARG_S1_COURSE_ID, s1CourseId);
        args.putString(ARG_S1_SUBJECT_CODE, s1SubjectCode);
        args.putString(ARG_S1_SUBJECT_ID, s1SubjectId);
        args.putString(ARG_S1_SUBJECT_NAME, s1SubjectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null. initView then hides both footer links, because
        // TextUtils.isEmpty treats null as empty.
        if (getArguments() != null) {
            mSubjectId = getArguments().getString(ARG_SUBJECT_ID);
            mSubjectName = getArguments().getString(ARG_SUBJECT_NAME);
            mSubjectHtml = getArguments().getString(ARG_SUBJECT_HTML);
            mCourseId = getArguments().getString(ARG_COURSE_ID);
            mSubjectCode = getArguments().getString(ARG_SUBJECT_CODE);
            s1CourseId = getArguments().getString(ARG_S1_COURSE_ID);
            s1SubjectCode = getArguments().getString(ARG_S1_SUBJECT_CODE);
            s1SubjectId = getArguments().getString(ARG_S1_SUBJECT_ID);
            s1SubjectName = getArguments().getString(ARG_S1_SUBJECT_NAME);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_course_chapter_list_cho, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Html.fromHtml renders the font tag, so only the second phrase is shown in grey.
        String protocolHtml = "咨询客服" + "<font color='#666666'>" + "获取全部课程" + "</font>";
        tvProtocol.setText(Html.fromHtml(protocolHtml));
        tvCourseSubjectName.setText(mSubjectName);
        chapterTestCenterDao = new ChapterTestCenterDao(mActivity);
        // The adapter receives the same list object, so later edits to multiItemEntityList appear
        // after notifyDataSetChanged.
        courseSubjectChapterAdapter = new CourseSubjectChapterChoAdapter(multiItemEntityList);
        rvCourseSubjectChapter.setLayoutManager(new LinearLayoutManager(mActivity));
        //展示底部布局
        mFooterView = LayoutInflater.from(mActivity).inflate(R.layout.item_course_list_footer, rvCourseSubjectChapter, false);
        rvCourseSubjectChapter.addFooterView(mFooterView);
        tvCourseDetail = mFooterView.findViewById(R.id.tv_course_detail);
        tvOtherSection = mFooterView.findViewById(R.id.tv_other_section);
        // The subject player (CoursePlayerAliActivity) names no course and no other subject: no links to them.
        tvCourseDetail.setVisibility(TextUtils.isEmpty(mCourseId) ? View.GONE : View.VISIBLE);
        tvOtherSection.setVisibility(TextUtils.isEmpty(s1SubjectId) ? View.GONE : View.VISIBLE);
        llGetAllCourse = mFooterView.findViewById(R.id.ll_get_all_course);
        etPhoneNum = mFooterView.findViewById(R.id.et_phone_num);
        tvCommit = mFooterView.findViewById(R.id.tv_commit);
        rvCourseSubjectChapter.setAdapter(courseSubjectChapterAdapter);
        //先展示本地的列表信息
        /** 查询出对应课程下的所有章 */
        mCourseSubjectChapterBeanList.addAll(chapterTestCenterDao.findAllChapterBySubjectId(mSubjectId));
        if (mCourseSubjectChapterBeanList != null && mCourseSubjectChapterBeanList.size() > 0) {
            // Attaches stored videos only to the first chapter whose test-center count is above
            // zero. The loop then stops, so the offline list expands that chapter.
            for (CourseSubjectChapterBean bean : mCourseSubjectChapterBeanList) {
                /** 查询每组下是否有内容 */
                int tmpCount = chapterTestCenterDao.getTestCenterCountByChapterId(bean.getChapterId());
                if (tmpCount > 0) {
                    List<CourseSubjectChapterVideosBean> videosBeanList = new ArrayList<>();
                    videosBeanList.addAll(chapterTestCenterDao.getTestCenterByChapterId(bean.getChapterId()));
                    /** 为了避免没网时不能设置播放位置，这里设置第一个视频*/
                    videosBeanList.get(0).setIslastvideo("1");
                    bean.setVideos(videosBeanList);
                    //只为第一个有内容的章加载视频
                    break;
                }
            }
        }
        //有网的情况展示网络数据，没网则展示本地数据
        courseChapterListPresenter = new CourseChapterListPresenter(mActivity, this);
        // With a connection the local list is only read here; the screen is built from the server
        // answer in showCourseChapterList.
        if (NetworkStateUtils.connectAble(mActivity)) {
            courseChapterListPresenter.getCourseSubjectChapterList(mSubjectId);
        } else {
            showCourseChapterListBySQL(mCourseSubjectChapterBeanList);
        }

        try {
            // Opens the database file at this fixed path, creating it if absent, and closes it at
            // once. A failure is only logged.
            SQLiteDatabase.openOrCreateDatabase("/data/data/com.hj.jinkao.cfafrm/databases/jinkaoDB", null).close();
        } catch (Exception e) {
            LogUtils.e("创建数据库失败");
        }
        // Registers last, after the adapter, DAO and presenter exist, because every subscriber
        // uses them. onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initListener() {
        // Uses footer views assigned in initView, so this must run after initView.
        tvCourseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDescriptionActivity.start(mActivity,mCourseId);
            }
        });

        tvOtherSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player for the s1 subject, passing an empty string as the third
                // argument.
                CoursePlayerAliActivity.start(mActivity,s1SubjectId,s1SubjectName,"");
            }
        });
        llGetAllCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mActivity,"startQQ");
                MeiQiaUtils.startMeiQia(mActivity,"课程详情页面");

            }
        });
        etPhoneNum = mFooterView.findViewById(R.id.et_phone_num);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitPhoneNumber();
            }
        });

    }

    /**
     * 提交电话号码
     */
    private void SubmitPhoneNumber() {
        // After trimming, the only format check is the length: exactly 11 characters. For example,
        // 10 digits give the format toast, while any 11 characters pass on to the request.
        String tmpPhoneNum = etPhoneNum.getText().toString().trim();
        if(tmpPhoneNum == null || "".equals(tmpPhoneNum)){
            showToast("手机号码不能为空");
            return;
        }else if(tmpPhoneNum.length() != 11){
            showToast("手机号码格式不正确");
            return;
        }

        // The answer returns to this fragment's onSuccess with the request id handled there.
        NetworkRequestAPI.submitPhoneNumber(mActivity,tmpPhoneNum,this);
    }

    @OnClick({R.id.tv_protocol, R.id.rl_down})
    public void onClick(View view) {
        // tv_protocol opens the customer-service chat, and rl_down opens DownloadActivity for this
        // subject.
        switch (view.getId()) {
            case R.id.tv_protocol:
                MobclickAgent.onEvent(mActivity,"startQQ");
                MeiQiaUtils.startMeiQia(mActivity,"课程播放页");

                break;
            case R.id.rl_down:
                DownloadActivity.start(mActivity, mSubjectId, mSubjectName);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void showMessage(String message) {
        // Used by the presenter for its messages and by this class for its local/network playback
        // toasts.
        ToastUtils.showShort(mActivity, message);
    }

    /**
     * Network result path. Each bean becomes one ChapterItem, and only chapters that already carry
     * videos get child rows. When several chapters carry videos, the last one wins expandRow (the row to
     * expand) and mCurrentChapter. Within that chapter, playIndex is the index of the last video flagged
     * islastvideo "1". Example: chapters [A without videos, B with 3 videos, the second flagged]
     * give expandRow=1 and playIndex=1.
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList) {

        if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size() > 0) {
            int playIndex = 0;

            int expandRow = 0;
            for (int i = 0; i < courseSubjectChapterBeanList.size(); i++) {
                CourseSubjectChapterBean courseSubjectChapterBean = courseSubjectChapterBeanList.get(i);
                ChapterItem chapterItem = new ChapterItem(courseSubjectChapterBean.getChapterName(),
                        courseSubjectChapterBean.getChapterId());
                if (courseSubjectChapterBean.getVideos() != null && courseSubjectChapterBean.getVideos().size() > 0) {
                    /** 记录展开组号 */
                    expandRow = i;
                    mCurrentChapter = chapterItem;
                    // Compares the number of stored rows for this chapter with the server's count.
                    // When they differ, the server videos are written; insert errors are swallowed
                    // so the list still renders.
                    int count = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
                    if (courseSubjectChapterBean.getVideos().size() != count) {
                        try {
                            chapterTestCenterDao.addTestCenterList(courseSubjectChapterBean.getVideos());
                        } catch (Exception e) {
                            //插入数据库出错
                        }
                    }
                    /** 查询当前章下是否有已下载的视频 */
                    List<CourseSubjectChapterVideosBean> stateList = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
                    for (int j = 0; j < courseSubjectChapterBean.getVideos().size(); j++) {
                        CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = courseSubjectChapterBean.getVideos().get(j);
                        if ("1".equals(courseSubjectChapterVideosBean.getIslastvideo())) {
                            /** 上次播放的视频设为当前播放的视频*/
                            //默认视频id
                            mCurrentAliVideoId = courseSubjectChapterVideosBean.getAlivid();
                            //默认播放视频的名字
                            mCurrentVideoName = courseSubjectChapterVideosBean.getExampointName();
                            mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();
                            mCurrentVideoSeetime = courseSubjectChapterVideosBean.getSeetime();
                            mCurrentMaxSeetime = courseSubjectChapterVideosBean.getMaxseetime();
                            // Marks this row as the one shown as playing.
                            courseSubjectChapterVideosBean.setPalying(true);
                            playIndex = j;
                        }
                        /** 查询已下载的视频 */
                        for (int t = 0; t < stateList.size(); t++) {
                            if (courseSubjectChapterVideosBean.getExampointId().equals(stateList.get(t).getExampointId())) {
                                //设置下载状态
                                courseSubjectChapterVideosBean.setDownLoadState(stateList.get(t).getDownLoadState());
                                break;
                            }
                        }
                        chapterItem.addSubItem(courseSubjectChapterVideosBean);
                    }
                }
                multiItemEntityList.add(chapterItem);
            }
            // Same count comparison at chapter level. For example, 8 server chapters against 5
            // stored ones passes all 8 to addChapterList.
            int count = chapterTestCenterDao.getChapterCountBySubjectId(mSubjectId);
            if (courseSubjectChapterBeanList.size() != count) {
                try {
                    chapterTestCenterDao.addChapterList(courseSubjectChapterBeanList);
                } catch (Exception e) {

                }
            }
            // This fallback also runs when the flagged video's alivid is itself "". It relies on
            // mCurrentAliVideoId starting as "" and not being set by an earlier call. It plays the
            // first video of mCurrentChapter, row expandRow, so playIndex is reset to 0. With no chapter carrying
            // videos there is no video to pick.
            if ("".equals(mCurrentAliVideoId) && mCurrentChapter != null) {
                mCurrentChapter.getSubItem(0).setPalying(true);
                mCurrentAliVideoId = mCurrentChapter.getSubItem(0).getAlivid();
                mCurrentVideoName = mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId = mCurrentChapter.getSubItem(0).getExampointId();
                mCurrentVideoSeetime = mCurrentChapter.getSubItem(0).getSeetime();
                mCurrentMaxSeetime = mCurrentChapter.getSubItem(0).getMaxseetime();
                playIndex = 0;
            }
            // Rows are added and the chapter is expanded before scrolling, so the target row
            // exists when scrollToPosition is called.
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.loadMoreComplete();
            courseSubjectChapterAdapter.expand(expandRow);
            if (rvCourseSubjectChapter != null) {
                // playIndex is the video's index inside chapter row expandRow, which is expanded, so the
                // video stands at row expandRow + 1 + playIndex.
                rvCourseSubjectChapter.scrollToPosition(expandRow + 1 + playIndex);
            }
            //要播放的视频在本地是否存在，如果存在则播放本地
            String stateByTestId = chapterTestCenterDao.getStateByTestId(mCurrentExampointId);
            if ("2".equals(stateByTestId)) {
                showMessage("播放本地视频");
                String testPathByTestId = chapterTestCenterDao.getTestPathByTestId(mCurrentExampointId);
                EventBus.getDefault().post(new ChoPlayVideoEvent(mCurrentExampointId, "", mCurrentVideoName, mCurrentVideoSeetime,
                        mCurrentMaxSeetime, mCurrentChapter, true, testPathByTestId, mCurrentAliVideoId));

            } else {
                EventBus.getDefault().post(new ChoPlayVideoEvent(mCurrentExampointId, "", mCurrentVideoName, mCurrentVideoSeetime,
                        mCurrentMaxSeetime, mCurrentChapter, false, "", mCurrentAliVideoId));
                showMessage("播放网络视频");
            }
        }

    }

    /**
     * This overload, which also receives a subject name, HTML and danmu, has no effect here.
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList, String subjectName, String subjectHtml, String danmu) {

    }

    /**
     * 以本地数据为依据展示课程的章列表
     *
     * @param courseSubjectChapterBeanList
     */
    private void showCourseChapterListBySQL(List<CourseSubjectChapterBean> courseSubjectChapterBeanList) {
        // Follows the same selection and scrolling as the network path, but writes nothing to the
        // database, merges no download state and posts no ChoPlayVideoEvent, so playback waits for
        // a click.
        if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size() > 0) {
            int playIndex = 0;

            int expandRow = 0;
            for (int i = 0; i < courseSubjectChapterBeanList.size(); i++) {
                CourseSubjectChapterBean courseSubjectChapterBean = courseSubjectChapterBeanList.get(i);
                ChapterItem chapterItem = new ChapterItem(courseSubjectChapterBean.getChapterName(),
                        courseSubjectChapterBean.getChapterId());
                if (courseSubjectChapterBean.getVideos() != null && courseSubjectChapterBean.getVideos().size() > 0) {
                    /** 记录展开组号 */
                    expandRow = i;
                    mCurrentChapter = chapterItem;
                    for (int j = 0; j < courseSubjectChapterBean.getVideos().size(); j++) {
                        CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = courseSubjectChapterBean.getVideos().get(j);
                        if ("1".equals(courseSubjectChapterVideosBean.getIslastvideo())) {
                            /** 上次播放的视频设为当前播放的视频*/
                            //默认视频id
                            mCurrentAliVideoId = courseSubjectChapterVideosBean.getAlivid();
                            //默认播放视频的名字
                            mCurrentVideoName = courseSubjectChapterVideosBean.getExampointName();
                            mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();
                            mCurrentVideoSeetime = courseSubjectChapterVideosBean.getSeetime();
                            mCurrentMaxSeetime = courseSubjectChapterVideosBean.getMaxseetime();
                            courseSubjectChapterVideosBean.setPalying(true);
                            playIndex = j;
                        }
                        chapterItem.addSubItem(courseSubjectChapterVideosBean);
                    }
                }
                multiItemEntityList.add(chapterItem);
            }
            // Same first-video fallback as the network path, for when no stored video is flagged.
            if ("".equals(mCurrentAliVideoId) && mCurrentChapter != null) {
                mCurrentChapter.getSubItem(0).setPalying(true);
                mCurrentAliVideoId = mCurrentChapter.getSubItem(0).getAlivid();
                mCurrentVideoName = mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId = mCurrentChapter.getSubItem(0).getExampointId();
                mCurrentVideoSeetime = mCurrentChapter.getSubItem(0).getSeetime();
                mCurrentMaxSeetime = mCurrentChapter.getSubItem(0).getMaxseetime();
                playIndex = 0;
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.loadMoreComplete();
            courseSubjectChapterAdapter.expand(expandRow);
            if (rvCourseSubjectChapter != null) {
                rvCourseSubjectChapter.scrollToPosition(expandRow + 1 + playIndex);
            }
        }

    }

    /**
     * 展示章下面的视频列表
     *
     * @param courseSubjectChapterVideosBeanList
     */
    @Override
    public void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList) {
        // Answers getChapterListByChapterId. It relies on mCurrentPostion and mCurrentChapter
        // having been set by the RequestChapterVideoEvent handler before that request.
        if (courseSubjectChapterVideosBeanList != null && courseSubjectChapterVideosBeanList.size() > 0) {
            // Compares the server video count with the stored row count; a mismatch writes the
            // server list and insert errors are ignored.
            int count = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
            if (courseSubjectChapterVideosBeanList.size() != count) {
                try {
                    chapterTestCenterDao.addTestCenterList(courseSubjectChapterVideosBeanList);
                } catch (Exception e) {

                }
            }
            /** 查询当前章下是否有已下载的视频 */
            List<CourseSubjectChapterVideosBean> stateList = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
            // mCurrentPostion must point at a chapter row, because the item is cast to ChapterItem
            // and the videos are appended to it.
            ChapterItem chapterItem = (ChapterItem) courseSubjectChapterAdapter.getItem(mCurrentPostion);
            for (CourseSubjectChapterVideosBean tmpBean : courseSubjectChapterVideosBeanList) {
                for (int t = 0; t < stateList.size(); t++) {
                    if (tmpBean.getExampointId().equals(stateList.get(t).getExampointId())) {
                        tmpBean.setDownLoadState(stateList.get(t).getDownLoadState());
                        break;
                    }
                }
                chapterItem.addSubItem(tmpBean);
            }
        }
        // Runs even for a null or empty answer, so the tapped chapter is still refreshed and
        // expanded.
        courseSubjectChapterAdapter.notifyDataSetChanged();
        courseSubjectChapterAdapter.expand(mCurrentPostion);
    }

    /**
     * 以本地为准展示的章下面的视频列表
     *
     * @param courseSubjectChapterVideosBeanList
     */
    public void showCourseChpaterVideoListBySQL(List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList) {
        // Offline counterpart: stored beans keep their stored fields, no state merge is done, and
        // nothing is refreshed or expanded when the list is empty.
        if (courseSubjectChapterVideosBeanList != null && courseSubjectChapterVideosBeanList.size() > 0) {
            ChapterItem chapterItem = (ChapterItem) courseSubjectChapterAdapter.getItem(mCurrentPostion);
            for (CourseSubjectChapterVideosBean tmpBean : courseSubjectChapterVideosBeanList) {
                chapterItem.addSubItem(tmpBean);
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.expand(mCurrentPostion);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求章下面的视频详情
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestChapterVideoEvent event) {
        // The event's position is the tapped chapter's row in multiItemEntityList. Online, the
        // answer arrives later in showCourseChapterVideoList; offline, the stored videos are shown
        // at once.
        if (event != null) {
            if (NetworkStateUtils.connectAble(mActivity)) {
                mCurrentPostion = event.getmPostion();
                mCurrentChapter = (ChapterItem) multiItemEntityList.get(mCurrentPostion);
                courseChapterListPresenter.getChapterListByChapterId(event.getmChapterID());
            } else {
                mCurrentPostion = event.getmPostion();
                showCourseChpaterVideoListBySQL(chapterTestCenterDao.getTestCenterByChapterId(event.getmChapterID()));
            }

        }
    }

    /**
     * 点击播放视频
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoItemChoOnClickEvent event) {
        if (event != null) {
            // A null, empty or literal "null" video id is not played; a dialog offers the
            // customer-service chat instead.
            if (event.getVideoID() == null || "null".equals(event.getVideoID()) || "".equals(event.getVideoID())) {
                CommonDialogUtils.showDoubleButtonDialoag(mActivity, "学习所有课程，咨询客服获取", "", "去咨询", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        MeiQiaUtils.startMeiQia(mActivity,"课程播放页");

                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
            } else {
                mCurrentAliVideoId = event.getAliVideoID();
                mCurrentVideoName = event.getVideoName();
                mCurrentVideoPostion = event.getPostion();
                // One pass marks only the clicked row as playing and copies its times. It also
                // keeps the last chapter row before the click, which is the owning chapter because
                // videos follow their chapter. Example: [chapter X, chapter A, video A1, video A2]
                // with a click on position 3 selects chapter A and highlights A2.
                for (int i = 0; i < multiItemEntityList.size(); i++) {
                    int type = multiItemEntityList.get(i).getItemType();
                    //类型2为视频
                    if (type == 2) {
                        CourseSubjectChapterVideosBean b = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                        if (i == mCurrentVideoPostion) {
                            b.setPalying(true);
                            mCurrentVideoSeetime = b.getSeetime();
                            mCurrentExampointId = b.getExampointId();
                            mCurrentMaxSeetime = b.getMaxseetime();
                        } else {
                            b.setPalying(false);
                        }
                    }
                    if (i < mCurrentVideoPostion) {
                        //类型1为章
                        if (multiItemEntityList.get(i).getItemType() == 1) {
                            mCurrentChapter = (ChapterItem) multiItemEntityList.get(i);
                        }
                    }

                }
                courseSubjectChapterAdapter.notifyDataSetChanged();
                String stateByTestId = chapterTestCenterDao.getStateByTestId(mCurrentExampointId);
                String testPathByTestId = chapterTestCenterDao.getTestPathByTestId(mCurrentExampointId);

                // A downloaded video (state "2") plays from its local path with or without a
                // network. Any other state needs a connection, otherwise a toast is shown and
                // nothing is posted.
                if ("2".equals(stateByTestId)) {
                    showMessage("播放本地视频");
                    EventBus.getDefault().post(new ChoPlayVideoEvent(mCurrentExampointId, "", mCurrentVideoName, mCurrentVideoSeetime,
                            mCurrentMaxSeetime, mCurrentChapter, true, testPathByTestId,mCurrentAliVideoId));
                } else {
                    if (NetworkStateUtils.connectAble(mActivity)) {
                        showMessage("播放网络视频");
                        EventBus.getDefault().post(new ChoPlayVideoEvent(mCurrentExampointId, "", mCurrentVideoName, mCurrentVideoSeetime,
                                mCurrentMaxSeetime, mCurrentChapter, false, "",mCurrentAliVideoId));
                    } else {
                        showMessage("该视频尚未下载，请联网观看");
                    }

                }
            }
        }
    }


    /**
     * 视频自动播放下一个视频时，修改ui显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoChangeVideoUpUIEvent event) {
        if (event != null) {
            // The event's position is an index among mCurrentChapter's sub-items, not a list row.
            // Exactly that one video is highlighted and the rest are cleared.
            for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                if (i == event.getPostion()) {
                    mCurrentChapter.getSubItem(i).setPalying(true);
                } else {
                    mCurrentChapter.getSubItem(i).setPalying(false);
                }
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownLoadFinishEvent event) {
        if (event != null) {
            // Matches rows by ccvid, not exampointId, and sets state "2" on every match, which is
            // the state the click handler plays locally.
            for (int i = 0; i < multiItemEntityList.size(); i++) {
                if (multiItemEntityList.get(i).getItemType() == 2) {
                    CourseSubjectChapterVideosBean b = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                    if (b.getCcvid().equals(event.getVideoId())) {
                        b.setDownLoadState("2");
                    }
                }
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onSuccess(final int id, String response) {
        // Only id 1164 is handled; the response is parsed as a SubmitPhoneNumberBean and the state
        // code is mapped by StateCodeUitls. "success" confirms, hides the keyboard and clears the
        // field; "9" opens the log-out dialog; anything else shows the server message.
        switch (id) {
            case 1164:
                SubmitPhoneNumberBean submitPhoneNumberBean = JsonUtils.GsonToBean(response, SubmitPhoneNumberBean.class);
                String submitPhoneNumberStateCode = submitPhoneNumberBean.getStateCode();
                String submitPhoneNumberMessage = submitPhoneNumberBean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, submitPhoneNumberStateCode, mActivity))) {
                    ToastUtils.showShort(mActivity,"提交成功");
                    AppUtils.hideKeyboard(mActivity, etPhoneNum);
                    etPhoneNum.setText("");
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, submitPhoneNumberStateCode, mActivity))) {
                    CommonDialogUtils.CreateLoginOutDialog(mActivity, submitPhoneNumberMessage);
                } else {
                    ToastUtils.showShort(mActivity,submitPhoneNumberMessage);
                }
                break;
        }

    }

    @Override
    public void onError(int id, String error) {

    }

    @Override
    public void onAfter(int id) {

    }

    /**
     * 更新观看时间
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpSeeTimeEvent event) {
        if (event != null) {
            // The index is an index among mCurrentChapter's sub-items and is bounds-checked
            // against them. The max watch time is always stored, while the last position is stored
            // only when it is above -1. Example: index 2, max 120 and lastPlay -1 set only
            // maxseetime to "120".
            if (event.getIndex() >= 0 && event.getIndex() < mCurrentChapter.getSubItems().size()) {
                mCurrentChapter.getSubItems().get(event.getIndex()).setMaxseetime(String.valueOf(event.getMaxSeeTime()));

                LogUtils.e("maxTime " + event.getMaxSeeTime());
                if (event.getLastPlay() > -1) {
                    mCurrentChapter.getSubItems().get(event.getIndex()).setSeetime(String.valueOf(event.getLastPlay()));
                }

            }
            // Refreshes even when the index is out of range, in which case nothing was changed.
            courseSubjectChapterAdapter.notifyDataSetChanged();

        }
    }
}
