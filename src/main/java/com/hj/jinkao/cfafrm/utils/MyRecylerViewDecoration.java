/*
 * Reserves one pixel after every item in getItemOffsets and paints that pixel in the line colour
 * in onDraw. LinearLayoutManager.VERTICAL selects bottom edges; any other orientation value
 * selects right edges.
 */
package com.hj.jinkao.cfafrm.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hj.jinkao.cfafrm.R;

/**
 * A one-pixel divider line between the rows (vertical) or columns (horizontal) of a list.
 */
public class MyRecylerViewDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    /**
     * The thickness is in pixels, not dp, so the line stays one physical pixel thick on every
     * density.
     */
    private final int size = 1;

    public MyRecylerViewDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, R.color.line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Unlike LinearLayoutSpaceItemDecoration, this gives every item the gap, the last one
        // included.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, at their laid-out edges, so each line fills the gap
        // reserved in getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
