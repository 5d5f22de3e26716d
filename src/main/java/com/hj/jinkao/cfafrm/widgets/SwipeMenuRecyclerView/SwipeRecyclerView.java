package com.hj.jinkao.cfafrm.widgets.SwipeMenuRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of the cart and the order screens. Its rows show their delete button themselves, so
 * it adds nothing to RecyclerView.
 */
public class SwipeRecyclerView extends RecyclerView {
    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
