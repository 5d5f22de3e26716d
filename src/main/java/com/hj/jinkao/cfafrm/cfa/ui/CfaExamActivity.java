/*
 * Runs a CFA exam. It loads all questions for the course and exam type, numbers them from 1, shows
 * them in a ViewPager, and keeps each answer on its ExamQuestionBean. mList is shared by the
 * pager, the answer sheet and the record builder, so all three see the same answers. Submitting
 * saves the record and sets mSubmitted, so pages re-render with the key and analysis. Leaving
 * early saves a sign-out record and closes on success. Collect flags come from a second, quiet
 * fetch after loading, and note changes arrive over EventBus.
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.cfa.adapter.CfaAnswerReportAdapter;
import com.hj.jinkao.cfafrm.cfa.bean.ExamContentBean;
import com.hj.jinkao.cfafrm.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfafrm.cfa.contract.CfaExamContract;
import com.hj.jinkao.cfafrm.cfa.event.CfaMarkEvent;
import com.hj.jinkao.cfafrm.cfa.event.UpExamNumEvent;
import com.hj.jinkao.cfafrm.cfa.presenter.CfaExamPresenter;
import com.hj.jinkao.cfafrm.widgets.ExamClock;
import com.hj.jinkao.cfafrm.widgets.ExamPagerAdapter;
import com.hj.jinkao.cfafrm.widgets.MyView;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A CFA exam: one page a question, answered by tapping its options. The answer sheet (ll_answer)
 * opens the right-hand panel: the question numbers, green when answered right (CfaAnswerReportAdapter),
 * a tap goes to that question, and 交卷 saves the record, after which each page shows the key and
 * analysis and "again"/"back" appear. Leaving earlier saves where the user left. Collect, note
 * (CfaMarkActivity) and ask (CfaAskActivity) work on the current question. The layout is the
 * exercise screen's (activity_module_exam), without its mark, calculator and special-training parts.
 */
public class CfaExamActivity extends BaseActivity implements CfaExamContract.View {
    /**
     * Views of the exam layout, used directly in initView, showCurrent and onClick. They must be
     * bound before initView runs.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ViewPager vpExam;
    TextView tvExamTime;
    ImageView mybarIvTime;
    TextView examClassify;
    TextView tvExamTotal;
    TextView tvCurrentExam;
    ImageView ivCollection;
    TextView tvCollection;
    LinearLayout llCollection;
    LinearLayout llAnswer;
    LinearLayout llNote;
    LinearLayout llAsk;
    RelativeLayout rlVp;
    LinearLayout llRight;
    MyView vMy;

    private CfaExamPresenter mPresenter;
    private String mCourseId;
    private String mExamType;
    /**
     * Set from the questions reply and passed to CfaMarkActivity. A note can only be opened once
     * questions exist, so this is filled by then.
     */
    private String mClassHour = "";
    private final List<ExamQuestionBean> mList = new ArrayList<>();
    private CfaAnswerReportAdapter mSheet;
    private Button mSubmit;
    /**
     * True once the 交卷 save succeeds. Pages then show the key and analysis, and leaving no longer
     * saves anything.
     */
    private boolean mSubmitted;
    /**
     * Set just before the sign-out save. saveExamSeccuss, which both saves share, then closes the
     * screen instead of showing results.
     */
    private boolean mLeaving;
    /**
     * The question whose note screen was opened last. A saved note from CfaMarkEvent is attached
     * to it.
     */
    private ExamQuestionBean mNoteQuestion;
    private ExamClock mClock;

    /**
     * The exam of type examType ("1" practice, "2" mock) of the course (a reading) courseId.
     */
    public static void start(Context context, String courseId, String examType, String title) {
        Intent intent = new Intent(context, CfaExamActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("examType", examType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCourseId = getIntent().getStringExtra("courseId");
        mExamType = getIntent().getStringExtra("examType");
        setContentView(R.layout.activity_module_exam);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy, so note events reach this screen while it
        // exists.
        EventBus.getDefault().register(this);
        initLoadingDialog("数据加载中...");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText(getIntent().getStringExtra("title"));
        mybarIvTime.setImageResource(R.mipmap.ic_time_exam);
        mybarIvTime.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_sign).setVisibility(View.GONE);
        findViewById(R.id.ll_calculator).setVisibility(View.GONE);
        mClock = new ExamClock(tvExamTime);
        vpExam.setAdapter(new QuestionPagerAdapter());
        RecyclerView rvSheet = (RecyclerView) findViewById(R.id.rv_trariff);
        rvSheet.setLayoutManager(new LinearLayoutManager(this));
        // The sheet adapter shares mList, so answers given on the pages show up in it after
        // notifyDataSetChanged.
        mSheet = new CfaAnswerReportAdapter(R.layout.item_cfa_answer_report, mList);
        // Sheet positions equal pager positions because both follow mList in order.
        mSheet.setOnItemClickListener((adapter, view, position) -> {
            vpExam.setCurrentItem(position);
            showSheet(false);
        });
        // Created in code and added as the sheet's footer, so it sits below the last question
        // number.
        mSubmit = new Button(this);
        mSubmit.setId(R.id.btn_submit_exam);
        mSubmit.setText("交卷");
        mSubmit.setOnClickListener(v -> {
            showSheet(false);
            // Sends the record of every answered question; unanswered questions are left out. The
            // reply goes to saveExamSeccuss.
            mPresenter.getSaveQuestionRecord(mExamType, record(), userId());
        });
        mSheet.addFooterView(mSubmit);
        rvSheet.setAdapter(mSheet);
        mPresenter = new CfaExamPresenter(this, this);
        mPresenter.getAllQuestinsByExamId(mCourseId, mExamType);
    }

    @Override
    protected void initListener() {
        // Each page change refreshes the header for the new current question.
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrent();
            }
        });
    }

    void onClick(View view) {
        ExamQuestionBean q = current();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
            case R.id.btn_back:
                // Both back actions go through leave(), which may save before closing.
                leave();
                break;
            case R.id.btn_agin:
                // Starts a fresh instance with the same course, exam type and current title, then
                // closes this one, so no answers carry over.
                start(this, mCourseId, mExamType, mybarTvTitle.getText().toString());
                finish();
                break;
            case R.id.ll_collection:
                if (q != null) {
                    mPresenter.cfaCollectQuestion(userId(), mCourseId, q.getExamId(), q.getChapterId(), q.getQuestionId());
                }
                break;
            case R.id.ll_answer:
                // Refreshed on each open, because answers change on the pages without notifying
                // the sheet adapter.
                mSheet.notifyDataSetChanged();
                showSheet(true);
                break;
            case R.id.ll_note:
                if (q != null) {
                    mNoteQuestion = q;
                    CfaMarkActivity.start(this, q.getQuestionId(), q.getExamId(), mCourseId, mClassHour);
                }
                break;
            case R.id.ll_ask:
                if (q != null) {
                    CfaAskActivity.start(this, q.getQuestionId(), mCourseId, q.getExamId(), q.getChapterId());
                }
                break;
            // Tapping the pager area or vMy, which is shown together with the panel, closes the
            // panel.
            case R.id.rl_vp:
            case R.id.v_my:
                showSheet(false);
                break;
        }
    }

    private void showSheet(boolean show) {
        llRight.setVisibility(show ? View.VISIBLE : View.GONE);
        vMy.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Leaving before 交卷 with answers given saves them first (cfaSaveSignOut); saveExamSeccuss then closes. */
    private void leave() {
        String record = record();
        // With nothing answered, or after a successful 交卷, the screen closes at once without a
        // request.
        if (mSubmitted || record.isEmpty()) {
            finish();
            return;
        }
        // isError is "1" if any answered question is wrong, else "0"; unanswered questions don't
        // count. Example: one answer right and one wrong gives "1".
        boolean wrong = false;
        for (ExamQuestionBean b : mList) {
            wrong |= !b.getMyAnswer().isEmpty() && !b.isRight();
        }
        mLeaving = true;
        // A non-empty record means at least one question exists, so get(0) is valid. Closing then
        // waits for saveExamSeccuss, and the screen stays open if the save fails.
        mPresenter.cfaSaveSignOut(mCourseId, mList.get(0).getExamId(), userId(), wrong ? "1" : "0", record);
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private String userId() {
        // The stored "userID" preference as text, with "" as the default.
        return String.valueOf(SharePreferencesUtil.getData(this, "userID", ""));
    }

    /** The answered questions as "questionId:answer", comma-separated. */
    private String record() {
        // Example: q1 answered "A", q2 unanswered, q3 answered "BD" gives "q1:A,q3:BD".
        StringBuilder s = new StringBuilder();
        for (ExamQuestionBean b : mList) {
            if (b.getMyAnswer().isEmpty()) continue;
            s.append(s.length() == 0 ? "" : ",").append(b.getQuestionId()).append(':').append(b.getMyAnswer());
        }
        return s.toString();
    }

    private ExamQuestionBean current() {
        // Null while no questions are loaded; callers skip their action in that case.
        return mList.isEmpty() ? null : mList.get(vpExam.getCurrentItem());
    }

    private void showCurrent() {
        ExamQuestionBean q = current();
        if (q == null) {
            return;
        }
        // Type 4 is labelled multiple choice and every other type single choice. The number shown
        // is examNum, which equals position + 1.
        examClassify.setText(q.getQuestiontype() == 4 ? "多选题" : "单选题");
        tvCurrentExam.setText(String.valueOf(q.getExamNum()));
        tvExamTotal.setText("/" + mList.size());
        ivCollection.setImageResource(q.isCollect() ? R.mipmap.ic_collection_exam_selected : R.mipmap.ic_collection_exam);
        tvCollection.setText(q.isCollect() ? "已收藏" : "收藏");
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
        ToastUtils.showShort(this, str);
    }

    @Override
    public void showAllModuleExamQuestion(List<ExamQuestionBean> data, String courseName, String classHour) {
        // The class hour and title are set before the empty check, so they apply even when no
        // questions come back.
        mClassHour = classHour;
        mybarTvTitle.setText(courseName);
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        // Numbers start at 1 in list order, and showCurrent displays them next to the total.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setExamNum(i + 1);
        }
        vpExam.getAdapter().notifyDataSetChanged();
        mSheet.notifyDataSetChanged();
        // With no questions, neither the collect fetch nor the clock starts.
        if (mList.isEmpty()) {
            showMessage("暂无试题");
            return;
        }
        showCurrent();
        // Fetched only after questions exist, because its reply only sets flags on entries of
        // mList.
        mPresenter.cfaGetCollectQuestionList(mCourseId, mList.get(0).getExamId(), userId());
        mClock.start();
    }

    /** The record is saved: on leaving the screen closes, after 交卷 it shows the key and analysis. */
    @Override
    public void saveExamSeccuss() {
        // The sign-out save ends here by closing the screen; the flag is set only in leave().
        if (mLeaving) {
            finish();
            return;
        }
        mSubmitted = true;
        mClock.stop();
        mSubmit.setVisibility(View.GONE);
        findViewById(R.id.ll_again).setVisibility(View.VISIBLE);
        vpExam.getAdapter().notifyDataSetChanged();
        // Tells listeners the exam id and how many questions were answered, counted from the
        // comma-separated record. Example: "q1:A,q3:BD" gives 2.
        EventBus.getDefault().post(new UpExamNumEvent(mList.get(0).getExamId(), record().split(",").length));
    }

    /** Marks the loaded questions that are in the user's collection. */
    @Override
    public void showCollectQuestionList(List<ExamQuestionBean> data) {
        // Every loaded question's flag is recomputed from the ids. Questions missing from the
        // reply become uncollected, and a null list clears all flags.
        Set<String> ids = new HashSet<>();
        for (ExamQuestionBean b : data == null ? new ArrayList<ExamQuestionBean>() : data) {
            ids.add(b.getQuestionId());
        }
        for (ExamQuestionBean b : mList) {
            b.setCollect(ids.contains(b.getQuestionId()));
        }
        showCurrent();
    }

    @Override
    public void upCollectionUI() {
        ExamQuestionBean q = current();
        if (q != null) {
            // Flips the flag locally after the backend confirms, instead of refetching. The toast
            // just before this shows the backend's message.
            q.setCollect(!q.isCollect());
            showCurrent();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /** A note was saved (mark given) or deleted (its id given). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaMarkEvent event) {
        // A saved note attaches to the question whose note screen was opened last. Otherwise the
        // event is treated as a deletion, and every note whose id text matches is removed.
        if (event.getQuestionMark() != null && mNoteQuestion != null) {
            mNoteQuestion.setQuestionMark(event.getQuestionMark());
            return;
        }
        for (ExamQuestionBean q : mList) {
            if (q.getQuestionMark() != null && String.valueOf(q.getQuestionMark().getId()).equals(event.getQuestionMarkId())) {
                q.setQuestionMark(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the clock and reverses the EventBus registration made in initView.
        mClock.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** One page a question: stem, options, and after 交卷 the key and analysis. */
    private class QuestionPagerAdapter extends ExamPagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Options are split into parallel code and content lists for addPage. A question with
            // null options gets two empty lists.
            final ExamQuestionBean q = mList.get(position);
            List<String> codes = new ArrayList<>();
            List<List<ExamContentBean>> contents = new ArrayList<>();
            for (ExamQuestionBean.OptionBean o : q.getOptions() == null ? new ArrayList<ExamQuestionBean.OptionBean>() : q.getOptions()) {
                codes.add(o.getCode());
                contents.add(o.getContents());
            }
            // Single choice unless the type is 4. Once submitted, the page also gets the key and
            // analysis. q::setMyAnswer stores each selection, and that also recomputes isRight.
            return addPage(container, position, q.getContent(), codes, contents, q.getQuestiontype() != 4, q.getMyAnswer(), mSubmitted,
                    q.getAnswer(), q.getAnalysis(), q::setMyAnswer);
        }
    }
}
