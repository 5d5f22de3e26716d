/*
 * Keeps the start point of each gesture. Once a move has gone farther sideways than the touch slop
 * and farther sideways than vertically, this layout stops intercepting for the rest of that
 * gesture, so the children keep it. Every other gesture goes to the normal refresh handling.
 */
package com.hj.jinkao.cfafrm.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves mostly sideways drags to its children, so the banner inside it
 * can be swiped without starting a refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingSideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Reset on each new gesture, so an earlier sideways drag does not block the next
                // pull.
                mDraggingSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mStartX);
                // With slop 8, a move of dx 12 and dy 5 counts as sideways, while dx 6 does not
                // yet.
                if (mDraggingSideways || (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY))) {
                    mDraggingSideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
