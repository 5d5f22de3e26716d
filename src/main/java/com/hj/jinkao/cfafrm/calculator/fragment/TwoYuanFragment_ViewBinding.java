/*
 * Binds the views of a TwoYuanFragment layout into the fragment's fields and sends clicks on seven
 * of them to the fragment's single onClick method. The constructor finds each view by id in the
 * given source view, checks its type and stores it on the target. For each clickable view it also
 * keeps its own reference, so the listener can be removed later. unbind reverses this once: it
 * nulls every field it set on the fragment and detaches the seven listeners. The constructor must
 * run before unbind, and unbind may be called only once.
 */
package com.hj.jinkao.cfafrm.calculator.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class TwoYuanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TwoYuanFragment target;

  /**
   * Views that got a click listener are also kept in this class's own fields, because unbind needs
   * them to remove the listener after the fragment's fields are nulled.
   */
  private View btnAddView;

  private View btnEqualView;

  private View fragmentTwoYuanView;

  private View tvYView;

  private View ivEqualYView;

  private View tvXView;

  private View ivEqualXView;

  /**
   * Must run on the main thread. findRequiredView throws if an id is missing from source, and
   * castView throws if the view is not of the listed class. The layout must therefore contain
   * every id below with a matching widget type; the quoted strings only feed those error messages.
   */
  @UiThread
  public TwoYuanFragment_ViewBinding(final TwoYuanFragment target, View source) {
    this.target = target;

    View view;
    // btn_add becomes both the btnAdd field and a click source. The local view variable is reused
    // for each click-bound view in turn.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Every
    // listener here passes the clicked view to the same target.onClick, which has to tell the
    // sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call. This class does not remember
    // them, since unbind only nulls their fields on the fragment.
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    target.tvXAmount = Utils.findRequiredViewAsType(source, R.id.tv_x_amount, "field 'tvXAmount'", TextView.class);
    target.tvYAmount = Utils.findRequiredViewAsType(source, R.id.tv_y_amount, "field 'tvYAmount'", TextView.class);
    target.tvXPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_x_principal, "field 'tvXPrincipal'", TextView.class);
    target.tvYPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_y_principal, "field 'tvYPrincipal'", TextView.class);
    target.tvXInterst = Utils.findRequiredViewAsType(source, R.id.tv_x_interst, "field 'tvXInterst'", TextView.class);
    target.tvYInterst = Utils.findRequiredViewAsType(source, R.id.tv_y_interst, "field 'tvYInterst'", TextView.class);
    target.tvAbourt = Utils.findRequiredViewAsType(source, R.id.tv_abourt, "field 'tvAbourt'", TextView.class);
    target.tvEquation = Utils.findRequiredViewAsType(source, R.id.tv_equation, "field 'tvEquation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_equal, "field 'btnEqual' and method 'onClick'");
    target.btnEqual = Utils.castView(view, R.id.btn_equal, "field 'btnEqual'", ImageView.class);
    btnEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTipTop = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'llTipTop'", LinearLayout.class);
    target.rlTipBottom = Utils.findRequiredViewAsType(source, R.id.rl_tip_bottom, "field 'rlTipBottom'", RelativeLayout.class);
    // The fragment_two_yuan container is itself a click source, so taps on it outside clickable
    // children also reach onClick.
    view = Utils.findRequiredView(source, R.id.fragment_two_yuan, "field 'fragmentTwoYuan' and method 'onClick'");
    target.fragmentTwoYuan = Utils.castView(view, R.id.fragment_two_yuan, "field 'fragmentTwoYuan'", LinearLayout.class);
    fragmentTwoYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_y, "field 'tvY' and method 'onClick'");
    target.tvY = Utils.castView(view, R.id.tv_y, "field 'tvY'", TextView.class);
    tvYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal_y, "field 'ivEqualY' and method 'onClick'");
    target.ivEqualY = Utils.castView(view, R.id.iv_equal_y, "field 'ivEqualY'", ImageView.class);
    ivEqualYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onClick'");
    target.tvX = Utils.castView(view, R.id.tv_x, "field 'tvX'", TextView.class);
    tvXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal_x, "field 'ivEqualX' and method 'onClick'");
    target.ivEqualX = Utils.castView(view, R.id.iv_equal_x, "field 'ivEqualX'", ImageView.class);
    ivEqualXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  /**
   * Clears target first and throws IllegalStateException on a second call; subclasses that
   * override it must call super. Removing the listeners matters because each anonymous listener
   * captures the fragment, so a view that outlives the fragment would keep it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    TwoYuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.rvParmars = null;
    target.tvXAmount = null;
    target.tvYAmount = null;
    target.tvXPrincipal = null;
    target.tvYPrincipal = null;
    target.tvXInterst = null;
    target.tvYInterst = null;
    target.tvAbourt = null;
    target.tvEquation = null;
    target.btnEqual = null;
    target.llTipTop = null;
    target.rlTipBottom = null;
    target.fragmentTwoYuan = null;
    target.tvA = null;
    target.tvB = null;
    target.tvY = null;
    target.ivEqualY = null;
    target.tvX = null;
    target.ivEqualX = null;
    target.scrollview = null;

    // The stored views are used without a null check. They are non-null only after a constructor
    // run that found every required view.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnEqualView.setOnClickListener(null);
    btnEqualView = null;
    fragmentTwoYuanView.setOnClickListener(null);
    fragmentTwoYuanView = null;
    tvYView.setOnClickListener(null);
    tvYView = null;
    ivEqualYView.setOnClickListener(null);
    ivEqualYView = null;
    tvXView.setOnClickListener(null);
    tvXView = null;
    ivEqualXView.setOnClickListener(null);
    ivEqualXView = null;
  }
}
