/*
 * Covers ModuleExamListActivity, EorrExamListActivity and CollectionExamListActivity. Each lists
 * rows in rv_collection_exam and opens ModuleExamActivity when a row is clicked. Attempts are
 * seeded with DataReportActivityTest.attempt, and settle lets each load finish. The chapter list
 * is checked for its last-practised text, per-chapter progress, pull refresh and reload on return
 * from an exercise. The wrong list is checked for paging from 10 to 12 rows, and the collection
 * list for its empty view, refresh, retry of a failed page, and ignoring a pull while a page
 * loads. serveCollections replaces the server's collection route so that paging, failure and delay
 * can be controlled.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import static com.hj.jinkao.cfafrm.questions.ui.DataReportActivityTest.attempt;
import static com.hj.jinkao.cfafrm.questions.ui.DataReportActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.EmptyView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.QuestionApi;
import stubserver.StubServer;

/** The chapter practice, wrong-answer and collection lists. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private <T extends Activity> T open(Class<T> screen) {
        // Passes the extras that all three screens are opened with; settle lets the first page
        // load before the screen is returned.
        Intent intent = new Intent().putExtra("subjectCode", "CFA1").putExtra("subjectID", "101")
                .putExtra("subjectName", "CFA一级").putExtra("showLast", true);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(backend);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_collection_exam);
    }

    private static int rows(Activity activity) {
        // Counts adapter data rather than laid-out children, so rows not yet bound are included;
        // this assumes a BaseQuickAdapter.
        return ((BaseQuickAdapter) list(activity).getAdapter()).getData().size();
    }

    /** Clicks adapter row {@code position} and returns the exercise it opened. */
    private static Intent click(Activity activity, int position) {
        // Also checks that the subject name passes through to the exercise.
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent exercise = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModuleExamActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("CFA一级", exercise.getStringExtra("subjectName"));
        return exercise;
    }

    @Test
    public void chapterListShowsProgressAndLastChapterAndRefreshes() {
        backend.login("13800000001");
        // A single attempt on c1012 makes it the chapter shown as last practised in the first
        // child of the row at position 0.
        attempt(backend, "c1012", "", true, false);
        ModuleExamListActivity chapters = open(ModuleExamListActivity.class);
        assertEquals(3, rows(chapters));
        TextView last = (TextView) ((android.view.ViewGroup) list(chapters).findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        assertEquals("上次练习：数量分析", last.getText().toString());
        TextView progress = list(chapters).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_exam_num);
        assertEquals("2/3道", progress.getText().toString());

        // A newer attempt on c1013 plus a refresh updates the same TextView, so the reference held
        // in last still shows the change.
        attempt(backend, "c1013", "", true);
        chapters.onRefresh();
        settle(backend);
        assertEquals("上次练习：经济学", last.getText().toString());
        assertEquals("c1011", click(chapters, 1).getStringExtra("chapterId"));
    }

    @Test
    public void chapterListReloadsOnReturnFromExercise() {
        backend.login("13800000001");
        ActivityController<ModuleExamListActivity> c = Robolectric.buildActivity(ModuleExamListActivity.class,
                new Intent().putExtra("subjectID", "101").putExtra("subjectName", "CFA一级")).setup();
        settle(backend);
        // Builds the exercise from the intent that clicking row 2 produced, and stops the list as
        // it would be while covered.
        ActivityController<ModuleExamActivity> exam = Robolectric.buildActivity(ModuleExamActivity.class, click(c.get(), 2));
        c.pause().stop();
        exam.setup();
        backend.idle();
        // Answering page 0 with B and submitting records an attempt for that chapter.
        ModuleExamActivityTest.choose(exam.get(), 0, "B");
        exam.get().llAnswer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit_exam).performClick();
        backend.idle();
        exam.pause().stop().destroy();
        // Restarting and resuming the list reloads it, and row 2's progress becomes "1/3道".
        c.restart().resume();
        settle(backend);
        assertEquals("1/3道", ((TextView) list(c.get()).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_exam_num)).getText().toString());
    }

    @Test
    public void wrongListPagesAndOpensRow() {
        backend.login("13800000001");
        // Seeds attempts so the wrong list totals 12 rows: the first page shows 10, and scrolling
        // to position 10 loads the remaining 2.
        attempt(backend, "c1011", "", true, true);
        for (int i = 0; i < 11; i++) attempt(backend, "x" + i, "", false);
        attempt(backend, "", "p1011", true, false);
        EorrExamListActivity wrong = open(EorrExamListActivity.class);
        assertEquals(10, rows(wrong));
        list(wrong).scrollToPosition(10);
        settle(backend);
        assertEquals(12, rows(wrong));
        // Scrolls to row 11, the attempt on paper p1011, so it is bound before it is clicked.
        list(wrong).scrollToPosition(11);
        settle(backend);
        Intent exercise = click(wrong, 11);
        assertEquals("p1011", exercise.getStringExtra("exampaperId"));
        assertEquals("eorrExam", exercise.getStringExtra("type"));
    }

    @Test
    public void collectionListShowsEmptyViewThenRefreshes() {
        backend.login("13800000001");
        CollectionExamListActivity collected = open(CollectionExamListActivity.class);
        assertEquals(0, rows(collected));
        // With nothing collected, an EmptyView is the first child of the list's first child.
        assertEquals(EmptyView.class, ((android.view.ViewGroup) list(collected).getChildAt(0)).getChildAt(0).getClass());

        JsonObject c = new JsonObject();
        c.addProperty("subjectId", "101");
        c.addProperty("chapterId", "c1013");
        c.addProperty("questionId", "q1");
        // Adds a collection on chapter c1013 directly to the server under user "1001", so only the
        // refresh can show it.
        QuestionApi.collections(backend.server(), "1001").add(c);
        collected.onRefresh();
        settle(backend);
        assertEquals(1, rows(collected));
        TextView name = list(collected).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("经济学", name.getText().toString());
        assertEquals("collectionExam", click(collected, 0).getStringExtra("type"));
    }

    /** Serves 12 collected rows named "1-0".."1-9", "2-0", "2-1": page 2 waits for gate, and page failPage fails. */
    private void serveCollections(AtomicInteger failPage, CountDownLatch gate) {
        // Parses pageNo: page 1 returns 10 rows named "1-0".."1-9", any other page returns 2, and
        // the total is always 12. A failPage of 0 matches none of the pages this list requests.
        backend.server().route("getCollectionExamList", (p, u) -> {
            int page = Integer.parseInt(p.get("pageNo"));
            // The result of await is ignored, so if the gate stays closed the request proceeds
            // after 5 seconds.
            if (page == 2) gate.await(5, TimeUnit.SECONDS);
            if (page == failPage.get()) return StubServer.fail("服务器繁忙");
            JsonArray rows = new JsonArray();
            for (int i = 0; i < (page == 1 ? 10 : 2); i++) {
                JsonObject r = new JsonObject();
                r.addProperty("name", page + "-" + i);
                rows.add(r);
            }
            return StubServer.ok(rows).with("total", 12);
        });
    }

    @Test
    public void collectionListRetriesAFailedPageAndKeepsNoStaleRows() {
        backend.login("13800000001");
        AtomicInteger failPage = new AtomicInteger(2);
        // A latch already at zero lets page 2 through at once, so it fails rather than waits.
        serveCollections(failPage, new CountDownLatch(0));
        CollectionExamListActivity collected = open(CollectionExamListActivity.class);
        list(collected).scrollToPosition(10);
        settle(backend);
        // After 10 rows, position 10 is the load-more footer, a TextView showing the retry text.
        TextView footer = (TextView) list(collected).findViewHolderForAdapterPosition(10).itemView;
        assertEquals("加载失败，点击重试", footer.getText().toString());
        // Turns off failure and taps the footer; the retried page 2 brings the rows to 10 + 2 =
        // 12.
        failPage.set(0);
        footer.performClick();
        settle(backend);
        assertEquals(12, rows(collected));

        // A refresh whose page 1 fails leaves the list with no children, so none of the previous
        // 12 rows stay on screen.
        failPage.set(1);
        collected.onRefresh();
        settle(backend);
        assertEquals(0, list(collected).getChildCount());
    }

    @Test
    public void collectionListTakesNoPullWhileAPageLoads() {
        backend.login("13800000001");
        // A closed gate holds the page 2 request until countDown.
        CountDownLatch gate = new CountDownLatch(1);
        serveCollections(new AtomicInteger(), gate);
        CollectionExamListActivity collected = open(CollectionExamListActivity.class);
        // Scrolling to 10 starts loading page 2; scrolling back to the top makes a pull gesture
        // possible. Each idleFor advances the main looper by 100 ms.
        list(collected).scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list(collected).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SwipeRefreshLayout srl = collected.findViewById(R.id.srl_collection_exam);
        long t = SystemClock.uptimeMillis();
        // A down at y=10, moves to 30 and 400 and an up at 400, all at x=50, make a 390 px
        // downward drag that would otherwise start a refresh.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 30}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        assertFalse(srl.isRefreshing());
        // Releasing the gate finishes page 2; 12 rows with "1-0" still first show that page 1 was
        // not reloaded.
        gate.countDown();
        settle(backend);
        assertEquals(12, rows(collected));
        assertEquals("1-0", ((TextView) list(collected).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
