/*
 * Connects a HotCourserFragment to views found under a given root view. The constructor looks up
 * the more-courses text view and the recycler view by id and stores them in the fragment's fields.
 * Clicks on the text view go to the fragment's onClick. unbind later clears both fields and the
 * listener.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class HotCourserFragment_ViewBinding implements Unbinder {
  private HotCourserFragment target;

  private View tvMoreCouserView;

  @UiThread
  public HotCourserFragment_ViewBinding(final HotCourserFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_couser, "field 'tvMoreCouser' and method 'onClick'");
    target.tvMoreCouser = Utils.castView(view, R.id.tv_more_couser, "field 'tvMoreCouser'", TextView.class);
    // The text view is also kept here so unbind can still remove its click listener after the
    // fragment's own field has been set to null.
    tvMoreCouserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCourser = Utils.findRequiredViewAsType(source, R.id.rv_courser, "field 'rvCourser'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCourserFragment target = this.target;
    // Setting target to null below means a second unbind call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreCouser = null;
    target.rvCourser = null;

    tvMoreCouserView.setOnClickListener(null);
    tvMoreCouserView = null;
  }
}
