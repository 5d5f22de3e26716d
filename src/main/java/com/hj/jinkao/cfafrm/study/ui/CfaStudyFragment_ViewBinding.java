/*
 * Binds the fragment's five @BindView fields to views from the inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to the field's
 * type; unbind sets the same fields to null.
 */
package com.hj.jinkao.cfafrm.study.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.VpSwipeRefreshLayout;

public class CfaStudyFragment_ViewBinding implements Unbinder {
  private CfaStudyFragment target;

  @UiThread
  public CfaStudyFragment_ViewBinding(CfaStudyFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, naming the quoted field in its message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", VpSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.imgBoutique = Utils.findRequiredViewAsType(source, R.id.img_boutique, "field 'imgBoutique'", ImageView.class);
    target.tvImmediatelyConsult = Utils.findRequiredViewAsType(source, R.id.tv_immediately_consult, "field 'tvImmediatelyConsult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaStudyFragment target = this.target;
    // target is cleared below, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.srlHome = null;
    target.recyclerView = null;
    target.imgBoutique = null;
    target.tvImmediatelyConsult = null;
  }
}
