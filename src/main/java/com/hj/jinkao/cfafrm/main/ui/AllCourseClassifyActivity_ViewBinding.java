/*
 * Connects AllCourseClassifyActivity's annotated fields and handlers to the views in its layout.
 * The constructor looks up each view by id and stores it in the activity's field. It installs
 * listeners that forward grid item clicks to onItemClick and back-arrow clicks to OnClick. unbind
 * reverses this by clearing the fields and removing both listeners.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class AllCourseClassifyActivity_ViewBinding implements Unbinder {
  private AllCourseClassifyActivity target;

  private View gvAllClassifyView;

  private View mybarIvBackView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  @UiThread
  public AllCourseClassifyActivity_ViewBinding(AllCourseClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseClassifyActivity_ViewBinding(final AllCourseClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.gv_all_classify, "field 'gvAllClassify' and method 'onItemClick'");
    target.gvAllClassify = Utils.castView(view, R.id.gv_all_classify, "field 'gvAllClassify'", GridView.class);
    // Kept so unbind can detach the item click listener later.
    gvAllClassifyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseClassifyActivity target = this.target;
    // A second unbind fails here, since target is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvAllClassify = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;

    ((AdapterView<?>) gvAllClassifyView).setOnItemClickListener(null);
    gvAllClassifyView = null;
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
