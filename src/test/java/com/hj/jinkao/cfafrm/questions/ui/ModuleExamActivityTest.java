/*
 * Drives ModuleExamActivity end to end under Robolectric against the server that BackendRule
 * provides. The first test answers a three-question chapter exercise, opens the note screen,
 * collects one question and submits through the confirmation dialog. It then checks the success
 * event, the report intent, and the attempt and collection the server recorded, and reopens the
 * "eorrExam" and "collectionExam" sets in analysis mode. The second test exercises the
 * special-training list and the calculator panel with its floating button. open builds each screen
 * from the intent that ModuleExamActivity.start produces, and records its controller so tearDown
 * can close it; QuestionListsTest reuses group and choose.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.calculator.fragment.TwoYuanFragment;
import com.hj.jinkao.cfafrm.cfa.ui.CfaExamOptionItem;
import com.hj.jinkao.cfafrm.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.cfafrm.questions.bean.QuestionListDataHolder;
import com.hj.jinkao.cfafrm.widgets.ExamOptionGroup;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Do a chapter's exercise, answer, collect, submit; then the wrong answers reopen in analysis mode. The
 * special-training list and the calculator with its floating button.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleExamActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Holds every controller that open builds, so tearDown can pause, stop and destroy each screen
     * a test left running.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Holds the isSucess flag of each QuestionAssignmentSuccessEvent in arrival order, while this
     * instance is registered; the first test expects exactly one, from its submit.
     */
    public final List<Boolean> events = new ArrayList<>();

    @Subscribe
    public void onEvent(QuestionAssignmentSuccessEvent e) {
        events.add(e.isSucess());
    }

    @After
    public void tearDown() {
        // The default EventBus is process-wide, so a registration left behind would keep this
        // instance receiving events that later tests post.
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void answerCollectSubmitOpensReport() {
        backend.login("13800000001");
        // Registers before the exercise opens, so the event posted on submit is caught.
        EventBus.getDefault().register(this);
        ModuleExamActivity a = open("moduleExam", false);
        // Chapter c1011 serves three questions, so the total reads "/3", and the first question is
        // single choice.
        assertEquals("/3", a.tvExamTotal.getText().toString());
        assertEquals("单选题", a.examClassify.getText().toString());

        choose(a, 0, "C");
        a.llNote.performClick();
        // The note screen opens for the current question, q1, with type "0".
        Intent note = shadowOf(a).getNextStartedActivity();
        assertEquals("q1", note.getStringExtra("questionId"));
        assertEquals("0", note.getStringExtra("type"));
        choose(a, 1, "A");
        a.llCollection.performClick();
        // Collecting is a server round trip, so the label only changes to "已收藏" after idling.
        backend.idle();
        assertEquals("已收藏", a.tvCollection.getText().toString());
        // On the third page, choosing A and then B and asserting "多选题" shows that the page is a
        // multiple-choice question.
        choose(a, 2, "A");
        choose(a, 2, "B");
        assertEquals("多选题", a.examClassify.getText().toString());

        a.llAnswer.performClick();
        // llAnswer opens the submit dialog, whose btn_submit_exam confirms; idle lets the submit
        // request complete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit_exam).performClick();
        backend.idle();

        assertEquals(1, events.size());
        assertTrue(events.get(0));
        // QuestionListDataHolder still holds all three questions after submit.
        assertEquals(3, QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList().size());
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(AnswerReportActivity.class.getName(), report.getComponent().getClassName());
        // Only one of the three answers counts as right, so the report gets rightcount "1" of
        // totalcount "3", and the exercise then finishes.
        assertEquals("1", report.getStringExtra("rightcount"));
        assertEquals("3", report.getStringExtra("totalcount"));
        assertTrue(a.isFinishing());
        // The reportId passed to the report screen matches the reportid of the first attempt the
        // server stored under user key "1001".
        JsonArray attempts = backend.server().data("qAttempts").getAsJsonArray("1001");
        assertEquals(report.getStringExtra("reportId"), attempts.get(0).getAsJsonObject().get("reportid").getAsString());
        assertEquals("q2", backend.server().data("qCollections").getAsJsonArray("1001").get(0).getAsJsonObject().get("questionId").getAsString());

        // With one right out of three, the wrong-answer set reopens with two questions in analysis
        // mode, shows ll_again, and its first page shows the recorded answer "B".
        ModuleExamActivity wrong = open("eorrExam", true);
        assertEquals("/2", wrong.tvExamTotal.getText().toString());
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.ll_again).getVisibility());
        assertEquals("B", group(wrong, 0).getAnswer());
        // The collected set holds only q2 and already shows it as collected.
        ModuleExamActivity collected = open("collectionExam", true);
        assertEquals("/1", collected.tvExamTotal.getText().toString());
        assertEquals("已收藏", collected.tvCollection.getText().toString());
    }

    @Test
    public void specialTrainingListAndCalculator() {
        backend.login("13800000001");
        // Writes the flag to shared preferences before open, so it is in place when the screen is
        // created.
        SharePreferencesUtil.saveData(backend.context(), "isShowTrariff", "1");
        ModuleExamActivity a = open("moduleExam", false);
        a.tvTariff.performClick();
        backend.idle();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_trariff);
        // Drops the item animator and forces a fixed 480x800 measure and layout, so row view
        // holders are bound and findViewHolderForAdapterPosition(0) returns a row.
        rv.setItemAnimator(null);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("道德专项特训", ((TextView) row.findViewById(R.id.tv_trariff_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.iv_trariff_img).getVisibility());
        row.findViewById(R.id.rl_trariff_show).performClick();
        // The click changes row 0's image visibility, so the list is laid out again before the row
        // is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_trariff_img).getVisibility());
        // Drains posted main-looper work before clicking vMy, which is expected to hide llRight.
        shadowOf(Looper.getMainLooper()).idle();
        a.vMy.performClick();
        assertEquals(View.GONE, a.llRight.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        // Opening the calculator shows the floating panel rlFolat, with TwoYuanFragment hosted in
        // fl_calculator.
        a.llCalculator.performClick();
        assertEquals(View.VISIBLE, a.rlFolat.getVisibility());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_calculator) instanceof TwoYuanFragment);
        // Cancelling leaves the floating button fivCla visible in place of the panel.
        a.ivCancel.performClick();
        assertEquals(View.VISIBLE, a.fivCla.getVisibility());
        // A down at time 0 and an up at 10 ms on the same point (10,10) make a tap, not a drag, so
        // the panel reopens and the button hides.
        a.fivCla.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.fivCla.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, a.rlFolat.getVisibility());
        assertEquals(View.GONE, a.fivCla.getVisibility());
    }

    /**
     * Calls start on a throwaway host so the screen gets the very intent the app would build, for
     * chapter "c1011", subject "101" and "CFA一级". setup runs create, start and resume, and idle
     * lets the first load finish.
     */
    private ModuleExamActivity open(String type, boolean analysis) {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        ModuleExamActivity.start(host, "c1011", 0, "道德与职业标准", analysis, type, "", "", "101", "CFA一级");
        ActivityController<ModuleExamActivity> c = Robolectric.buildActivity(ModuleExamActivity.class, shadowOf(host).getNextStartedActivity());
        controllers.add(c);
        c.setup();
        backend.idle();
        return c.get();
    }

    /**
     * Jumps to the page without smooth scrolling and idles so the page is instantiated, then finds
     * it by a tag equal to its index. The option group is child 1 of the page's first child, so
     * this depends on the page layout.
     */
    static ExamOptionGroup group(ModuleExamActivity a, int page) {
        a.vpExam.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (ExamOptionGroup) ((ViewGroup) ((ViewGroup) a.vpExam.findViewWithTag(page)).getChildAt(0)).getChildAt(1);
    }

    /**
     * Clicks ll_exam_option on every item whose option code equals code; if no option matches,
     * nothing is clicked.
     */
    static void choose(ModuleExamActivity a, int page, String code) {
        ExamOptionGroup g = group(a, page);
        for (int i = 0; i < g.getChildCount(); i++) {
            CfaExamOptionItem item = (CfaExamOptionItem) g.getChildAt(i);
            if (code.equals(item.getOptionCode())) item.findViewById(R.id.ll_exam_option).performClick();
        }
    }
}
