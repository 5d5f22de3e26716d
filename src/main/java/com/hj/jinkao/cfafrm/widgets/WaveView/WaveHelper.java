package com.hj.jinkao.cfafrm.widgets.WaveView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs a WaveView: start() shows the wave at the given water level and keeps it moving; cancel()
 * stops the movement.
 */
public class WaveHelper {
    private final WaveView mWaveView;
    private final float mWaterLevel;
    private ObjectAnimator mShift;

    public WaveHelper(WaveView waveView, float waterLevel) {
        mWaveView = waveView;
        mWaterLevel = waterLevel;
    }

    public void start() {
        mWaveView.setShowWave(true);
        mWaveView.setWaterLevelRatio(mWaterLevel);
        if (mShift == null) {
            mShift = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
            mShift.setRepeatCount(ValueAnimator.INFINITE);
            mShift.setDuration(1500);
            mShift.setInterpolator(new LinearInterpolator());
        }
        mShift.start();
    }

    public void cancel() {
        if (mShift != null) {
            mShift.cancel();
        }
    }
}
