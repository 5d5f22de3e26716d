/*
 * Fills MyLogisticsListActivity's rvLogistics and mybar from the view tree and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * must already be set.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

public class MyLogisticsListActivity_ViewBinding implements Unbinder {
  private MyLogisticsListActivity target;

  @UiThread
  public MyLogisticsListActivity_ViewBinding(MyLogisticsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogisticsListActivity_ViewBinding(MyLogisticsListActivity target, View source) {
    this.target = target;

    // Both views are required, so the lookup throws if either id is missing or has a different
    // view class.
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsListActivity target = this.target;
    // Guards against a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogistics = null;
    target.mybar = null;
  }
}
