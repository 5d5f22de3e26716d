/*
 * Opens the ask page for question q1 through the static start method and checks the asks loaded
 * for it, validation of an empty ask, the characters-left counter, posting an ask, and liking then
 * unliking the top ask. row lets pending main-thread work run, lays a list out at 480x800 pixels
 * and returns its first row; text reads a TextView from that row.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Others' asks on a question, my new ask, like and unlike. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void askThenLikeAndUnlike() {
        backend.login("13800000001");
        // The host is built but never set up; it serves only to capture the intent that start
        // sends.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        AskQuestionActivity.start(host, "q1", "", "101", "c1011", "");
        ActivityController<AskQuestionActivity> c = Robolectric.buildActivity(AskQuestionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        backend.idle();
        AskQuestionActivity a = c.get();
        assertEquals(View.GONE, a.tvMyAskquestion.getVisibility());
        assertEquals("为什么不是选客户？", text(a.rvGreatAsk, R.id.tv_ask_content));
        assertEquals("1", text(a.rvGreatAsk, R.id.tv_great_num));

        // Sending with an empty box only shows a toast.
        a.mybarTvMenu.performClick();
        backend.idle();
        assertEquals("问题内容不能为空", ShadowToast.getTextOfLatestToast());
        a.edtAskContent.setText("选项B为什么错？");
        // 492 left after the 8 characters typed means the counter counts down from 500.
        assertEquals("剩余492字", a.tvLength.getText().toString());
        a.mybarTvMenu.performClick();
        backend.idle();
        assertEquals("选项B为什么错？", text(a.rvMyAsk, R.id.tv_ask_content));
        // After posting, the new ask heads rvMyAsk and the input box is cleared.
        assertEquals("", a.edtAskContent.getText().toString());

        row(a.rvGreatAsk).findViewById(R.id.iv_is_great).performClick();
        backend.idle();
        // A like raises the count from 1 to 2, and a second click on the same icon takes it back
        // to 1.
        assertEquals("2", text(a.rvGreatAsk, R.id.tv_great_num));
        row(a.rvGreatAsk).findViewById(R.id.iv_is_great).performClick();
        backend.idle();
        assertEquals("1", text(a.rvGreatAsk, R.id.tv_great_num));
        c.pause().stop().destroy();
    }

    /**
     * Rows are bound only after layout, so the layout must come before the holder lookup.
     */
    private static View row(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(RecyclerView rv, int id) {
        return ((TextView) row(rv).findViewById(id)).getText().toString();
    }
}
