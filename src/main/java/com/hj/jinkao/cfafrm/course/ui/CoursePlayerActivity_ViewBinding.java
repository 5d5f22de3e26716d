/*
 * Binds the views of a video player layout into fields of CoursePlayerActivity and routes clicks
 * on nine of them (play, fullscreen, speed, definition, menu, download, audio and back controls)
 * to the activity's single OnClick method. Either constructor finds every view by resource id
 * under a root view; the one-argument form uses the activity window's decor view as that root.
 * Clickable views are also stored here with a debouncing listener attached. unbind nulls every
 * field the constructor set, then detaches and drops the stored clickable views, and throws if
 * called a second time.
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
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.hj.jinkao.cfafrm.widgets.VerticalSeekBar;

public class CoursePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null and treats that null as the sign
   * that bindings were already cleared.
   */
  private CoursePlayerActivity target;

  /**
   * Clickable views are held apart from the activity's fields so unbind can still remove their
   * listeners after the fields are nulled.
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
  public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target) {
    // The decor view holds the activity's content only once a layout has been set, so this must
    // run after setContentView; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlayerActivity_ViewBinding(final CoursePlayerActivity target, View source) {
    this.target = target;

    View view;
    target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'playerSurfaceView'", SurfaceView.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // A clickable view is found as a plain View, then cast into its typed field, stored for unbind
    // and given a listener; castView throws if the view's class does not match, here ImageView.
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
    ivCenterPlayView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; the anonymous
    // class captures target, so each view references the activity until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable control calls the same OnClick with the clicked view as argument, so
        // OnClick must tell the nine controls apart itself, for example by id.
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
    // The layout must declare this view as VerticalSeekBar or a subclass, or the typed lookup
    // throws; the same holds for MytitleBar on mybar.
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
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling this.target before any clearing makes a repeated call fail
    // fast at the null check instead of clearing again.
    CoursePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding; only fields
    // set by the constructor are touched here.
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
    target.mybar = null;

    // Removing each listener drops the activity reference its anonymous class captured, and
    // nulling the stored view then releases the binding's own reference to that view.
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
