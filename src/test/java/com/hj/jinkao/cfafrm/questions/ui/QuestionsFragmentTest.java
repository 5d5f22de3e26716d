/*
 * Tests QuestionsFragment hosted in a bare FragmentActivity against the BackendRule server.
 * showTab logs in, seeds one attempt on chapter c1011 and attaches the tab, and the subject name,
 * attempt count and score are then read from its views. picker opens the subject popup through
 * llQuestionClassify. The tests cover picking another subject, a visitor who is not logged in,
 * switching course through NewSelectCourseClassActivity, and picking from
 * SelectCourseClassActivity, which closes only after a delay.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import static com.hj.jinkao.cfafrm.questions.ui.DataReportActivityTest.attempt;
import static com.hj.jinkao.cfafrm.questions.ui.DataReportActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.CommonDialog;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Questions tab (a visitor's too) and its subject picker; switching course (my courses or all courses) reloads it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsFragmentTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private ActivityController<FragmentActivity> host;
    private QuestionsFragment tab;

    @Before
    public void setUp() {
        // Creates a fresh host and an unattached tab for each test, so the visitor test can attach
        // the tab without logging in.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        tab = QuestionsFragment.newInstance();
    }

    private void showTab() {
        backend.login("13800000001");
        attempt(backend, "c1011", "", true, false);
        // commitNow attaches the tab synchronously, so its views exist before settle.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle(backend);
    }

    @After
    public void closeTab() {
        host.pause().stop().destroy();
    }

    /** Opens the subject picker and returns it. */
    private PopupWindow picker() {
        tab.llQuestionClassify.performClick();
        settle(backend);
        // The popup is read from the application shadow as the latest PopupWindow shown.
        return shadowOf(host.get().getApplication()).getLatestPopupWindow();
    }

    @Test
    public void tabShowsSubjectAndSummaryAndPickingSubjectReloads() {
        showTab();
        assertEquals("CFA一级", tab.tvQuestionSubjectName.getText().toString());
        // One seeded attempt shows as "1次" with a score of "50.0".
        assertEquals("1次", tab.tvQuestionNum.getText().toString());
        assertEquals("50.0", tab.tvFraction.getText().toString());

        RecyclerView subjects = picker().getContentView().findViewById(R.id.rv_question_classify);
        // Picking row 1 selects CFA二级, stores subjectID "102" in preferences, and reloads the tab,
        // which has no attempts for that subject.
        subjects.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(backend);
        assertEquals("CFA二级", tab.tvQuestionSubjectName.getText().toString());
        assertEquals("102", SharePreferencesUtil.getData(backend.context(), "subjectID", ""));
        assertEquals("0次", tab.tvQuestionNum.getText().toString());
        assertEquals("0.0", tab.tvFraction.getText().toString());

        tab.llErrorQuestion.performClick();
        // The wrong-answer list opens with the newly picked subject's name.
        Intent wrong = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(EorrExamListActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("CFA二级", wrong.getStringExtra("subjectName"));
    }

    @Test
    public void visitorSeesTheEmptyReportAndNoLogOutDialog() {
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Blanks the count before settle, so "0次" can only come from the visitor's load and not
        // from text set earlier.
        tab.tvQuestionNum.setText("");
        settle(backend);
        assertEquals("CFA一级", tab.tvQuestionSubjectName.getText().toString());
        assertEquals("0次", tab.tvQuestionNum.getText().toString());
        // No CommonDialog may have been shown to the visitor.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof CommonDialog);
    }

    @Test
    public void switchingCourseReloadsTheTab() {
        showTab();
        // ll_question_exam in the picker starts NewSelectCourseClassActivity.
        picker().getContentView().findViewById(R.id.ll_question_exam).performClick();
        Intent switching = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(NewSelectCourseClassActivity.class.getName(), switching.getComponent().getClassName());
        ActivityController<NewSelectCourseClassActivity> courses = Robolectric.buildActivity(NewSelectCourseClassActivity.class, switching).setup();
        settle(backend);

        attempt(backend, "c1012", "", true);
        RecyclerView list = courses.get().findViewById(R.id.rv_exam_list);
        assertEquals(4, list.getAdapter().getItemCount());
        // Picking row 3 of the 4 courses changes the user's courseCode on the server to "FRM" and
        // reloads the tab.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle(backend);
        assertEquals("FRM", backend.server().userByPhone("13800000001").get("courseCode").getAsString());
        // The tab now shows the FRM class's subject and its report (the CFA attempts don't count).
        assertEquals("FRM一级", tab.tvQuestionSubjectName.getText().toString());
        assertEquals("0次", tab.tvQuestionNum.getText().toString());
        courses.destroy();
    }

    @Test
    public void pickingFromAllCoursesPostsAfterTheDelayAndCloses() {
        showTab();
        // Opens the all-courses screen directly, with courseCode "CFA".
        ActivityController<SelectCourseClassActivity> all = Robolectric.buildActivity(SelectCourseClassActivity.class,
                new Intent().putExtra("courseCode", "CFA")).setup();
        settle(backend);
        RecyclerView list = all.get().findViewById(R.id.rv_exam_list);
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Right after the pick the screen has not finished; advancing the main looper 200 ms runs
        // the delayed post, after which it finishes and the server holds "FRM".
        backend.idle();
        assertFalse(all.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle(backend);
        assertTrue(all.get().isFinishing());
        assertEquals("FRM", backend.server().userByPhone("13800000001").get("courseCode").getAsString());
        all.destroy();
    }
}
