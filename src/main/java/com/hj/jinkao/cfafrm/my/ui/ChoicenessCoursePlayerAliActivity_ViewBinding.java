/*
 * Binds the player activity's layout views to its fields, sends clicks on nine controls to
 * target.OnClick, and undoes all of this in unbind. The constructor looks up each view by resource
 * id and casts it to the type of the activity field. If a view is missing or has the wrong type,
 * the Utils lookup throws, using the quoted field description in its message. Each clickable view
 * is also kept in a private field here, so unbind can detach its listener after the activity's own
 * fields are cleared. unbind works only once; a second call throws IllegalStateException.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.cfafrm.widgets.VerticalSeekBar;

public class ChoicenessCoursePlayerAliActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, and a null value means the bindings are already
     * cleared.
     */
    private ChoicenessCoursePlayerAliActivity target;

    /**
     * These nine fields hold the clickable controls directly, so unbind can still reach them to
     * remove listeners after it nulls the activity's fields.
     */
    private View ivCenterPlayView;
    private View backPlayListView;
    private View ivDownloadPlayView;
    private View ivTopMenuView;
    private View ivPlayView;
    private View ivFullscreenView;
    private View tvSpeedPlayView;
    private View tvDefinitionView;
    private View ivTopAudioView;

    @UiThread
    public ChoicenessCoursePlayerAliActivity_ViewBinding(ChoicenessCoursePlayerAliActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoicenessCoursePlayerAliActivity_ViewBinding(final ChoicenessCoursePlayerAliActivity target, View source) {
        this.target = target;

        // Reused for each clickable control: it is found once, cast into the activity field, kept
        // in this binding's own field, and then given its listener.
        View view;
        // findRequiredViewAsType combines the lookup and the cast for views that need no click
        // handling.
        target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'playerSurfaceView'", SurfaceView.class);
        target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
        // The description names both the field and the OnClick method, so a failed lookup points
        // at both of them.
        view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
        target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
        ivCenterPlayView = view;
        // The debouncing listener merges a quick burst of taps into a single OnClick call; all
        // nine controls share that one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view on, so OnClick has to tell the controls apart by the
                // view it receives.
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.backPlayList, "field 'backPlayList' and method 'OnClick'");
        target.backPlayList = Utils.castView(view, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
        backPlayListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_download_play, "field 'ivDownloadPlay' and method 'OnClick'");
        target.ivDownloadPlay = Utils.castView(view, R.id.iv_download_play, "field 'ivDownloadPlay'", ImageView.class);
        ivDownloadPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_menu, "field 'ivTopMenu' and method 'OnClick'");
        target.ivTopMenu = Utils.castView(view, R.id.iv_top_menu, "field 'ivTopMenu'", ImageView.class);
        ivTopMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
        target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
        target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'OnClick'");
        target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
        ivFullscreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'OnClick'");
        target.tvSpeedPlay = Utils.castView(view, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
        tvSpeedPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition' and method 'OnClick'");
        target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
        tvDefinitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
        target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", VerticalSeekBar.class);
        target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volumeLayout, "field 'volumeLayout'", LinearLayout.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        target.rlBelowInfo = Utils.findRequiredViewAsType(source, R.id.rl_below_info, "field 'rlBelowInfo'", RelativeLayout.class);
        target.activityCoursePlayer = Utils.findRequiredViewAsType(source, R.id.activity_course_player, "field 'activityCoursePlayer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_audio, "field 'ivTopAudio' and method 'OnClick'");
        target.ivTopAudio = Utils.castView(view, R.id.iv_top_audio, "field 'ivTopAudio'", ImageView.class);
        ivTopAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.ivAudioBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // This is the last lookup; the constructor only completes after every required view has
        // been found.
        target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'aliVodPlayerView'", AliVodPlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the remaining steps still
        // reach the activity.
        ChoicenessCoursePlayerAliActivity target = this.target;
        // Guards against a second unbind, because the target field is already null after the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field on the activity, so the activity no longer holds references to
        // the views after unbinding.
        target.playerSurfaceView = null;
        target.bufferProgressBar = null;
        target.ivCenterPlay = null;
        target.backPlayList = null;
        target.videoIdText = null;
        target.ivDownloadPlay = null;
        target.ivTopMenu = null;
        target.playerTopLayout = null;
        target.ivPlay = null;
        target.playDuration = null;
        target.skbProgress = null;
        target.videoDuration = null;
        target.ivFullscreen = null;
        target.tvSpeedPlay = null;
        target.tvDefinition = null;
        target.playerBottomLayout = null;
        target.volumeSeekBar = null;
        target.volumeLayout = null;
        target.subtitleText = null;
        target.rlPlay = null;
        target.rlBelowInfo = null;
        target.activityCoursePlayer = null;
        target.ivTopAudio = null;
        target.ivAudioBg = null;
        target.flContent = null;
        target.aliVodPlayerView = null;

        // Removes each listener before dropping the view. The anonymous listeners capture target,
        // so a view that is still attached would otherwise keep the activity reachable.
        ivCenterPlayView.setOnClickListener(null);
        ivCenterPlayView = null;
        backPlayListView.setOnClickListener(null);
        backPlayListView = null;
        ivDownloadPlayView.setOnClickListener(null);
        ivDownloadPlayView = null;
        ivTopMenuView.setOnClickListener(null);
        ivTopMenuView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        ivFullscreenView.setOnClickListener(null);
        ivFullscreenView = null;
        tvSpeedPlayView.setOnClickListener(null);
        tvSpeedPlayView = null;
        tvDefinitionView.setOnClickListener(null);
        tvDefinitionView = null;
        ivTopAudioView.setOnClickListener(null);
        ivTopAudioView = null;
    }
}
