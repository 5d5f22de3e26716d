/*
 * Checks that OldExamAdapter and NotesAdapter bind their rows from Gson-parsed beans. Each call to
 * list builds a fresh plain Activity, sets a RecyclerView with a vertical LinearLayoutManager as
 * its content view, and lays it out at 480x800 pixels so the first rows have bound view holders;
 * text then reads a TextView inside the row at a given position.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.NotesRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.OldExamResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The past-exam and notes rows render from their beans (the special-training rows are in ModuleExamActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ExamAdaptersTest {

    @Test
    public void rowsShowTheirBeans() {
        // The first paper has no whichOne, and its row shows "0/5道"; the second has whichOne 3 of
        // totalcount 20 and shows "3/20道".
        List<OldExamResultBean> papers = new Gson().fromJson("[{\"name\":\"2019真题\",\"totalcount\":5},{\"name\":\"2020真题\",\"whichOne\":3,\"totalcount\":20}]",
                new TypeToken<List<OldExamResultBean>>() {
                }.getType());
        RecyclerView rv = list(new OldExamAdapter(R.layout.item_module_exam, papers));
        assertEquals("0/5道", text(rv, 0, R.id.tv_exam_num));
        assertEquals("2020真题", text(rv, 1, R.id.tv_moudle_name));
        assertEquals("3/20道", text(rv, 1, R.id.tv_exam_num));

        // questiontype 4 renders as "多选题" and 3 as "单选题"; the first note's mark contains the
        // keyword 久期 twice, which is why exactly two spans are expected on its text.
        List<NotesRequestBean.ResultBean> notes = new Gson().fromJson("[{\"name\":\"数量分析\",\"mark\":\"久期与久期缺口\",\"updatetime\":\"2026-12-01\","
                + "\"question\":{\"questiontype\":4,\"content\":\"X\"}},{\"name\":\"经济学\",\"mark\":\"弹性\",\"question\":{\"questiontype\":3,\"content\":\"Y\"}}]",
                new TypeToken<List<NotesRequestBean.ResultBean>>() {
                }.getType());
        NotesAdapter notesAdapter = new NotesAdapter(R.layout.item_note, notes);
        notesAdapter.setmKeyword("久期");
        rv = list(notesAdapter);
        assertEquals("多选题 | X", text(rv, 0, R.id.tv_question_content));
        assertEquals("单选题 | Y", text(rv, 1, R.id.tv_question_content));
        CharSequence mark = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_note_content)).getText();
        assertEquals("久期与久期缺口", mark.toString());
        assertEquals(2, ((Spanned) mark).getSpans(0, mark.length(), Object.class).length);
    }

    private static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Posted work from setContentView runs before the exact 480x800 measure and layout that
        // bind the rows.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private static String text(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // position outside the 800-pixel window throws here.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
