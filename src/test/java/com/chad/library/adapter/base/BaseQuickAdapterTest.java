package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules of the adapter-helper stand-in that the app's lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    private static final int CHILD_ID = 0x7f7f0001;
    private Activity activity;

    /** Rows are 50px high, each holding a 100px wide text view registered for child clicks. */
    static class Adapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        Adapter(Object... items) {
            super(0, new ArrayList<>(Arrays.asList(items)));
        }

        @Override protected View getItemView(int layoutResId, ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            TextView child = new TextView(parent.getContext());
            child.setId(CHILD_ID);
            row.addView(child, new LinearLayout.LayoutParams(100, 50));
            return row;
        }

        @Override protected void convert(BaseViewHolder helper, Object item) {
            helper.setText(CHILD_ID, String.valueOf(item)).addOnClickListener(CHILD_ID);
        }
    }

    static class Group extends AbstractExpandableItem<Object> {
        @Override public int getLevel() { return 0; }
    }

    @Before public void setUp() { activity = Robolectric.buildActivity(Activity.class).setup().get(); }

    private RecyclerView show(BaseQuickAdapter adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        layout(rv);
        return rv;
    }

    /** Lays the list out at 480x800 px and runs what it posted. */
    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView rv, float x, float y) {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clicksAndTapsReachTheListenersOnceWithDataPositions() {
        Adapter adapter = new Adapter("a", "b", "c");
        TextView header = new TextView(activity);
        header.setText("header");
        adapter.addHeaderView(header);
        RecyclerView rv = show(adapter);
        final List<String> clicks = new ArrayList<>();
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                clicks.add("item" + position);
            }
        });
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override public void onSimpleItemChildClick(BaseQuickAdapter a, View view, int position) {
                clicks.add("child" + position + (view.getId() == CHILD_ID ? "" : "?"));
            }
        });

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(CHILD_ID).performClick();
        View first = rv.findViewHolderForAdapterPosition(1).itemView;
        tap(rv, 400, first.getTop() + 25);
        tap(rv, 20, first.getTop() + 25);
        tap(rv, 400, header.getBottom() / 2f);

        assertEquals(Arrays.asList("item1", "child2", "item0", "child0"), clicks);
    }

    @Test
    public void emptyViewShowsOnlyWhileThereIsNoData() {
        Adapter adapter = new Adapter();
        RecyclerView rv = show(adapter);
        TextView empty = new TextView(activity);
        adapter.setEmptyView(empty);
        layout(rv);
        assertTrue(empty.isShown());
        assertEquals(1, rv.getChildCount());

        adapter.setNewData(new ArrayList<Object>(Arrays.asList("a", "b")));
        layout(rv);
        assertFalse(empty.isShown());
        assertEquals(2, rv.getChildCount());
    }

    @Test
    public void expandInsertsSubItemsAndCollapseRemovesThem() {
        Group group = new Group(), later = new Group();
        group.addSubItem("s1");
        group.addSubItem("s2");
        Adapter adapter = new Adapter(group, later, "z");

        assertEquals(2, adapter.expand(0));
        assertEquals(Arrays.asList(group, "s1", "s2", later, "z"), adapter.getData());
        assertEquals(0, adapter.expand(0));
        // Without sub-items it stays collapsed, so sub-items added later still expand.
        assertEquals(0, adapter.expand(3));
        later.addSubItem("t1");
        assertEquals(1, adapter.expand(3));
        assertEquals(2, adapter.collapse(0));
        assertEquals(Arrays.asList(group, later, "t1", "z"), adapter.getData());
        assertFalse(group.isExpanded());
    }

    @Test
    public void loadMoreAsksAtTheEndUntilLoadMoreEnd() {
        Adapter adapter = new Adapter("a", "b");
        final int[] requests = {0};
        adapter.setOnLoadMoreListener(() -> requests[0]++);
        RecyclerView rv = show(adapter);
        assertEquals(1, requests[0]);
        adapter.notifyDataSetChanged();
        layout(rv);
        assertEquals("no second request while loading", 1, requests[0]);

        adapter.addData("c");
        adapter.loadMoreComplete();
        layout(rv);
        assertEquals(2, requests[0]);

        adapter.loadMoreEnd();
        layout(rv);
        assertEquals(2, requests[0]);
        TextView loadMoreRow = (TextView) rv.getChildAt(rv.getChildCount() - 1);
        assertEquals("没有更多数据了", loadMoreRow.getText().toString());
    }
}
