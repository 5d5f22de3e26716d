package com.hj.jinkao.cfafrm.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

/**
 * Binds the splash screen's ad image and countdown text. The image's click listener is set by the
 * activity itself in initListener, so none is bound here.
 */
public class AdInfoActivity_ViewBinding implements Unbinder {
  private AdInfoActivity target;

  /**
   * An activity binds against its window's decor view, so setContentView must already have run.
   */
  @UiThread
  public AdInfoActivity_ViewBinding(AdInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdInfoActivity_ViewBinding(AdInfoActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvTip = null;
  }
}
