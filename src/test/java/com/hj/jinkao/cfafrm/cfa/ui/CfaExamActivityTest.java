/*
 * Drives the CFA exam screens against the stub backend held by the rule. The first test answers
 * questions, collects one, writes a note on the mark screen, submits the exam and then reopens it.
 * The second test opens the ask screen, likes an answer and posts a question. Every screen is
 * built from the Intent the app itself started, and the backend is idled after each action so its
 * replies land before views are read. What the screens sent is checked by reading server lists
 * such as cfaCollections, cfaNotes, cfaRecords and cfaSignOuts.
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.ExamOptionGroup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A CFA exam is answered, a question collected and noted, the record saved; asks on a question. */
@RunWith(RobolectricTestRunner.class)
public class CfaExamActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        // Each test starts with this seeded user logged in, so the exam and ask screens run with a
        // session.
        backend.login("13800000001");
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling after setup() delivers the backend replies to the loads started while the
        // activity was created, before any view is read.
        backend.idle();
        return a;
    }

    private CfaExamActivity exam() {
        // A plain host activity only records the Intent that start() builds; the exam is then
        // built from that Intent, as a real launch would be.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        CfaExamActivity.start(host, "r1", "1", "练习");
        return open(CfaExamActivity.class, shadowOf(host).getNextStartedActivity());
    }

    private static void choose(CfaExamActivity a, int page, String code) {
        // Jumps to the page without animation, then idles the main looper so the page view exists
        // before it is looked up.
        a.vpExam.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are found by a tag equal to their index, and the option group is the second child
        // of the page's first child, so a layout change to the page breaks this lookup.
        ExamOptionGroup g = (ExamOptionGroup) ((ViewGroup) ((ViewGroup) a.vpExam.findViewWithTag(page)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < g.getChildCount(); i++) {
            CfaExamOptionItem item = (CfaExamOptionItem) g.getChildAt(i);
            // Clicks the option row of each item whose option code matches, so an unknown code
            // selects nothing.
            if (code.equals(item.getOptionCode())) item.findViewById(R.id.ll_exam_option).performClick();
        }
    }

    @Test
    public void answerCollectNoteAndSubmit() {
        CfaExamActivity a = exam();
        assertEquals("Reading 1 道德准则练习", a.mybarTvTitle.getText().toString());
        // "/3" means the exam holds three questions; pages 0 and 2 are answered below, and page 1
        // is left empty.
        assertEquals("/3", a.tvExamTotal.getText().toString());
        choose(a, 0, "B");
        a.llCollection.performClick();
        backend.idle();
        assertEquals("已收藏", a.tvCollection.getText().toString());
        // The collection sent is for question cq1, the question on page 0.
        assertEquals("cq1", backend.server().list("cfaCollections").get(0).getAsJsonObject().get("questionId").getAsString());

        // Pending main-thread work from the collection click is flushed before the note button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        a.llNote.performClick();
        CfaMarkActivity note = open(CfaMarkActivity.class, shadowOf(a).getNextStartedActivity());
        ((EditText) note.findViewById(R.id.edt_note_content)).setText("诚信第一");
        // The bar's menu button saves the note, and the mark screen then finishes.
        note.findViewById(R.id.mybar_tv_menu).performClick();
        backend.idle();
        assertTrue(note.isFinishing());
        assertEquals("诚信第一", backend.server().list("cfaNotes").get(0).getAsJsonObject().get("mark").getAsString());

        choose(a, 2, "B");
        shadowOf(Looper.getMainLooper()).idle();
        // The answer button shows the answer sheet panel llRight.
        a.llAnswer.performClick();
        assertEquals(View.VISIBLE, a.llRight.getVisibility());
        RecyclerView sheet = a.findViewById(R.id.rv_trariff);
        // Measure and layout are forced so that the sheet list binds its rows before its first
        // child is read.
        sheet.measure(0, 0);
        sheet.layout(0, 0, 300, 2000);
        assertEquals("1", ((TextView) sheet.getChildAt(0)).getText().toString());
        a.findViewById(R.id.btn_submit_exam).performClick();
        backend.idle();
        JsonObject record = backend.server().list("cfaRecords").get(0).getAsJsonObject();
        // Pages 0 and 2 were both answered B, and one of those two answers is counted right:
        // rightCount 1 out of 2 answers.
        assertEquals(1, record.get("rightCount").getAsInt());
        assertEquals(2, record.getAsJsonArray("answers").size());
        // After submitting, the try-again area is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_again).getVisibility());

        CfaExamActivity again = exam();
        // The reopened exam reads its collected state back from the backend, so question cq1 still
        // shows as collected.
        assertEquals("已收藏", again.tvCollection.getText().toString());
        choose(again, 1, "A");
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving an exam that has not been submitted sends a sign-out entry, whose isError field
        // is checked next.
        again.mybarIvBack.performClick();
        backend.idle();
        assertTrue(again.isFinishing());
        assertEquals("1", backend.server().list("cfaSignOuts").get(0).getAsJsonObject().get("isError").getAsString());
    }

    @Test
    public void askAndLike() {
        // The ask screen opens for question cq1 within exam 501.
        Intent intent = new Intent(backend.context(), CfaAskActivity.class).putExtra("qUuid", "cq1").putExtra("examId", "501");
        CfaAskActivity a = open(CfaAskActivity.class, intent);
        RecyclerView great = a.findViewById(R.id.rv_great_ask);
        great.measure(0, 0);
        great.layout(0, 0, 1000, 2000);
        // The first liked ask shows one like before it is clicked.
        assertEquals("1", ((TextView) great.getChildAt(0).findViewById(R.id.tv_great_num)).getText().toString());
        assertEquals("王老师的回复", ((TextView) great.getChildAt(0).findViewById(R.id.tv_teacher)).getText().toString());
        great.getChildAt(0).findViewById(R.id.iv_is_great).performClick();
        backend.idle();
        // The like is stored on ask ca1, whose great list then holds two entries.
        assertEquals(2, backend.server().find("cfaAsks", "askId", "ca1").getAsJsonArray("great").size());

        ((EditText) a.findViewById(R.id.edt_ask_content)).setText("终值怎么算？");
        // The bar's menu button posts the typed question, which then shows first in the user's own
        // ask list.
        a.findViewById(R.id.mybar_tv_menu).performClick();
        backend.idle();
        RecyclerView mine = a.findViewById(R.id.rv_my_ask);
        mine.measure(0, 0);
        mine.layout(0, 0, 1000, 2000);
        assertEquals("终值怎么算？", ((TextView) mine.getChildAt(0).findViewById(R.id.tv_ask_content)).getText().toString());
    }
}
