package com.hj.jinkao.cfafrm.aliyunplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The app's video view: plays a video address from the backend, or a downloaded file, with
 * Android's MediaPlayer and shows the picture on its own surface. It stands where the vendor's
 * video SDK view stood; that SDK is not part of this build.
 */
public class AliVodPlayerView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * What the screen hears back from the player.
     */
    public interface OnPlayerListener {
        void onPrepared(int durationMs);

        void onCompletion();

        void onError(String message);
    }

    private MediaPlayer mPlayer;
    private OnPlayerListener mListener;
    private SurfaceHolder mHolder;
    private float mSpeed = 1f;
    private boolean mPrepared;

    public AliVodPlayerView(Context context) {
        this(context, null);
    }

    public AliVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        mListener = listener;
    }

    /**
     * Stops what plays, then prepares source (an address or a file path) and starts it at
     * startAtMs once it is ready.
     */
    public void play(String source, final int startAtMs) {
        release();
        mPrepared = false;
        mPlayer = new MediaPlayer();
        if (mHolder != null) {
            mPlayer.setDisplay(mHolder);
        }
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                if (startAtMs > 0 && startAtMs < mp.getDuration()) {
                    mp.seekTo(startAtMs);
                }
                mp.start();
                if (mSpeed != 1f) {
                    applySpeed();
                }
                if (mListener != null) {
                    mListener.onPrepared(mp.getDuration());
                }
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mListener != null) {
                    mListener.onCompletion();
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mListener != null) {
                    mListener.onError("视频播放失败");
                }
                return true;
            }
        });
        try {
            mPlayer.setDataSource(source);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onError("视频播放失败");
            }
        }
    }

    public boolean isPrepared() {
        return mPlayer != null && mPrepared;
    }

    public boolean isPlaying() {
        return isPrepared() && mPlayer.isPlaying();
    }

    public void start() {
        if (isPrepared()) {
            mPlayer.start();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    public void seekTo(int ms) {
        if (isPrepared()) {
            mPlayer.seekTo(ms);
        }
    }

    public int getCurrentPosition() {
        return isPrepared() ? mPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isPrepared() ? mPlayer.getDuration() : 0;
    }

    public float getSpeed() {
        return mSpeed;
    }

    /**
     * Plays faster or slower from now on (and for later videos).
     */
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isPrepared()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        boolean playing = mPlayer.isPlaying();
        mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        if (!playing) {
            mPlayer.pause();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }
}
