/*
 * Binds the title bar and list views of SelectCourseClassActivity into its fields and sends clicks
 * on the back icon and the menu text to its onClick. unbind reverses all of this and may run only
 * once.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class SelectCourseClassActivity_ViewBinding implements Unbinder {
  private SelectCourseClassActivity target;

  private View mybarIvBackView;
  private View mybarTvMenuView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  @UiThread
  public SelectCourseClassActivity_ViewBinding(SelectCourseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseClassActivity_ViewBinding(final SelectCourseClassActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // Clicks are debounced, so a quick second tap is dropped before onClick runs. Both buttons
    // share one handler that tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvExamList'", RecyclerView.class);
  }

  /**
   * Throws on a second call. Otherwise it nulls the fields and detaches both listeners, so the
   * views no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectCourseClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.rvExamList = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
