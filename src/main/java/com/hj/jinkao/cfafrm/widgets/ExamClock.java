package com.hj.jinkao.cfafrm.widgets;

import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;

/**
 * The exercise screens' clock: once started it counts the seconds and shows them as mm:ss.
 */
public class ExamClock implements Runnable {
    private final Handler mHandler = new Handler();
    private final TextView mView;
    private int mSeconds;

    public ExamClock(TextView view) {
        mView = view;
    }

    /** Ticks from now on, once a second (again from now if it was ticking). */
    public void start() {
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, 1000);
    }

    public void stop() {
        mHandler.removeCallbacks(this);
    }

    public int getSeconds() {
        return mSeconds;
    }

    @Override
    public void run() {
        mSeconds++;
        mView.setText(String.format(Locale.US, "%02d:%02d", mSeconds / 60, mSeconds % 60));
        mHandler.postDelayed(this, 1000);
    }
}
