/*
 * Binds the three views of the file list layout to the activity's fields and clears them in
 * unbind. No click listeners are attached here, so unbind only nulls the fields, and like the
 * player binding it throws if it is called a second time.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

public class CommonFileListActivity_ViewBinding implements Unbinder {
  private CommonFileListActivity target;

  @UiThread
  public CommonFileListActivity_ViewBinding(CommonFileListActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonFileListActivity_ViewBinding(CommonFileListActivity target, View source) {
    this.target = target;

    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.rvCommonFileList = Utils.findRequiredViewAsType(source, R.id.rv_common_file_list, "field 'rvCommonFileList'", RecyclerView.class);
    target.tvGetMore = Utils.findRequiredViewAsType(source, R.id.tv_get_more, "field 'tvGetMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the guard above.
    this.target = null;

    target.mytitlebar = null;
    target.rvCommonFileList = null;
    target.tvGetMore = null;
  }
}
