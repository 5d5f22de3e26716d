/*
 * Shows a set of questions one page each in a ViewPager backed by mList, which initView asks the
 * presenter to load by type, chapter or paper. The load arrives in showAllModuleExamQuestion,
 * which fills mList, clamps and opens the first page, and starts the clock in answer mode. Page
 * changes and tool-bar actions read the page on show through current() and redraw it through
 * showCurrent(). Each page writes the chosen option back into its question bean, and submit()
 * gathers these answers for the presenter, whose success callback saveExamSeccuss ends the screen.
 * EventBus events arrive only between registration in initView and unregistration in onDestroy.
 */
package com.hj.jinkao.cfafrm.questions.ui;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.calculator.fragment.TwoYuanFragment;
import com.hj.jinkao.cfafrm.cfa.bean.ExamContentBean;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.questions.adapter.TrariffAdapter;
import com.hj.jinkao.cfafrm.questions.bean.AnswerSheetMessageEvent;
import com.hj.jinkao.cfafrm.questions.bean.DataReportResultBean;
import com.hj.jinkao.cfafrm.questions.bean.FloatEvent;
import com.hj.jinkao.cfafrm.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.cfafrm.questions.bean.NoteEvent;
import com.hj.jinkao.cfafrm.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.cfafrm.questions.bean.QuestionListDataHolder;
import com.hj.jinkao.cfafrm.questions.bean.TrariffResultBean;
import com.hj.jinkao.cfafrm.questions.contract.ModuleExamContract;
import com.hj.jinkao.cfafrm.questions.presenter.ModuleExamPresenter;
import com.hj.jinkao.cfafrm.widgets.AnswerSheetDialog;
import com.hj.jinkao.cfafrm.widgets.ExamClock;
import com.hj.jinkao.cfafrm.widgets.ExamOptionGroup;
import com.hj.jinkao.cfafrm.widgets.ExamPagerAdapter;
import com.hj.jinkao.cfafrm.widgets.FloatImageView;
import com.hj.jinkao.cfafrm.widgets.MyView;
import com.hj.jinkao.cfafrm.widgets.SectorView;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题: the questions of a chapter or paper (or the collected or wrongly answered ones), one page
 * each. In answer mode the options can be chosen and the set submitted from the answer sheet; the
 * record opens the answer report. In analysis mode the key and analysis show, with "again" and
 * "back". Collect, mark, note, ask, the calculator and the special-training list work on the
 * current question.
 */
public class ModuleExamActivity extends BaseActivity implements ModuleExamContract.View {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.exam_classify)
    TextView examClassify;
    @BindView(R.id.tv_exam_total)
    TextView tvExamTotal;
    @BindView(R.id.tv_current_exam)
    TextView tvCurrentExam;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_calculator)
    LinearLayout llCalculator;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.mybar_iv_time)
    ImageView mybarIvTime;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.sv_close_bg)
    SectorView svCloseBg;
    @BindView(R.id.sv_close)
    SectorView svClose;
    @BindView(R.id.fiv_cla)
    FloatImageView fivCla;
    @BindView(R.id.rl_folat)
    RelativeLayout rlFolat;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.btn_agin)
    Button btnAgin;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.v_my)
    MyView vMy;
    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.activity_module_exam)
    RelativeLayout activityModuleExam;

    /**
     * Indexed by the question's type number, so indexes 0 and 3 both read 单选题. showCurrent falls
     * back to entry 0 for any type outside 0–5.
     */
    private static final String[] TYPE_NAMES = {"单选题", "判断题", "填空题", "单选题", "多选题", "案例题"};
    private ModuleExamPresenter mPresenter;
    /**
     * "" when the extra is missing. initView relies on this: an empty chapter id makes a whole-set
     * load go by paper id.
     */
    private String mChapterId;
    /**
     * The page to open first. showAllModuleExamQuestion clamps it to the loaded list, so a stale
     * or too large value cannot go out of range.
     */
    private int mPosition;
    private String mChapterName;
    /** True shows the key and analysis and locks the options. */
    private boolean mIsAnalysis;
    /** "moduleExam" (whole set), "collectionExam" or "eorrExam". */
    private String mType;
    private String mExampaperId;
    private String mExampaperName;
    private String mSubjectId;
    private String mSubjectName;
    /**
     * Questions in page order. The pager's count and current item index into this list, and each
     * bean holds the user's answer, sign and collection flags. It is cleared and refilled on every
     * load.
     */
    private final List<ModuleExamQuestionsBean> mList = new ArrayList<>();
    /**
     * Rows of the special-training panel. It is shared with mTrariffAdapter and replaced as a
     * whole by TrariffCallback on each successful fetch.
     */
    private final List<TrariffResultBean> mTrariffs = new ArrayList<>();
    private TrariffAdapter mTrariffAdapter;
    /** The question whose note page was opened last. */
    private ModuleExamQuestionsBean mNoteQuestion;
    /**
     * Created in initView and started only after an answer-mode load. Its seconds become "usetime"
     * in the saved record, and it is stopped both on save and in onDestroy.
     */
    private ExamClock mClock;

    /**
     * 开始做题. chapterId, or else exampaperId, names the set; position is the page to open first.
     */
    public static void start(Context context, String chapterId, int position, String chapterName, boolean isAnalysis, String type,
                             String exampaperId, String exampaperName, String subjectId, String subjectName) {
        // The extra keys must match those read in onCreate. Both ids may be passed, and initView
        // decides which one is used.
        Intent intent = new Intent(context, ModuleExamActivity.class);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("position", position);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("isAnalysis", isAnalysis);
        intent.putExtra("type", type);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("exampaperName", exampaperName);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // str turns missing extras into "", so the isEmpty checks and the title concatenation
        // below never see null.
        mChapterId = str(intent.getStringExtra("chapterId"));
        mPosition = intent.getIntExtra("position", 0);
        mChapterName = str(intent.getStringExtra("chapterName"));
        mIsAnalysis = intent.getBooleanExtra("isAnalysis", false);
        mType = str(intent.getStringExtra("type"));
        mExampaperId = str(intent.getStringExtra("exampaperId"));
        mExampaperName = str(intent.getStringExtra("exampaperName"));
        mSubjectId = str(intent.getStringExtra("subjectId"));
        mSubjectName = intent.getStringExtra("subjectName");
        setContentView(R.layout.activity_module_exam);
    }

    /**
     * Maps null to "" and returns any other string unchanged.
     */
    private static String str(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy. The three @Subscribe methods receive events only
        // while this screen is alive.
        EventBus.getDefault().register(this);
        initLoadingDialog("数据加载中...");
        mybarIvBack.setVisibility(View.VISIBLE);
        // Usually only one of the two names is set. Because str made the other one "", the title
        // shows a single name rather than the word "null".
        mybarTvTitle.setText(mChapterName + mExampaperName);
        mybarIvTime.setImageResource(R.mipmap.ic_time_exam);
        // Analysis mode hides the timer icon and shows the row with the again and back buttons
        // instead.
        mybarIvTime.setVisibility(mIsAnalysis ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_again).setVisibility(mIsAnalysis ? View.VISIBLE : View.GONE);
        // The special-training entry appears only when the stored "isShowTrariff" value is "1".
        // The default "0" keeps it hidden.
        tvTariff.setVisibility("1".equals(SharePreferencesUtil.getData(this, "isShowTrariff", "0")) ? View.VISIBLE : View.GONE);
        fivCla.setCloseAreas(svCloseBg, svClose);
        mClock = new ExamClock(tvExamTime);
        // The adapter is set before any data exists. Its count stays 0 until
        // showAllModuleExamQuestion notifies it.
        vpExam.setAdapter(new QuestionPagerAdapter());
        RecyclerView rvTrariff = (RecyclerView) findViewById(R.id.rv_trariff);
        rvTrariff.setLayoutManager(new LinearLayoutManager(this));
        mTrariffAdapter = new TrariffAdapter(R.layout.item_trariff, mTrariffs);
        rvTrariff.setAdapter(mTrariffAdapter);
        rvTrariff.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child tap flips that row's show flag and redraws only that row.
                mTrariffs.get(position).setShow(!mTrariffs.get(position).isShow());
                mTrariffAdapter.notifyItemChanged(position);
            }
        });
        mPresenter = new ModuleExamPresenter(this, this);
        // Choosing the load: the collected and wrongly-answered types query by paper or chapter.
        // Any other type loads by chapter when chapterId is non-empty, otherwise by paper. For
        // example, "moduleExam" with chapterId "" loads by paper id.
        if ("collectionExam".equals(mType)) {
            mPresenter.getCollectionExamByExampaperOrChapter(mExampaperId, mChapterId);
        } else if ("eorrExam".equals(mType)) {
            mPresenter.getEorrExamByExampaperOrChapter(mExampaperId, mChapterId);
        } else if (!mChapterId.isEmpty()) {
            mPresenter.getQuestionExamByChapterId(mChapterId);
        } else {
            mPresenter.getQuestionExmaByExampaperId(mExampaperId);
        }
    }

    @Override
    protected void initListener() {
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every page change refreshes the header and tool bar for the new question.
                showCurrent();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minimises the calculator to the floating button.
                rlFolat.setVisibility(View.GONE);
                fivCla.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.ll_collection, R.id.ll_sign, R.id.ll_answer, R.id.ll_calculator, R.id.tv_tariff, R.id.ll_ask,
            R.id.ll_note, R.id.btn_agin, R.id.btn_back, R.id.v_my, R.id.rl_vp})
    public void onClick(View view) {
        // current() is read once before the switch and is null while the list is empty. Every
        // question-specific case below checks for null and does nothing then.
        ModuleExamQuestionsBean q = current();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
            case R.id.btn_back:
                finish();
                // The screen both finishes and is removed from the app's ActivityManager.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.btn_agin:
                // Relaunches in answer mode from page 0 as "moduleExam", then closes this screen.
                // A collected or wrong-question set therefore reopens as the full chapter or paper
                // set.
                start(this, mChapterId, 0, mChapterName, false, "moduleExam", mExampaperId, mExampaperName, mSubjectId, mSubjectName);
                finish();
                break;
            case R.id.ll_collection:
                if (q != null) {
                    // Only sends the request. The local collection flag is flipped later in
                    // upCollectionUI, not here.
                    mPresenter.collectionExam(courseId(), mSubjectId, q.getChapterId(), q.getExampaperId(), q.getQuestionId());
                }
                break;
            case R.id.ll_sign:
                if (q != null) {
                    // The sign flag is local to the bean and is not sent anywhere by this screen.
                    q.setSign(!q.isSign());
                    showCurrent();
                }
                break;
            case R.id.ll_answer:
                List<Integer> states = new ArrayList<>();
                for (ModuleExamQuestionsBean b : mList) {
                    // In analysis mode every entry shows as unanswered. Otherwise an entry counts
                    // as answered exactly when its answer string is non-empty.
                    states.add(mIsAnalysis || b.getMyAnswer().isEmpty() ? AnswerSheetDialog.UNANSWERED : AnswerSheetDialog.ANSWERED);
                }
                // Passing null gives the sheet no submit action. This happens in analysis mode or
                // when there are no questions.
                new AnswerSheetDialog(this, states, mIsAnalysis || mList.isEmpty() ? null : new Runnable() {
                    @Override
                    public void run() {
                        submit();
                    }
                }).show();
                break;
            case R.id.ll_calculator:
                // The calculator fragment is added only once. commitNow makes it exist at once, so
                // later taps just toggle the overlay.
                if (getSupportFragmentManager().findFragmentById(R.id.fl_calculator) == null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_calculator, new TwoYuanFragment()).commitNow();
                }
                rlFolat.setVisibility(rlFolat.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Whatever the overlay's new state, the floating button is hidden. The cancel icon
                // brings it back, and FloatEvent hides it again.
                fivCla.setVisibility(View.GONE);
                break;
            case R.id.tv_tariff:
                llRight.setVisibility(View.VISIBLE);
                vMy.setVisibility(View.VISIBLE);
                // The panel and its shade are shown first. The list is filled when TrariffCallback
                // receives the reply.
                NetworkRequestAPI.getTrariffList(this, mSubjectId, new TrariffCallback());
                break;
            case R.id.v_my:
            case R.id.rl_vp:
                // Tapping the shade or the pager area closes the panel.
                llRight.setVisibility(View.GONE);
                vMy.setVisibility(View.GONE);
                break;
            case R.id.ll_ask:
                if (q != null) {
                    AskQuestionActivity.start(this, q.getQuestionId(), courseId(), mSubjectId, q.getChapterId(), q.getExampaperId());
                }
                break;
            case R.id.ll_note:
                if (q == null) {
                    break;
                }
                // The question is remembered so that a NoteEvent carrying a mark attaches to it
                // even if the user pages away meanwhile.
                mNoteQuestion = q;
                // 1-based page number shown on the note screen, so page index 0 becomes "1".
                String num = String.valueOf(vpExam.getCurrentItem() + 1);
                ModuleExamQuestionsBean.QuestionMark mark = q.getQuestionMark();
                // A question with a mark opens the existing note with its id, text and update
                // time. A question without one opens the add screen.
                if (mark != null) {
                    NoteActivity.startForDetail(this, String.valueOf(mark.getId()), mSubjectId, q.getChapterId(), q.getExampaperId(),
                            q.getQuestionId(), mark.getMark(), num, "2", mark.getUpdatetime());
                } else {
                    NoteActivity.startForAdd(this, mSubjectId, q.getChapterId(), q.getExampaperId(), q.getQuestionId(), num, "0", mSubjectName);
                }
                break;
        }
    }

    private String courseId() {
        // The course id kept on the application object. null becomes "".
        String id = ((Myapplication) getApplicationContext()).bigCourseId;
        return id == null ? "" : id;
    }

    private ModuleExamQuestionsBean current() {
        // Returns the bean at the pager's current item. The index stays valid because
        // showAllModuleExamQuestion clamps it against mList.
        return mList.isEmpty() ? null : mList.get(vpExam.getCurrentItem());
    }

    /** Sends the answers: a one-question set as its single answer, else the whole record. */
    private void submit() {
        String userId = String.valueOf(SharePreferencesUtil.getData(this, "userID", ""));
        JsonArray answers = new JsonArray();
        for (ModuleExamQuestionsBean q : mList) {
            // Unanswered questions are left out. With 10 questions and 7 answered, answers holds 7
            // entries, the count sent is "7" and completed is false.
            if (q.getMyAnswer().isEmpty()) continue;
            JsonObject a = new JsonObject();
            a.addProperty("questionId", q.getQuestionId());
            a.addProperty("answer", q.getMyAnswer());
            answers.add(a);
        }
        boolean completed = answers.size() == mList.size();
        // A one-question set sends its single answer (possibly empty), the count and a "1"/"0"
        // completed flag, and returns without building a record.
        if (mList.size() == 1) {
            mPresenter.oneUncompleteQuestion(mSubjectId, courseId(), mChapterId, mExampaperId, mList.get(0).getQuestionId(),
                    mList.get(0).getMyAnswer(), String.valueOf(answers.size()), completed ? "1" : "0");
            return;
        }
        JsonObject record = new JsonObject();
        // The record is {"usetime": seconds, "answers": [{"questionId", "answer"}, ...]} and is
        // sent as a string.
        record.addProperty("usetime", mClock.getSeconds());
        record.add("answers", answers);
        mPresenter.saveModuleExamRecord(mSubjectId, courseId(), mChapterId, mExampaperId, record.toString(),
                String.valueOf(answers.size()), completed, userId);
    }

    /** Header and tool bar for the current question. */
    private void showCurrent() {
        ModuleExamQuestionsBean q = current();
        if (q == null) {
            return;
        }
        int type = q.getQuestiontype();
        // Type 4 shows 多选题. A type of 7 or -1 falls back to 单选题.
        examClassify.setText(type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : TYPE_NAMES[0]);
        // Pager index 2 of 20 questions shows "3" and "/20".
        tvCurrentExam.setText(String.valueOf(vpExam.getCurrentItem() + 1));
        tvExamTotal.setText("/" + mList.size());
        ivCollection.setImageResource(q.isCollection() ? R.mipmap.ic_collection_exam_selected : R.mipmap.ic_collection_exam);
        tvCollection.setText(q.isCollection() ? "已收藏" : "收藏");
        ivSign.setImageResource(q.isSign() ? R.mipmap.ic_sign_exam_selected : R.mipmap.ic_sign_exam);
        tvSign.setText(q.isSign() ? "已标记" : "标记");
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
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showAllModuleExamQuestion(List<ModuleExamQuestionsBean> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        if (mList.isEmpty()) {
            showMessage("暂无试题");
        }
        vpExam.getAdapter().notifyDataSetChanged();
        // Clamps the start page to the list. mPosition 5 with 3 questions opens page 2. With none,
        // min gives -1 and max turns it into 0. false jumps there without scrolling.
        vpExam.setCurrentItem(Math.max(0, Math.min(mPosition, mList.size() - 1)), false);
        showCurrent();
        // Only answer mode is timed. Analysis mode never starts the clock.
        if (!mIsAnalysis) {
            mClock.start();
        }
    }

    /** The record is saved: the Questions tab reloads, and the answer report of this attempt opens. */
    @Override
    public void saveExamSeccuss() {
        // Stops the clock first, so the time no longer runs once the record is saved.
        mClock.stop();
        // Tells listeners that an assignment succeeded, so the question list can reload.
        EventBus.getDefault().post(new QuestionAssignmentSuccessEvent(true));
        // The holder receives a new list, so later changes to mList do not reach it. It still
        // holds the same question beans.
        QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(new ArrayList<>(mList));
        // The report opens only if the presenter has a record. The screen finishes either way.
        DataReportResultBean r = mPresenter.getRecord();
        if (r != null) {
            AnswerReportActivity.start(this, r.getReportid(), mSubjectId, mChapterId, mChapterName, mExampaperId, mExampaperName,
                    r.getRightpersent(), r.getTotalscore(), String.valueOf(r.getRightcount()), false, r.getCreatetime(),
                    String.valueOf(r.getTotalcount()), mSubjectName);
        }
        finish();
    }

    @Override
    public void upAssignmentSuccess(String msg) {
        // The one-question submit path ends exactly like a saved record.
        saveExamSeccuss();
    }

    @Override
    public void upCollectionUI() {
        ModuleExamQuestionsBean q = current();
        if (q != null) {
            // Flips the current question's flag and redraws its tool bar.
            q.setCollection(!q.isCollection());
            showCurrent();
        }
    }

    @Override
    public void setPresenter(ModuleExamContract.Presenter presenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnswerSheetMessageEvent event) {
        // The sheet's number is 1-based, so number 1 selects page 0.
        vpExam.setCurrentItem(event.getExamNum() - 1);
    }

    /** The floating button was tapped: the calculator comes back. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FloatEvent event) {
        fivCla.setVisibility(View.GONE);
        rlFolat.setVisibility(View.VISIBLE);
    }

    /** A note was saved (mark given) or deleted (its id in action). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteEvent event) {
        // A saved note carries its mark, which is attached to the question last opened for notes.
        // Otherwise the event is a deletion, and its action is compared with each mark id as a
        // string. An action of "12" clears the mark whose id is 12, wherever that question is in
        // the list.
        if (event.getQuestionMark() != null && mNoteQuestion != null) {
            mNoteQuestion.setQuestionMark(event.getQuestionMark());
            return;
        }
        for (ModuleExamQuestionsBean q : mList) {
            if (q.getQuestionMark() != null && String.valueOf(q.getQuestionMark().getId()).equals(event.getAction())) {
                q.setQuestionMark(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The clock is stopped and EventBus unregistered before super.onDestroy.
        mClock.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** One page a question: stem, options, and in analysis mode the key and analysis. */
    private class QuestionPagerAdapter extends ExamPagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // codes and contents are built in step, one entry per option at the same index. A
            // question without options gives two empty lists.
            final ModuleExamQuestionsBean q = mList.get(position);
            List<String> codes = new ArrayList<>();
            List<List<ExamContentBean>> contents = new ArrayList<>();
            if (q.getOptions() != null) {
                for (ModuleExamQuestionsBean.OptionBean o : q.getOptions()) {
                    codes.add(o.getCode());
                    contents.add(ExamOptionGroup.text(o.getContent()));
                }
            }
            // The preselected answer is the key in analysis mode and the user's own answer
            // otherwise. The boolean is false only for type 4, which TYPE_NAMES labels 多选题. The
            // listener writes each choice back into the bean, which is where submit() and the
            // answer sheet read it.
            return addPage(container, position, q.getContent(), codes, contents, q.getQuestiontype() != 4,
                    mIsAnalysis ? q.getAnswer() : q.getMyAnswer(), mIsAnalysis, q.getAnswer(), q.getAnalysis(),
                    new ExamOptionGroup.OnAnswerListener() {
                        @Override
                        public void onAnswer(String answer) {
                            q.setMyAnswer(answer);
                        }
                    });
        }
    }

    /** Fills the special-training list (1046). */
    private class TrariffCallback implements MyStringCallback {
        @Override
        public void onBefore(int requestID) {

        }

        @Override
        public void onSuccess(int requestID, String response) {
            try {
                // Reads the reply's "result" field, using "[]" when it is absent, and parses it as
                // a list. A null parse result just leaves the panel empty.
                List<TrariffResultBean> list = new Gson().fromJson(new JSONObject(response).optString("result", "[]"),
                        new TypeToken<List<TrariffResultBean>>() {
                        }.getType());
                mTrariffs.clear();
                if (list != null) {
                    mTrariffs.addAll(list);
                }
                mTrariffAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Any parse failure shows a toast and leaves the previous rows in place, because
                // mTrariffs is cleared only after parsing succeeds.
                showMessage("解析失败，请重试");
            }
        }

        @Override
        public void onError(int requestID, String message) {
            showMessage(message);
        }

        @Override
        public void onAfter(int requestID) {

        }
    }
}
