/*
 * Connects ShoppingCarActivity to its layout: each annotated field is looked up by id under a root
 * view and cast to its declared type. The back button, the all-select button and the checkout text
 * get click listeners that forward to the activity's OnClick. Those three views are also kept in
 * private fields so unbind can detach their listeners after the activity's fields have been
 * cleared. unbind may run only once.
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

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  private View viewMybarIvBack;
  private View viewIvAllSelect;
  private View viewTvAccounts;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Lookups run against the window's decor view, so the content layout must already be set; a
    // required view that is not found makes the lookup throw with the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    target.rvShoopcar = Utils.findRequiredViewAsType(source, R.id.rv_shoopcar, "field 'rvShoopcar'", SwipeRecyclerView.class);
    // The clickable views are fetched untyped, then cast, so the raw View can be stored for
    // clearing its listener later.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // passes the clicked view to OnClick so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'OnClick'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    viewIvAllSelect = view;
    // Same forwarding as the back button; OnClick tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityShoppingCar = Utils.findRequiredViewAsType(source, R.id.activity_shopping_car, "field 'activityShoppingCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_accounts, "field 'tvAccounts' and method 'OnClick'");
    target.tvAccounts = Utils.castView(view, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
    viewTvAccounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llConntent = Utils.findRequiredViewAsType(source, R.id.ll_conntent, "field 'llConntent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShoopcar = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.tvTotalPrice = null;
    target.ivAllSelect = null;
    target.activityShoppingCar = null;
    target.tvAccounts = null;
    target.llConntent = null;

    // Listeners are removed through the saved references, because the activity's own fields were
    // set to null just above.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewIvAllSelect.setOnClickListener(null);
    viewIvAllSelect = null;
    viewTvAccounts.setOnClickListener(null);
    viewTvAccounts = null;
  }
}
