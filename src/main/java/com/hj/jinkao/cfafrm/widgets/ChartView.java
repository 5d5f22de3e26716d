/*
 * setData copies the points into the view's own list and invalidates. onDraw scales every bar
 * against the largest value, which is at least 1. The width is split into equal slots, one per
 * point; each bar is centred in its slot and is half a slot wide.
 */
package com.hj.jinkao.cfafrm.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of daily values: one bar per point, its value above and its label below.
 */
public class ChartView extends View {
    private final List<ChartBean> data = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#3F8CFF"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Replaces the points and redraws; the tallest bar fills the height left by the two text rows.
     */
    public void setData(List<ChartBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        // Starting at 1 keeps the divisor positive. With the values 0 and 0, max stays 1 and both
        // bars have zero height, with no division by zero.
        int max = 1;
        for (ChartBean bean : data) {
            max = Math.max(max, bean.textValue);
        }
        // One text row is 1.5 times the text size. Labels take one row at the bottom, and value
        // labels need one row above the tallest bar, which is why the bar span is bottom minus
        // text.
        float text = textPaint.getTextSize() * 1.5f;
        float bottom = getHeight() - text;
        float slot = (float) getWidth() / data.size();
        for (int i = 0; i < data.size(); i++) {
            ChartBean bean = data.get(i);
            float centre = slot * i + slot / 2;
            // Example: height 300 and text size 24 give text 36 and bottom 264. With max 10, a
            // value of 5 gets top 264 - 228 * 5 / 10 = 150.
            float top = bottom - (bottom - text) * bean.textValue / max;
            canvas.drawRect(centre - slot / 4, top, centre + slot / 4, bottom, barPaint);
            // The baselines sit a quarter row above the bar top, and a quarter row above the
            // view's bottom edge for the label.
            canvas.drawText(String.valueOf(bean.textValue), centre, top - text / 4, textPaint);
            canvas.drawText(bean.bottomText == null ? "" : bean.bottomText, centre, getHeight() - text / 4, textPaint);
        }
    }

    /**
     * One point: its value and the label under its bar.
     */
    public static class ChartBean {
        private int textValue;
        private String bottomText;

        public void setTextValue(int textValue) {
            this.textValue = textValue;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }
    }
}
