/*
 * Binds OrderListManagerActivity's back button, title and order list to its fields and forwards
 * back-button taps to its OnClick method. The constructor fills the fields from a root view and
 * keeps the back button so unbind can remove its listener. unbind nulls the three fields and that
 * listener, and it throws IllegalStateException if called a second time.
 */
package com.hj.jinkao.cfafrm.course.ui;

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

public class OrderListManagerActivity_ViewBinding implements Unbinder {
  private OrderListManagerActivity target;

  private View mybarIvBackView;

  @UiThread
  public OrderListManagerActivity_ViewBinding(OrderListManagerActivity target) {
    // The decor view is the lookup root, so all three ids must exist in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListManagerActivity_ViewBinding(final OrderListManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // The view must be a RecyclerView, or the cast inside findRequiredViewAsType throws.
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListManagerActivity target = this.target;
    // Rejects a second unbind, which would otherwise fail on the already-null back-button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvOrderList = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
