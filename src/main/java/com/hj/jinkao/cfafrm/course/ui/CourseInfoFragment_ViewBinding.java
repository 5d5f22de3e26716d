/*
 * Binds the views of a course-detail layout into fields of CourseInfoFragment and routes clicks on
 * seven of them to the fragment's single OnClick method. The constructor looks up each view by
 * resource id under the given root and assigns it to the fragment. For each clickable view it also
 * keeps its own reference and attaches a debouncing listener. unbind reverses this: it clears
 * every field the constructor set and detaches every listener, and it may succeed only once per
 * binding.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.jinkaoedu.commonlibrary.widgets.MyScrollview;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null and uses that null as the sign that
   * the bindings are already gone.
   */
  private CourseInfoFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove their listeners after it has nulled those fields.
   */
  private View tvIntoShopcarView;

  private View tvOrderLiveView;

  private View llToSublistView;

  private View llConsultView;

  private View llCallUsView;

  private View llShopCarView;

  private View tvToStudyView;

  @UiThread
  public CourseInfoFragment_ViewBinding(final CourseInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    // A clickable view is fetched as a plain View first, so one reference can be cast into the
    // typed field, stored for unbind and given a listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_into_shopcar, "field 'tvIntoShopcar' and method 'OnClick'");
    target.tvIntoShopcar = Utils.castView(view, R.id.tv_into_shopcar, "field 'tvIntoShopcar'", TextView.class);
    tvIntoShopcarView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; the anonymous
    // class captures target, so the view holds a reference to the fragment until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share OnClick and pass the clicked view, so OnClick must tell
        // them apart itself, for example by its id.
        target.OnClick(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvOdernum = Utils.findRequiredViewAsType(source, R.id.tv_odernum, "field 'tvOdernum'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_live, "field 'tvOrderLive' and method 'OnClick'");
    target.tvOrderLive = Utils.castView(view, R.id.tv_order_live, "field 'tvOrderLive'", TextView.class);
    tvOrderLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_sublist, "field 'llToSublist' and method 'OnClick'");
    target.llToSublist = Utils.castView(view, R.id.ll_to_sublist, "field 'llToSublist'", LinearLayout.class);
    llToSublistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollview.class);
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'OnClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    llConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_us, "field 'llCallUs' and method 'OnClick'");
    target.llCallUs = Utils.castView(view, R.id.ll_call_us, "field 'llCallUs'", LinearLayout.class);
    llCallUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar' and method 'OnClick'");
    target.llShopCar = Utils.castView(view, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    llShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_study, "field 'tvToStudy' and method 'OnClick'");
    target.tvToStudy = Utils.castView(view, R.id.tv_to_study, "field 'tvToStudy'", TextView.class);
    tvToStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing means a second call hits the
    // null check and throws instead of running the clearing again.
    CourseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherList = null;
    target.rvSubjectList = null;
    target.tvIntoShopcar = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvOdernum = null;
    target.tvQuestion = null;
    target.tvCourseDetail = null;
    target.tvOrderLive = null;
    target.wvInfo = null;
    target.llToSublist = null;
    target.myscroll = null;
    target.llConsult = null;
    target.llCallUs = null;
    target.llShopCar = null;
    target.tvShopcarNum = null;
    target.rlShopcar = null;
    target.tvToStudy = null;

    // Removing each listener drops the fragment reference that its anonymous class captured; the
    // stored view field is then nulled too.
    tvIntoShopcarView.setOnClickListener(null);
    tvIntoShopcarView = null;
    tvOrderLiveView.setOnClickListener(null);
    tvOrderLiveView = null;
    llToSublistView.setOnClickListener(null);
    llToSublistView = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llCallUsView.setOnClickListener(null);
    llCallUsView = null;
    llShopCarView.setOnClickListener(null);
    llShopCarView = null;
    tvToStudyView.setOnClickListener(null);
    tvToStudyView = null;
  }
}
