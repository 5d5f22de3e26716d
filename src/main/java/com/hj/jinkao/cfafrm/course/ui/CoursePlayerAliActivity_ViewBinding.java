/*
 * Binds the course player activity's views and click handlers by id, following the ButterKnife
 * binding pattern. The constructor looks up each required view under a root view and stores it in
 * the activity's field. For each of the nine clickable controls, it also keeps the raw view here
 * and attaches a listener that forwards to the activity's single OnClick method. unbind reverses
 * all of this exactly once: it clears the activity's fields, detaches each listener from the
 * retained views and drops them. Any second call throws.
 */
package com.hj.jinkao.cfafrm.course.ui;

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

public class CoursePlayerAliActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private CoursePlayerAliActivity target;

  /**
   * Views that received a click listener are also kept here. unbind nulls the activity's fields
   * first and still needs these references to detach each listener.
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

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content. It has to run after the content view is set, or the lookups find nothing
   * and throw.
   */
  @UiThread
  public CoursePlayerAliActivity_ViewBinding(CoursePlayerAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding against an explicit root view lets any view tree containing these ids be the source,
   * not only the activity window.
   */
  @UiThread
  public CoursePlayerAliActivity_ViewBinding(final CoursePlayerAliActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not of the given class. A layout change that drops or retypes any of
    // these ids therefore crashes at bind time.
    target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'playerSurfaceView'", SurfaceView.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // Clickable views are found and cast in two steps, so the same View object can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
    ivCenterPlayView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here routes to the same OnClick with the clicked view as its
        // argument, so that method receives the view to tell the controls apart.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backPlayList, "field 'backPlayList' and method 'OnClick'");
    target.backPlayList = Utils.castView(view, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
    backPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download_play, "field 'ivDownloadPlay' and method 'OnClick'");
    target.ivDownloadPlay = Utils.castView(view, R.id.iv_download_play, "field 'ivDownloadPlay'", ImageView.class);
    ivDownloadPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_menu, "field 'ivTopMenu' and method 'OnClick'");
    target.ivTopMenu = Utils.castView(view, R.id.iv_top_menu, "field 'ivTopMenu'", ImageView.class);
    ivTopMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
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
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'OnClick'");
    target.tvSpeedPlay = Utils.castView(view, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
    tvSpeedPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition' and method 'OnClick'");
    target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    tvDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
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
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivAudioBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // The player view is the last lookup; if any earlier id is missing, the constructor throws
    // before reaching it and the activity stays only partly bound.
    target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'aliVodPlayerView'", AliVodPlayerView.class);
  }

  /**
   * Releases every reference taken in the constructor so the activity's views can be garbage
   * collected. It may be called once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoursePlayerAliActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws instead of touching
    // the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as released even if a later step
    // throws.
    this.target = null;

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

    // Listeners are detached through the retained views, because the activity fields that also
    // point at them were nulled above. Later touches on these views no longer reach the activity.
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
