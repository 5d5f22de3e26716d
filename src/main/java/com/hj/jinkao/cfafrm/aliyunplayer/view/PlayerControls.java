package com.hj.jinkao.cfafrm.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.Locale;

/**
 * The player controls the video screens share (the CFA player and the subject players), found by
 * their ids in the screen's layout: the play icons, a progress tick each second while playing,
 * the seek and volume bars, the speed and the definition. Errors are shown as a toast; the screen
 * hears of the progress and of a video's end through its {@link Host}.
 */
public class PlayerControls implements Runnable {
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f};

    public interface Host {
        /** Each second while playing, and after a seek: where the video is, in ms. */
        void onProgress(int positionMs);

        /** The video played to its end. */
        void onCompletion();
    }

    private final Activity mActivity;
    private final AliVodPlayerView mPlayer;
    private final Host mHost;
    private final Handler mHandler = new Handler();
    private final SeekBar mProgress;
    private int mSpeed;

    public PlayerControls(Activity activity, AliVodPlayerView player, Host host) {
        mActivity = activity;
        mPlayer = player;
        mHost = host;
        mProgress = (SeekBar) activity.findViewById(R.id.skbProgress);
        player.setOnPlayerListener(new AliVodPlayerView.OnPlayerListener() {
            @Override
            public void onPrepared(int durationMs) {
                mActivity.findViewById(R.id.bufferProgressBar).setVisibility(View.GONE);
                mProgress.setMax(durationMs);
                ((TextView) mActivity.findViewById(R.id.videoDuration)).setText(time(durationMs));
                showPlaying(true);
            }

            @Override
            public void onCompletion() {
                showPlaying(false);
                mHost.onCompletion();
            }

            @Override
            public void onError(String message) {
                mActivity.findViewById(R.id.bufferProgressBar).setVisibility(View.GONE);
                showPlaying(false);
                ToastUtils.showShort(mActivity, message);
            }
        });
        mProgress.setOnSeekBarChangeListener(new Seek() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPlayer.seekTo(seekBar.getProgress());
                showProgress();
            }
        });
        final AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = (SeekBar) activity.findViewById(R.id.volumeSeekBar);
        volume.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        volume.setOnSeekBarChangeListener(new Seek() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        });
    }

    /** Plays source (a URL, a file or a video id) from fromMs, the buffering sign showing until it is ready. */
    public void play(String source, int fromMs) {
        mActivity.findViewById(R.id.bufferProgressBar).setVisibility(View.VISIBLE);
        mPlayer.play(source, fromMs);
    }

    /** The play buttons: pauses a playing video (and answers true), else starts a ready one. */
    public boolean playOrPause() {
        if (pause()) {
            return true;
        }
        if (mPlayer.isPrepared()) {
            mPlayer.start();
            showPlaying(true);
        }
        return false;
    }

    /** Pauses the video if it is playing; true if it was. */
    public boolean pause() {
        if (!mPlayer.isPlaying()) {
            return false;
        }
        mPlayer.pause();
        showPlaying(false);
        return true;
    }

    /** The speed (the next of 1X to 2X) and definition (only one) buttons. */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_speed_play) {
            mSpeed = (mSpeed + 1) % SPEEDS.length;
            mPlayer.setSpeed(SPEEDS[mSpeed]);
            ((TextView) view).setText(String.format(Locale.US, "%sX", SPEEDS[mSpeed]));
        } else if (view.getId() == R.id.tv_definition) {
            ToastUtils.showShort(mActivity, "当前视频仅有" + ((TextView) view).getText() + "一种清晰度");
        }
    }

    /** Shows where the video is and tells the host. */
    public void showProgress() {
        int position = mPlayer.getCurrentPosition();
        ((TextView) mActivity.findViewById(R.id.playDuration)).setText(time(position));
        mProgress.setProgress(position);
        mHost.onProgress(position);
    }

    @Override
    public void run() {
        showProgress();
        if (mPlayer.isPlaying()) {
            mHandler.postDelayed(this, 1000);
        }
    }

    private void showPlaying(boolean playing) {
        int icon = playing ? R.mipmap.ic_player_pause : R.mipmap.ic_player_play;
        ImageView center = (ImageView) mActivity.findViewById(R.id.iv_center_play);
        ((ImageView) mActivity.findViewById(R.id.iv_play)).setImageResource(icon);
        center.setImageResource(icon);
        center.setVisibility(playing ? View.GONE : View.VISIBLE);
        mHandler.removeCallbacks(this);
        if (playing) {
            mHandler.postDelayed(this, 1000);
        }
    }

    /** Stops the tick and frees the player. */
    public void release() {
        mHandler.removeCallbacks(this);
        mPlayer.release();
    }

    public static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** A seek bar listener that does nothing unless told. */
    private static class Seek implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
