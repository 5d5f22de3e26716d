/*
 * Draws water as two filled sine curves, with the behind curve a quarter wave ahead of the front
 * one. The surface sits at the water-level ratio of the height and moves with the shift. In circle
 * shape the waves are clipped to an inner circle, and a border is stroked on top when its width is
 * above 0. Each setter stores its value and invalidates, so onDraw reads the latest fields; waves
 * appear only while mShowWave is true.
 */
package com.hj.jinkao.cfafrm.widgets.WaveView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water in a circle or a square: two sine waves (behind and front colour) filled up to the water
 * level, moved sideways by the shift. WaveHelper animates the shift.
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE, SQUARE
    }

    private ShapeType mShapeType = ShapeType.CIRCLE;
    private int mBehindColor = Color.parseColor("#28ffffff");
    private int mFrontColor = Color.parseColor("#3cffffff");
    /**
     * Border stroke width in pixels; 0 draws no border, and in circle shape it also shrinks the
     * clipping circle.
     */
    private int mBorderWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mShowWave;
    private float mWaterLevelRatio = 0.5f;
    private float mWaveShiftRatio;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindColor = behindWaveColor;
        mFrontColor = frontWaveColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        mBorderWidth = width;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public boolean isShowWave() {
        return mShowWave;
    }

    /** Water level from 0 (empty) to 1 (full); WaveHelper animates it. */
    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return mWaterLevelRatio;
    }

    /** Sideways shift of the waves, one wave length per 1; WaveHelper animates it. */
    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return mWaveShiftRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout there is nothing to draw, and drawWave divides by the width.
        if (w == 0 || h == 0) {
            return;
        }
        if (mShowWave) {
            // save and restore keep the circle clip to the waves, so the border is drawn
            // unclipped.
            canvas.save();
            if (mShapeType == ShapeType.CIRCLE) {
                mPath.reset();
                mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - mBorderWidth, Path.Direction.CW);
                canvas.clipPath(mPath);
            }
            // The behind wave is shifted a quarter wave, so its crests fall between those of the
            // front wave.
            drawWave(canvas, w, h, mBehindColor, mWaveShiftRatio + 0.25f);
            drawWave(canvas, w, h, mFrontColor, mWaveShiftRatio);
            canvas.restore();
        }
        if (mBorderWidth > 0) {
            if (mShapeType == ShapeType.CIRCLE) {
                // A stroke is centred on its path, so radius (min - border) / 2 keeps it inside
                // the view: a 200 px view with a 10 px border uses radius 95 and reaches out to
                // 100.
                canvas.drawCircle(w / 2f, h / 2f, (Math.min(w, h) - mBorderWidth) / 2f, mBorderPaint);
            } else {
                canvas.drawRect(mBorderWidth / 2f, mBorderWidth / 2f, w - mBorderWidth / 2f, h - mBorderWidth / 2f, mBorderPaint);
            }
        }
    }

    private void drawWave(Canvas canvas, int w, int h, int color, float shift) {
        // The surface y counts from the top: ratio 0.25 on a 400 px view gives y 300, and the
        // amplitude, 5% of the height, is 20 px.
        float level = h * (1 - mWaterLevelRatio);
        float amplitude = h * 0.05f;
        mPath.reset();
        mPath.moveTo(0, h);
        // Samples every 4 px; the path starts at the bottom-left corner and closes through the
        // bottom-right, so the fill covers all of the area under the curve.
        for (int x = 0; x <= w; x += 4) {
            // x / w spans one full wave across the width, and a shift of 1 moves it by exactly one
            // wave, so a shift animated from 0 to 1 repeats seamlessly.
            double angle = 2 * Math.PI * ((double) x / w + shift);
            mPath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
