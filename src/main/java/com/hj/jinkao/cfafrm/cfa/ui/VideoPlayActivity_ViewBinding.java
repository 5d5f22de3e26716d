/*
 * Binds the video player screen's views to fields of VideoPlayActivity and routes clicks on
 * fourteen of them to the activity's single OnClick method. Either constructor does all lookups
 * and listener setup at once. unbind reverses this: it nulls the activity's view fields, then
 * detaches the click listeners through the views this class kept. The binding is meant to be built
 * once, on the UI thread, and unbound once. A second unbind throws.
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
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

public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a repeated call.
   */
  private VideoPlayActivity target;

  /**
   * This and the View fields below keep each clickable view apart from the activity's own field.
   * unbind nulls the activity's fields first but still needs these references to remove the
   * listeners.
   */
  private View ivCenterPlayView;

  private View backPlayListView;

  private View ivDownloadPlayView;

  private View tvSpeedPlayView;

  private View tvDefinitionView;

  private View ivTopAudioView;

  private View ivTopMenuView;

  private View tvPreView;

  private View tvNextView;

  private View ivPlayView;

  private View ivFullscreenView;

  private View ivLockView;

  private View tvPreBottomView;

  private View tvNextBottomView;

  /**
   * Uses the window's decor view as the search root, so every lookup searches the whole window.
   * The layout must already be set on the activity, or the first required lookup throws.
   */
  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works from any root view, for example an inflated layout. Each lookup below must find its id
   * under source with the stated type.
   */
  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    // Reused for each clickable control, so its value is saved into that control's field before
    // the next lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source; the
    // quoted description names the field in that message. A view of another type fails the cast.
    target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'playerSurfaceView'", SurfaceView.class);
    target.ivAudioBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
    target.tvPmd = Utils.findRequiredViewAsType(source, R.id.tv_pmd, "field 'tvPmd'", TextView.class);
    target.llPmd = Utils.findRequiredViewAsType(source, R.id.ll_pmd, "field 'llPmd'", LinearLayout.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // Looks up the view and casts it in two steps, because the uncast view is kept for unbind. The
    // description names both the field and OnClick, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
    ivCenterPlayView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick. Every
    // clickable control forwards the clicked view to the same OnClick, so that method must tell
    // controls apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.iv_top_audio, "field 'ivTopAudio' and method 'OnClick'");
    target.ivTopAudio = Utils.castView(view, R.id.iv_top_audio, "field 'ivTopAudio'", ImageView.class);
    ivTopAudioView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'OnClick'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The progress text, seek bar and duration text get no listener here. Any seek or drag
    // handling must be attached by the activity itself.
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
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    // The cast checks against VerticalSeekBar, so the layout must declare that widget type for
    // this id.
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", VerticalSeekBar.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volumeLayout, "field 'volumeLayout'", LinearLayout.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'OnClick'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    // The bottom previous and next controls feed the same OnClick as tvPre and tvNext. Any shared
    // behaviour rests on the handler treating both ids alike.
    view = Utils.findRequiredView(source, R.id.tv_pre_bottom, "field 'tvPreBottom' and method 'OnClick'");
    target.tvPreBottom = Utils.castView(view, R.id.tv_pre_bottom, "field 'tvPreBottom'", TextView.class);
    tvPreBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_bottom, "field 'tvNextBottom' and method 'OnClick'");
    target.tvNextBottom = Utils.castView(view, R.id.tv_next_bottom, "field 'tvNextBottom'", TextView.class);
    tvNextBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The constructor has no rollback. If a lookup throws partway, the fields and listeners set
    // before it stay in place.
    target.ivExamBg = Utils.findRequiredViewAsType(source, R.id.iv_exam_bg, "field 'ivExamBg'", ImageView.class);
  }

  /**
   * Must run at most once per binding. Afterwards the activity's bound fields are null, so code
   * that reads them after unbinding gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second call sees the null target and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that this binding is marked as unbound as early as
    // possible.
    this.target = null;

    // Nulls every view field that the constructor assigned, so the activity no longer holds these
    // views.
    target.playerSurfaceView = null;
    target.ivAudioBg = null;
    target.tvPmd = null;
    target.llPmd = null;
    target.bufferProgressBar = null;
    target.ivCenterPlay = null;
    target.backPlayList = null;
    target.videoIdText = null;
    target.ivDownloadPlay = null;
    target.tvSpeedPlay = null;
    target.tvDefinition = null;
    target.ivTopAudio = null;
    target.ivTopMenu = null;
    target.playerTopLayout = null;
    target.tvPre = null;
    target.tvNext = null;
    target.ivPlay = null;
    target.playDuration = null;
    target.skbProgress = null;
    target.videoDuration = null;
    target.ivFullscreen = null;
    target.playerBottomLayout = null;
    target.volumeSeekBar = null;
    target.volumeLayout = null;
    target.subtitleText = null;
    target.ivLock = null;
    target.rlPlay = null;
    target.mybar = null;
    target.tvPreBottom = null;
    target.tvNextBottom = null;
    target.ivExamBg = null;

    // Each anonymous listener captures the final target, so a click listener left on a view would
    // still reach the activity. Removing it cuts that link before the saved view reference is
    // dropped.
    ivCenterPlayView.setOnClickListener(null);
    ivCenterPlayView = null;
    backPlayListView.setOnClickListener(null);
    backPlayListView = null;
    ivDownloadPlayView.setOnClickListener(null);
    ivDownloadPlayView = null;
    tvSpeedPlayView.setOnClickListener(null);
    tvSpeedPlayView = null;
    tvDefinitionView.setOnClickListener(null);
    tvDefinitionView = null;
    ivTopAudioView.setOnClickListener(null);
    ivTopAudioView = null;
    ivTopMenuView.setOnClickListener(null);
    ivTopMenuView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    ivLockView.setOnClickListener(null);
    ivLockView = null;
    tvPreBottomView.setOnClickListener(null);
    tvPreBottomView = null;
    tvNextBottomView.setOnClickListener(null);
    tvNextBottomView = null;
  }
}
