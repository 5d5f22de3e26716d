/*
 * Binds ClassifyFragment's grid, countdown text and horizontal list to views found under the given
 * root, and forwards grid item clicks to the fragment's onItemClick. There is no single-argument
 * constructor, so the caller must supply the fragment's inflated view as source.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View gvClassifyView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gv_classify, "field 'gvClassify' and method 'onItemClick'");
    target.gvClassify = Utils.castView(view, R.id.gv_classify, "field 'gvClassify'", GridView.class);
    // Held so unbind can remove the item click listener. The RecyclerView and TextView need no
    // listener here.
    gvClassifyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.tvCountDownHome = Utils.findRequiredViewAsType(source, R.id.tv_countDown_home, "field 'tvCountDownHome'", TextView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvClassify = null;
    target.tvCountDownHome = null;
    target.rvClass = null;

    ((AdapterView<?>) gvClassifyView).setOnItemClickListener(null);
    gvClassifyView = null;
  }
}
