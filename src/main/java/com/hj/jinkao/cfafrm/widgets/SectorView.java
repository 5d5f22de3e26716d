package com.hj.jinkao.cfafrm.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A quarter disc filling the view from its bottom-right corner: the drop zone that closes the
 * floating calculator button.
 */
public class SectorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66E74C3C);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int r = Math.min(getWidth(), getHeight());
        oval.set(getWidth() - r, getHeight() - r, getWidth() + r, getHeight() + r);
        canvas.drawArc(oval, 180, 90, true, paint);
    }
}
