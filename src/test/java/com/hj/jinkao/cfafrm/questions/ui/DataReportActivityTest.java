/*
 * Seeds attempts for user 1001 on the stub server and checks the data report's totals, its paging
 * of 10 rows and then the rest, opening one attempt's answer report, an empty subject, and the
 * retry footer after a failed page. attempt builds each attempt's JSON and hands it to
 * QuestionApi.addAttempt; settle drains the backend, lets 100 ms of main-thread work run, then
 * drains again, so requests fired by that work, such as a next-page load, are answered too.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.QuestionApi;

/** The data report pages the user's attempts and opens one's answer report. */
@RunWith(RobolectricTestRunner.class)
public class DataReportActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** Records an attempt of user 1001 in subject 101: one question per flag, types alternating single/multiselect. */
    static JsonObject attempt(BackendRule backend, String chapterId, String paperId, boolean... right) {
        // Every attempt has usetime 3725 seconds; question ids join chapter, paper and index, and
        // questiontype is 0 at even indexes and 4 at odd ones.
        JsonObject a = new JsonObject();
        a.addProperty("subjectId", "101");
        a.addProperty("chapterId", chapterId);
        a.addProperty("exampaperId", paperId);
        a.addProperty("usetime", 3725);
        JsonArray answers = new JsonArray();
        for (int i = 0; i < right.length; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("questionId", chapterId + paperId + "q" + i);
            q.addProperty("questiontype", i % 2 == 0 ? 0 : 4);
            q.addProperty("right", right[i]);
            answers.add(q);
        }
        a.add("answers", answers);
        return QuestionApi.addAttempt(backend.server(), "1001", a);
    }

    /** Lets the lists lay out and their posted work run. */
    static void settle(BackendRule backend) {
        backend.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        backend.idle();
    }

    @Test
    public void reportPagesAndOpensAnswerReport() {
        backend.login("13800000001");
        // Each attempt has 3 questions: true, then true only for even i, then false, so 6 attempts
        // have 2 right and 6 have 1, which gives 18 of 36, the 50% asserted.
        for (int i = 0; i < 12; i++) attempt(backend, "c1011", "", true, i % 2 == 0, false);
        DataReportActivity report = Robolectric.buildActivity(DataReportActivity.class,
                new Intent().putExtra("subjectId", "101").putExtra("subjectName", "CFA一级")).setup().get();
        settle(backend);
        assertEquals("12", report.tvExamNum.getText().toString());
        assertEquals("50%", report.tvCorrectRate.getText().toString());
        assertEquals("12次", report.tvQuestionNum.getText().toString());
        // 12 × 3725 s = 44700 s, which is 12 hours (43200 s) plus 1500 s, or 25 minutes.
        assertEquals("12时25分", report.tvQuestionTime.getText().toString());
        RecyclerView list = report.rvDataReport;
        // The first page holds 10 attempts; scrolling to the end loads the remaining 2.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(backend);
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());

        list.scrollToPosition(1);
        settle(backend);
        // Report r12 matches the last attempt added (i = 11, odd): flags true, false, false, so 1
        // right and 2 wrong; its types 0, 4 and 0 put two questions in rvExamSingle.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(report).getNextStartedActivity();
        assertEquals(AnswerReportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("r12", opened.getStringExtra("reportId"));
        assertEquals("CFA一级", opened.getStringExtra("subjectName"));

        AnswerReportActivity answers = Robolectric.buildActivity(AnswerReportActivity.class, opened).setup().get();
        settle(backend);
        assertEquals("道德与职业标准", answers.tvName.getText().toString());
        assertEquals("1", answers.tvRightNum.getText().toString());
        assertEquals("2", answers.tvError.getText().toString());
        assertEquals(View.GONE, answers.tvExamTypeJudge.getVisibility());
        assertEquals(2, answers.rvExamSingle.getAdapter().getItemCount());
        TextView firstSingle = answers.rvExamSingle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exam_code);
        assertEquals("1", firstSingle.getText().toString());
        // The error-review button opens ModuleExamActivity in "eorrExam" mode for the attempt's
        // chapter.
        answers.seeEorrReport.performClick();
        Intent exercise = shadowOf(answers).getNextStartedActivity();
        assertEquals(ModuleExamActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("eorrExam", exercise.getStringExtra("type"));
        assertEquals("c1011", exercise.getStringExtra("chapterId"));
    }

    @Test
    public void emptyReportKeepsHeaderAndShowsHint() {
        backend.login("13800000001");
        DataReportActivity report = Robolectric.buildActivity(DataReportActivity.class,
                new Intent().putExtra("subjectId", "102")).setup().get();
        settle(backend);
        assertEquals("0", report.tvExamNum.getText().toString());
        // With no attempts the adapter still has 2 items, and the header's count stays visible at
        // "0".
        assertEquals(2, report.rvDataReport.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, report.tvExamNum.getVisibility());
    }

    @Test
    public void reportOffersRetryWhenAPageFails() {
        backend.login("13800000001");
        for (int i = 0; i < 12; i++) attempt(backend, "c1011", "", true);
        DataReportActivity report = Robolectric.buildActivity(DataReportActivity.class,
                new Intent().putExtra("subjectId", "101")).setup().get();
        settle(backend);
        // The server stops after the first page is loaded, so the page requested by scrolling to
        // the end fails.
        backend.server().stop();
        RecyclerView list = report.rvDataReport;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(backend);
        // The last item is the load-more footer, which is cast straight to a TextView to read its
        // retry text.
        TextView footer = (TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertEquals("加载失败，点击重试", footer.getText().toString());
    }
}
