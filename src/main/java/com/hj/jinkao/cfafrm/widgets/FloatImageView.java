/*
 * Handles the whole gesture in onTouchEvent. ACTION_DOWN records where the finger holds the view.
 * ACTION_MOVE starts a drag only after the touch slop is passed, then moves the view and shows the
 * close areas. ACTION_UP either posts the tap event or checks where the button was dropped.
 */
package com.hj.jinkao.cfafrm.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.hj.jinkao.cfafrm.questions.bean.FloatEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A floating button that can be dragged around its parent. A tap posts {@link FloatEvent}; while
 * dragging, the close areas show, and dropping the button on the last of them hides it.
 */
public class FloatImageView extends ImageView {
    private View[] closeAreas = new View[0];
    private float downX;
    private float downY;
    private boolean dragging;

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCloseAreas(View... areas) {
        closeAreas = areas;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates minus the view position give the grab offset, so the same point
                // of the view stays under the finger while it moves.
                downX = event.getRawX() - getX();
                downY = event.getRawY() - getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                // Until a drag begins, moves within the touch slop are ignored, so a slightly
                // shaky tap still counts as a tap.
                if (!dragging && Math.hypot(x - getX(), y - getY()) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                setX(x);
                setY(y);
                showCloseAreas(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    EventBus.getDefault().post(new FloatEvent());
                } else if (closeAreas.length > 0) {
                    Rect area = new Rect();
                    Rect me = new Rect();
                    // Only the last close area can hide the button, and only when the button's
                    // visible centre lies inside it.
                    closeAreas[closeAreas.length - 1].getGlobalVisibleRect(area);
                    getGlobalVisibleRect(me);
                    if (area.contains(me.centerX(), me.centerY())) {
                        setVisibility(GONE);
                    }
                }
                showCloseAreas(GONE);
                return true;
            // Other actions, including ACTION_CANCEL, hide the close areas and fall back to
            // ImageView handling; the view stays wherever the drag left it.
            default:
                showCloseAreas(GONE);
                return super.onTouchEvent(event);
        }
    }

    private void showCloseAreas(int visibility) {
        for (View v : closeAreas) {
            v.setVisibility(visibility);
        }
    }
}
