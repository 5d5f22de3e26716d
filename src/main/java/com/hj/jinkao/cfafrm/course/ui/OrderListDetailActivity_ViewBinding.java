/*
 * Binds the order-detail screen's views to fields of an OrderListDetailActivity and routes taps on
 * five of them to its Onclick method, using ButterKnife's Utils lookups on a root view. The
 * constructor finds each view by id, casts it to the field's type and stores it on the activity.
 * It also keeps its own reference to each clickable view so that unbind can later detach that
 * view's listener. unbind clears every field it set, removes the five listeners and drops the
 * activity; a second call throws IllegalStateException.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;

public class OrderListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private OrderListDetailActivity target;

  /**
   * The five clickable views are held here only so unbind can clear their click listeners after
   * the activity's own fields are nulled.
   */
  private View mybarIvBackView;

  private View tvAddAdressView;

  private View llAdressView;

  private View tvSubmitOrderView;

  private View llAgreeView;

  @UiThread
  public OrderListDetailActivity_ViewBinding(OrderListDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListDetailActivity_ViewBinding(final OrderListDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled, so a fast double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step; it is used for views that take
    // no click handler.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    // Follows the same pattern as the back button: lookup, cast, remember the view, then forward
    // clicks to the shared Onclick, which must tell the views apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_add_adress, "field 'tvAddAdress' and method 'Onclick'");
    target.tvAddAdress = Utils.castView(view, R.id.tv_add_adress, "field 'tvAddAdress'", TextView.class);
    tvAddAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'Onclick'");
    // The layout must declare ll_adress as a RelativeLayout or a subclass, otherwise castView
    // throws.
    target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", RelativeLayout.class);
    llAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The view must be the project's SwipeRecyclerView, not a plain RecyclerView, for the cast to
    // succeed.
    target.rvShoopcar = Utils.findRequiredViewAsType(source, R.id.rv_shoopcar, "field 'rvShoopcar'", SwipeRecyclerView.class);
    target.tvSelectPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_price, "field 'tvSelectPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_total_price_desc, "field 'tvTotalPriceDesc'", TextView.class);
    target.activityOrderListDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_list_detail, "field 'activityOrderListDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'Onclick'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'Onclick'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method work on the activity
    // while the binding already counts as cleared.
    OrderListDetailActivity target = this.target;
    // Guards against a second unbind; without this check, the listener-clearing lines below would
    // hit fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.tvAddAdress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.llAdress = null;
    target.rvShoopcar = null;
    target.tvSelectPrice = null;
    target.tvTotalPrice = null;
    target.tvTotalPriceDesc = null;
    target.activityOrderListDetail = null;
    target.tvSubmitOrder = null;
    target.llAgree = null;
    target.ivAgree = null;

    // Detaching the listeners matters because each anonymous listener captures the activity and
    // would otherwise keep it reachable through the views.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    tvAddAdressView.setOnClickListener(null);
    tvAddAdressView = null;
    llAdressView.setOnClickListener(null);
    llAdressView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
  }
}
