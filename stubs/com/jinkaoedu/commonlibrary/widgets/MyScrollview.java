// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position: onScrolledToTop at the top, onScrolledToBottom
 * at the end, onScroll in between, and onScrollChanged on every change.
 */
public class MyScrollview extends ScrollView {
    private OnScrollListener onScrollListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScrollChanged(t);
        if (t <= 0) {
            onScrollListener.onScrolledToTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollListener.onScrolledToBottom();
        } else {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScrolledToBottom();

        void onScrolledToTop();

        void onScroll(float y);

        void onScrollChanged(float y);
    }
}
