/*
 * Shows a per-subject practice data report: a summary header with score, time and totals, two
 * animated wave views, and a paged list of past practice records whose rows open that record's
 * answer report. The intent supplies the subject id and name. initView builds the adapter and
 * header and asks DataReportPresenter for page 1, and the presenter answers through the
 * DataReportContract.View callbacks. Each showDataReport fills the summary, appends that page's
 * rows to the list shared with the adapter and advances mPageNum. The adapter's load-more callback
 * asks for the next page until the loaded row count reaches mTotal, and taps and shares are
 * tracked through the analytics SDKs.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.cfafrm.questions.adapter.DataReportAdapter;
import com.hj.jinkao.cfafrm.questions.bean.DataReportRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.DataReportResultBean;
import com.hj.jinkao.cfafrm.questions.contract.DataReportContract;
import com.hj.jinkao.cfafrm.questions.presenter.DataReportPresenter;
import com.hj.jinkao.cfafrm.utils.UmengShareUtils;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.hj.jinkao.cfafrm.widgets.WaveView.WaveHelper;
import com.hj.jinkao.cfafrm.widgets.WaveView.WaveView;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportActivity extends BaseActivity implements DataReportContract.View {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.civ_my_fraciton)
    CircleImageView civMyFraciton;
    @BindView(R.id.tv_fraction)
    TextView tvFraction;
    @BindView(R.id.tv_tip_fraction)
    TextView tvTipFraction;
    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;
    @BindView(R.id.tv_tip_time)
    TextView tvTipTime;
    @BindView(R.id.ll_question_time)
    LinearLayout llQuestionTime;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tv_tip_num)
    TextView tvTipNum;
    @BindView(R.id.ll_question_num)
    LinearLayout llQuestionNum;
    @BindView(R.id.rv_data_report)
    RecyclerView rvDataReport;
    @BindView(R.id.activity_data_report)
    LinearLayout activityDataReport;
    @BindView(R.id.wv_bg)
    WaveView wvBg;
    @BindView(R.id.wv_fraciton)
    WaveView wvFraciton;

    /**
     * Backing list for the adapter. It is given to the constructor and to setNewData, and later
     * pages are appended to it in place before the adapter is told to refresh.
     */
    private List<DataReportResultBean> dataReportResultBeanList = new ArrayList<>();
    private DataReportAdapter dataReportAdapter;

    /**
     * Next page to request. It starts at 1 and is incremented after every showDataReport call,
     * with or without data, so a value of 1 means first load and anything higher means load-more.
     */
    private int mPageNum = 1;
    /**
     * Rows loaded so far, read back from the adapter's data size after each non-empty page and
     * compared with mTotal to decide whether load-more should stop.
     */
    private int mCurrentCounter = 0;
    private int mTotal = 0;
    /**
     * Load-more requests are only sent while this is false.
     */
    private boolean isRefresh = false;

    private DataReportPresenter dataReportPresenter;
    private Dialog loadingDialog;
    /**
     * Sent with every page request and to the answer report. It is overwritten from the intent in
     * onCreate, so it becomes null if the extra is missing.
     */
    private String mSubjectId = "";
    /**
     * Null when the one-argument start opened the activity, because that overload puts no name
     * extra.
     */
    private String mSubjectName = "";
    /**
     * Formatted forecast score used in the share text. It stays empty until a response with a
     * non-negative forecast arrives.
     */
    private String mForecastScore = "";

    /**
     * Set in onDestroy so that a late showLoadingDialog call shows nothing for a finished
     * activity.
     */
    private boolean mIsDestroyed = false;
    /**
     * Correct rate as a fraction, used as the circle wave's level; for example, a rate of "75%"
     * gives 0.75.
     */
    private float mRightpersent = 0;

    /**
     * Header fields, found inside the separately inflated header view in initView instead of being
     * bound from the activity layout.
     */
    TextView tvForecastScore;
    TextView tvTotalNum;
    TextView tvCorrectRate;
    TextView tvExamNum;
    TextView tvHighestNum;
    TextView tvMyRanking;

    /**
     * mWaveHelper animates the background wave. mWaveHelper1 animates the circle and is created
     * only when the first rate arrives, so the lifecycle code checks it for null.
     */
    private WaveHelper mWaveHelper;
    private WaveHelper mWaveHelper1;


    /**
     * Puts no subject name extra, so mSubjectName ends up null and the share text carries that
     * null.
     */
    public static void start(final Context context, String subjectId) {
        Intent intent = new Intent(context, DataReportActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    public static void start(final Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, DataReportActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectId");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_data_report);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");

        //获取数据报告
        dataReportPresenter = new DataReportPresenter(this, this);
        // Requests page 1. showDataReport handles the reply and needs dataReportAdapter and the
        // header views that are set up below.
        dataReportPresenter.getDataRrport(mSubjectId, "" + mPageNum);
        dataReportAdapter = new DataReportAdapter(R.layout.item_data_report, dataReportResultBeanList);

        // Summary header. setHeaderAndEmpty(true) keeps it visible even when the list falls back
        // to the empty view.
        View headView = LinearLayout.inflate(this, R.layout.head_data_report, null);
        tvForecastScore = (TextView) headView.findViewById(R.id.tv_forecast_score);
        tvTotalNum = (TextView) headView.findViewById(R.id.tv_total_num);
        tvCorrectRate = (TextView) headView.findViewById(R.id.tv_correct_rate);
        tvExamNum = (TextView) headView.findViewById(R.id.tv_exam_num);
        tvHighestNum = (TextView) headView.findViewById(R.id.tv_highest_num);
        tvMyRanking = (TextView) headView.findViewById(R.id.tv_my_ranking);

        dataReportAdapter.addHeaderView(headView);
        dataReportAdapter.setHeaderAndEmpty(true);

        rvDataReport.setLayoutManager(new LinearLayoutManager(this));
        rvDataReport.setAdapter(dataReportAdapter);
        // The background wave sits at half height and moves only after onResume starts
        // mWaveHelper.
        wvBg.setShapeType(WaveView.ShapeType.SQUARE);
        wvBg.setWaveColor(Color.parseColor("#6655afff"), Color.parseColor("#55afff"));
        mWaveHelper = new WaveHelper(wvBg, 0.5f);

        // The circle gets its wave level later, from the correct rate in showDataReport.
        wvFraciton.setShapeType(WaveView.ShapeType.CIRCLE);
        wvFraciton.setWaveColor(Color.parseColor("#4c55afff"), Color.parseColor("#2155afff"));
        wvFraciton.setBorder(4, Color.parseColor("#dddddd"));

    }

    private void initBar() {
        mybarTvTitle.setText("数据报告");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("分享");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    @Override
    protected void initListener() {
        // initListener must run after initView, because it uses the dataReportAdapter created
        // there.
        dataReportAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPageNum already points past the last page shown, so the else branch asks for
                // the following page.
                if (!isRefresh) {
                    //判断是否超过数量
                    if (mCurrentCounter >= mTotal) {
                        //超过就显示全部加载完毕
                        rvDataReport.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted so that the adapter changes after the RecyclerView
                                // callback that asked for more has returned, not during it.
                                dataReportAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        //没有超过接着请求
                        dataReportPresenter.getDataRrport(mSubjectId, "" + mPageNum);
                    }
                }
            }
        });
        rvDataReport.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataReportResultBean dataReportResultBean = dataReportResultBeanList.get(position);
                // Only records with a non-null, non-empty report id open the answer report and are
                // tracked; other taps do nothing.
                if (dataReportResultBean != null && dataReportResultBean.getReportid() != null && !"".equals(dataReportResultBean.getReportid())) {
                    // Right and total counts become text by string concatenation, so a count of 8
                    // is passed as "8".
                    AnswerReportActivity.start(DataReportActivity.this, dataReportResultBean.getReportid(), mSubjectId, dataReportResultBean.getChapterId(), dataReportResultBean.getChapterName(),
                            dataReportResultBean.getExampaperId(), dataReportResultBean.getExampaperName(), dataReportResultBean.getRightpersent(),
                            dataReportResultBean.getTotalscore(), dataReportResultBean.getRightcount() + "", true, dataReportResultBean.getCreatetime(), dataReportResultBean.getTotalcount() + "", mSubjectName);
                    //诸葛埋点，点击查看做题记录进入做题记录
                    JSONObject eventJson3 = new JSONObject();
                    try {
                        eventJson3.put("科目名", mSubjectName);
                        // The paper label is the chapter name followed directly by the paper name
                        // with no separator; a null part appears as the text null.
                        eventJson3.put("试卷名", dataReportResultBeanList.get(position).getChapterName() + dataReportResultBeanList.get(position).getExampaperName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(DataReportActivity.this, "查看练习历史", eventJson3);
                }
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        // The binding class wires this to both the back arrow and the share text.
        switch (view.getId()) {
            case R.id.mybar_tv_menu:
                //右侧按钮
                UmengShareUtils shareUtils = new UmengShareUtils(this, this);
                // The share text ends with mForecastScore, which is empty if no forecast has
                // arrived. The share button is only made visible in showDataReport.
                shareUtils.shareUrl("http://shop.eduapp.example/newappdw/index.htm?from=singlemessage&isappinstalled=0",
                        "标题：专注于提升金融考试成绩，想要取证，点我",
                        "我在示例学堂学习" + mSubjectName + "，我的预测分是" + mForecastScore);
                //分享数据报告
                JSONObject eventJson = new JSONObject();
                try {
                    eventJson.put("分享类型", "数据报告");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "分享", eventJson);
                break;
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Closing first keeps repeated calls from stacking shows. After onDestroy the dialog is
        // null and the flag is set, so nothing is shown.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showShort(this, s);
        // A failed later page lets the load-more row offer a retry.
        dataReportAdapter.loadMoreFail();
    }

    @Override
    public void showDataReport(DataReportRequestBean dataReportRequestBean) {
        if (dataReportRequestBean != null) {
            // Sharing is offered only once a report has arrived.
            mybarTvMenu.setVisibility(View.VISIBLE);
            // The top circle shows the score with its wave, the practice count and the time
            // (seconds), as on the Questions tab.
            tvFraction.setText(TextUtils.isEmpty(dataReportRequestBean.getScore()) ? "0.0" : dataReportRequestBean.getScore());
            tvQuestionNum.setText(dataReportRequestBean.getTotalCount() + "次");
            StringBuilder sb = new StringBuilder();
            // The value is split as seconds. For example, 3725 gives 3725/3600 = 1 hour and
            // 3725%3600/60 = 125/60 = 2 minutes, shown as 01时02分; leftover seconds are dropped.
            processTime(sb, dataReportRequestBean.getTotalmintes() / 3600);
            sb.append("时");
            processTime(sb, dataReportRequestBean.getTotalmintes() % 3600 / 60);
            sb.append("分");
            tvQuestionTime.setText(sb);
            String rate = dataReportRequestBean.getRightpersent();
            // The last character is removed before parsing, so "75%" gives 75/100 = 0.75. The
            // helper is built only once, so later pages never change the wave level.
            if (mWaveHelper1 == null && !TextUtils.isEmpty(rate)) {
                mRightpersent = Float.valueOf(rate.substring(0, rate.length() - 1)) / 100;
                mWaveHelper1 = new WaveHelper(wvFraciton, mRightpersent);
                mWaveHelper1.start();
            }
            //预测分
            if (dataReportRequestBean.getYuceScore() >= 0) {
                // Negative scores or counts skip their update, and each such header field keeps
                // its earlier text.
                tvForecastScore.setText(DecimalFormatUtils.DoubleFormat(dataReportRequestBean.getYuceScore(), 2));
                mForecastScore = DecimalFormatUtils.DoubleFormat(dataReportRequestBean.getYuceScore(), 2);
            }
            //总题量
            if (dataReportRequestBean.getTotalquestionCount() >= 0) {
                tvTotalNum.setText(String.valueOf(dataReportRequestBean.getTotalquestionCount()));
            }
            //正确率
            if (!TextUtils.isEmpty(dataReportRequestBean.getTotalright())) {
                tvCorrectRate.setText(String.valueOf(dataReportRequestBean.getTotalright()));
            }
            //考前练习次数
            if (dataReportRequestBean.getTotalCount() >= 0) {
                tvExamNum.setText(String.valueOf(dataReportRequestBean.getTotalCount()));
            }
            //最高单日刷题量
            if (dataReportRequestBean.getAllSubjectQuestionCount() >= 0) {
                tvHighestNum.setText(String.valueOf(dataReportRequestBean.getAllSubjectQuestionCount()));
            }
            //排名
            if (dataReportRequestBean.getPaiming() >= 0) {
                tvMyRanking.setText(String.valueOf(dataReportRequestBean.getPaiming()));
            }

            // This is the same totalCount shown as the practice count, and load-more stops once
            // the loaded rows reach it.
            mTotal = dataReportRequestBean.getTotalCount();
            // Later pages append to the shared list. An empty later page leaves mCurrentCounter
            // unchanged and ends load-more.
            if (mPageNum > 1) {
                if (dataReportRequestBean.getResult() != null && dataReportRequestBean.getResult().size() > 0) {
                    dataReportResultBeanList.addAll(dataReportRequestBean.getResult());
                    dataReportAdapter.notifyDataSetChanged();
                    dataReportAdapter.loadMoreComplete();
                    mCurrentCounter = dataReportAdapter.getData().size();
                } else {
                    dataReportAdapter.loadMoreEnd();
                }
            } else {
                // First page: rows go into the backing list, setNewData hands that list to the
                // adapter, and loadMoreComplete lets load-more fire again.
                if (dataReportRequestBean.getResult() != null && dataReportRequestBean.getResult().size() > 0) {
                    dataReportResultBeanList.addAll(dataReportRequestBean.getResult());
                    dataReportAdapter.setNewData(dataReportResultBeanList);
                    dataReportAdapter.notifyDataSetChanged();
                    dataReportAdapter.loadMoreComplete();
                    mCurrentCounter = dataReportAdapter.getData().size();
                } else {
                    // With no first-page rows, the adapter is cleared and an empty view with a
                    // hint appears under the header.
                    dataReportAdapter.setNewData(null);
                    final EmptyView emptyView = new EmptyView(this, true);
                    emptyView.setMessage("做题后在此查看数据报告和做题记录");
                    dataReportAdapter.setEmptyView(emptyView);
                }
            }
        }
        // Advanced even when the response is null or empty, so the next request asks for the
        // following page number.
        mPageNum++;

    }

    /**
     * 把小时、分钟或秒补足两位后追加到sb
     *
     * @param sb          追加结果的StringBuilder
     * @param convertTime 小时、分钟或秒, long型
     */
    private void processTime(StringBuilder sb, long convertTime) {
        //大于0小于10时前面补0,等于0时补两个0
        if (convertTime == 0) {
            sb.append("00");
        } else if (convertTime < 10 && convertTime > 0) {
            // Values above 9, such as 125, are appended in full and can be wider than two digits;
            // negative values keep their sign and get no padding.
            sb.append("0" + convertTime);
        } else {
            //其余情况直接append
            sb.append(convertTime);
        }
    }


    /**
     * Left empty, because initView creates the presenter directly and nothing is passed in here.
     */
    @Override
    public void setPresenter(DataReportContract.Presenter o) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// 统计时长
        MobclickAgent.onPageStart(activityName);//页面
        // The waves run only while the activity is visible: started here and cancelled in onPause.
        // mWaveHelper1 may not exist yet.
        mWaveHelper.start();
        if (null != mWaveHelper1) {
            mWaveHelper1.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 统计时长
        MobclickAgent.onPageEnd(activityName);
        mWaveHelper.cancel();
        if (null != mWaveHelper1) {
            mWaveHelper1.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeLoadingDialog();
        // The dialog is dismissed before its reference is dropped, and the flag plus the null keep
        // later presenter callbacks from showing it again.
        mIsDestroyed = true;
        loadingDialog = null;
    }
}
