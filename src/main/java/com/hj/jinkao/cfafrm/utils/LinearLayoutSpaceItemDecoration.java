package com.hj.jinkao.cfafrm.utils;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty space of a fixed size (px) after every item but the last of a linear list, below the
 * item in a vertical list and to its right in a horizontal one.
 */
public class LinearLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearLayoutSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        outRect.set(0, 0, horizontal ? space : 0, horizontal ? 0 : space);
    }
}
