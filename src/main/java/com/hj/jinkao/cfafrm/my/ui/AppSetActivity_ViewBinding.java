package com.hj.jinkao.cfafrm.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.widgets.SwitchView;

/**
 * Binds AppSetActivity's views and routes the password row, exit button and agreement link to
 * onClick.
 */
public class AppSetActivity_ViewBinding implements Unbinder {
  private AppSetActivity target;

  private View rlModifyPassView;

  private View btnExitView;

  private View tvAgreementView;

  @UiThread
  public AppSetActivity_ViewBinding(AppSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSetActivity_ViewBinding(final AppSetActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    view = Utils.findRequiredView(source, R.id.rl_modify_pass, "field 'rlModifyPass' and method 'onClick'");
    target.rlModifyPass = Utils.castView(view, R.id.rl_modify_pass, "field 'rlModifyPass'", RelativeLayout.class);
    rlModifyPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svIsWifi = Utils.findRequiredViewAsType(source, R.id.sv_is_wifi, "field 'svIsWifi'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityAppSet = Utils.findRequiredViewAsType(source, R.id.activity_app_set, "field 'activityAppSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.rlModifyPass = null;
    target.svIsWifi = null;
    target.btnExit = null;
    target.activityAppSet = null;

    rlModifyPassView.setOnClickListener(null);
    rlModifyPassView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
