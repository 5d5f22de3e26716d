/*
 * Shows the report of one finished attempt. The summary comes entirely from the launching intent's
 * extras, read through arg so that a missing extra reads as an empty string. initView fills in the
 * summary and then requests the attempt's answers by reportId, with this activity as the callback.
 * On a successful 1040 reply, showQuestions splits the answers into five sections by question type
 * and lays each section out as a six-column grid. It also appends the time used to the time line.
 * The buttons reopen the exercise in wrong-only or full mode with the same ids, or share a link.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.adapter.AnswerReportAdapter;
import com.hj.jinkao.cfafrm.questions.bean.AnswerReportRequestBean;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.UmengShareUtils;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题报告 of one attempt: score, right count and time from the caller, and the attempt's questions
 * by type (1040) with right/wrong marks. "see wrong" and "see all" reopen the exercise.
 */
public class AnswerReportActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.tv_fraction)
    TextView tvFraction;
    @BindView(R.id.tv_right_num)
    TextView tvRightNum;
    @BindView(R.id.tv_exam_type_single)
    TextView tvExamTypeSingle;
    @BindView(R.id.rv_exam_single)
    RecyclerView rvExamSingle;
    @BindView(R.id.tv_exam_type_judge)
    TextView tvExamTypeJudge;
    @BindView(R.id.rv_exam_judge)
    RecyclerView rvExamJudge;
    @BindView(R.id.tv_exam_type_completion)
    TextView tvExamTypeCompletion;
    @BindView(R.id.rv_exam_completion)
    RecyclerView rvExamCompletion;
    @BindView(R.id.tv_exam_type_multiselect)
    TextView tvExamTypeMultiselect;
    @BindView(R.id.rv_exam_multiselect)
    RecyclerView rvExamMultiselect;
    @BindView(R.id.tv_exam_type_case)
    TextView tvExamTypeCase;
    @BindView(R.id.rv_exam_case)
    RecyclerView rvExamCase;
    @BindView(R.id.see_eorr_report)
    TextView seeEorrReport;
    @BindView(R.id.see_all_report)
    TextView seeAllReport;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;

    /** Question type codes in the order of the five sections. Other codes count as single choice. */
    private static final int[] TYPES = {0, 1, 2, 4, 5};
    /**
     * Assigned in onCreate before the layout is set; arg dereferences it, so extras can only be
     * read after that point.
     */
    private Intent mArgs;

    /**
     * fromHistory is true when opened from the data report; the questions are loaded by reportId
     * either way.
     */
    public static void start(Context context, String reportId, String subjectId, String chapterId, String chapterName,
                             String exampaperId, String exampaperName, String rightpersent, String totalscore, String rightcount,
                             boolean fromHistory, String createtime, String totalcount, String subjectName) {
        // Every value except fromHistory goes in as a string extra, and arg reads those back with
        // empty strings in place of null.
        Intent intent = new Intent(context, AnswerReportActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("exampaperName", exampaperName);
        intent.putExtra("rightpersent", rightpersent);
        intent.putExtra("totalscore", totalscore);
        intent.putExtra("rightcount", rightcount);
        intent.putExtra("fromHistory", fromHistory);
        intent.putExtra("createtime", createtime);
        intent.putExtra("totalcount", totalcount);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArgs = getIntent();
        setContentView(R.layout.activity_answer_report);
    }

    private String arg(String key) {
        // getStringExtra returns null for a missing key; returning "" keeps the text joins below
        // from showing "null".
        String value = mArgs.getStringExtra(key);
        return value == null ? "" : value;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarTvTitle.setText("答题报告");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("分享");
        mybarTvMenu.setVisibility(View.VISIBLE);
        // The two names are joined with no separator, and a missing one adds nothing.
        tvName.setText(arg("chapterName") + arg("exampaperName"));
        tvFraction.setText(arg("rightpersent"));
        tvScore.setText(arg("totalscore"));
        tvRightNum.setText(arg("rightcount"));
        tvTotalQuestion.setText(arg("totalcount"));
        // The wrong count is total minus right: totalcount "20" and rightcount "15" give 5. A
        // missing or non-numeric extra blanks the field instead of throwing.
        try {
            tvError.setText(String.valueOf(Integer.parseInt(arg("totalcount")) - Integer.parseInt(arg("rightcount"))));
        } catch (NumberFormatException e) {
            tvError.setText("");
        }
        // Shows only the creation time until the 1040 reply arrives; showQuestions then rewrites
        // this line with the time used.
        tvTime.setText(arg("createtime"));
        // The questions are always fetched by reportId, whatever screen opened this one; an empty
        // reportId is still sent.
        NetworkRequestAPI.getAnswerReport(this, arg("reportId"), this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back, R.id.see_eorr_report, R.id.see_all_report, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.see_eorr_report:
                // Both buttons pass the same arguments and differ only in the type string:
                // "eorrExam" opens the wrong questions and "moduleExam" opens the full set.
                ModuleExamActivity.start(this, arg("chapterId"), 0, arg("chapterName"), true, "eorrExam",
                        arg("exampaperId"), arg("exampaperName"), arg("subjectId"), arg("subjectName"));
                break;
            case R.id.see_all_report:
                ModuleExamActivity.start(this, arg("chapterId"), 0, arg("chapterName"), true, "moduleExam",
                        arg("exampaperId"), arg("exampaperName"), arg("subjectId"), arg("subjectName"));
                break;
            case R.id.mybar_tv_menu:
                // The share text carries the chapter or paper name and the right percentage taken
                // from the extras.
                new UmengShareUtils(this, this).shareUrl("http://shop.eduapp.example/newappdw/index.htm?from=singlemessage&isappinstalled=0",
                        "标题：专注于提升金融考试成绩，想要取证，点我",
                        "我在示例学堂练习" + arg("chapterName") + arg("exampaperName") + "，正确率" + arg("rightpersent"));
                break;
        }
    }

    /** Fills the five sections; a section without questions is hidden. */
    private void showQuestions(AnswerReportRequestBean.ResultBean result) {
        TextView[] titles = {tvExamTypeSingle, tvExamTypeJudge, tvExamTypeCompletion, tvExamTypeMultiselect, tvExamTypeCase};
        RecyclerView[] lists = {rvExamSingle, rvExamJudge, rvExamCompletion, rvExamMultiselect, rvExamCase};
        // A null answer list is treated as empty, which hides all five sections.
        List<AnswerReportRequestBean.QuestionBean> answers = result.getAnswers() == null
                ? new ArrayList<AnswerReportRequestBean.QuestionBean>() : result.getAnswers();
        // The whole answer list is scanned once per section, so n answers take five passes.
        for (int t = 0; t < TYPES.length; t++) {
            List<AnswerReportRequestBean.QuestionBean> section = new ArrayList<>();
            for (int i = 0; i < answers.size(); i++) {
                AnswerReportRequestBean.QuestionBean q = answers.get(i);
                int type = q.getQuestiontype();
                // Section 0 also takes every code outside 1, 2, 4 and 5, so each answer lands in
                // exactly one section.
                if (type == TYPES[t] || (t == 0 && type != 1 && type != 2 && type != 4 && type != 5)) {
                    // The number is the answer's 1-based position in the full list, not within its
                    // section. With types 0, 1, 0, the single-choice section shows 1 and 3 and the
                    // judge section shows 2.
                    q.setExamNum(i + 1);
                    section.add(q);
                }
            }
            // The title and the grid are hidden together when the section has no questions.
            titles[t].setVisibility(section.isEmpty() ? View.GONE : View.VISIBLE);
            lists[t].setVisibility(section.isEmpty() ? View.GONE : View.VISIBLE);
            // Each reply sets a new layout manager and adapter for every section, replacing any
            // earlier ones.
            lists[t].setLayoutManager(new GridLayoutManager(this, 6));
            lists[t].setAdapter(new AnswerReportAdapter(R.layout.item_answer_report, section));
        }
        int seconds = result.getUsetime();
        // usetime is read as seconds: 125 gives 2分5秒.
        tvTime.setText(arg("createtime") + "  用时" + seconds / 60 + "分" + seconds % 60 + "秒");
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        // The 1040 report request is the only one sent from this screen.
        if (requestID != 1040) {
            return;
        }
        AnswerReportRequestBean bean = JsonUtils.GsonToBean(response, AnswerReportRequestBean.class);
        if (bean == null) {
            ToastUtils.showShort(this, "解析失败，请重试");
            return;
        }
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, bean.getStateCode(), this);
        // A success reply with a null result falls through to the last branch and shows the server
        // message.
        if ("success".equals(state) && bean.getResult() != null) {
            showQuestions(bean.getResult());
        } else if ("9".equals(state)) {
            CommonDialogUtils.CreateLoginOutDialog(this, bean.getMessage());
        } else {
            ToastUtils.showShort(this, bean.getMessage());
        }
    }

    @Override
    public void onError(int requestID, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onAfter(int requestID) {

    }
}
