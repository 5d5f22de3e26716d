/*
 * Fills MyLearningDataActivity's mybar and chartView from the view tree and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so it only finds
 * the views once setContentView has run.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.ChartView;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

public class MyLearningDataActivity_ViewBinding implements Unbinder {
  private MyLearningDataActivity target;

  @UiThread
  public MyLearningDataActivity_ViewBinding(MyLearningDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLearningDataActivity_ViewBinding(MyLearningDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLearningDataActivity target = this.target;
    // A second unbind finds target null and throws, so unbind can only be used once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.chartView = null;
  }
}
