// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Item-touch listener added with RecyclerView.addOnItemTouchListener. A tap is found by a
 * GestureDetector: on a child view registered with BaseViewHolder.addOnClickListener it is an
 * item-child click, elsewhere on a data row an item click. Rows and registered children are also
 * clickable views whose clicks BaseQuickAdapter hands here, so View.performClick works as well; a
 * click already reported by the tap is not reported twice. Positions exclude header rows.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    /** The view whose tap was reported, until its own click arrives or the next touch starts. */
    private View reported;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    onTap(ev);
                    return false;
                }
            });
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            reported = null;
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getChildViewHolder(row) instanceof BaseViewHolder)) return;
        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(row);
        BaseQuickAdapter adapter = holder.getOwnerAdapter();
        if (adapter == null || !adapter.isDataViewType(holder.getItemViewType())) return;
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) return;
        for (int id : holder.getChildClickViewIds()) {
            View child = row.findViewById(id);
            if (child != null && child.isShown() && child.isEnabled() && hit(child, e)) {
                reported = child;
                onItemChildClick(adapter, child, position);
                return;
            }
        }
        reported = row;
        onItemClick(adapter, row, position);
    }

    private boolean hit(View child, MotionEvent e) {
        Rect r = new Rect();
        child.getDrawingRect(r);
        recyclerView.offsetDescendantRectToMyCoords(child, r);
        return r.contains((int) e.getX(), (int) e.getY());
    }

    /** A row or registered child was clicked (called by BaseQuickAdapter). */
    public void onViewClicked(BaseQuickAdapter adapter, View view, int position, boolean child) {
        if (view == reported) {
            reported = null;
            return;
        }
        if (child) {
            onItemChildClick(adapter, view, position);
        } else {
            onItemClick(adapter, view, position);
        }
    }

    /** The SimpleClickListeners added to rv with addOnItemTouchListener. */
    public static List<SimpleClickListener> registeredOn(RecyclerView rv) {
        List<SimpleClickListener> result = new ArrayList<>();
        if (rv == null) return result;
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            for (Object listener : (List<?>) field.get(rv)) {
                if (listener instanceof SimpleClickListener) result.add((SimpleClickListener) listener);
            }
        } catch (ReflectiveOperationException ignored) {
            // Unknown RecyclerView version: only taps reach the listeners.
        }
        return result;
    }
}
