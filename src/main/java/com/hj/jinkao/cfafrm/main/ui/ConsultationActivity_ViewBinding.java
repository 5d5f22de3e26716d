/*
 * Connects ConsultationActivity's web view, title bar, progress bar, course-list frame and image
 * container to its layout. Two views, the back arrow and the title-bar menu text, get listeners
 * that both call the activity's OnClick with the clicked view, so that method must tell them apart
 * by view. unbind clears all seven fields and detaches both listeners. The binding keeps
 * references to those two views only for that purpose.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
  private ConsultationActivity target;

  private View mybarIvBackView;

  private View mybarTvMenuView;

  @UiThread
  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    // Uses the decor view as the search root, which requires the activity's content to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
    this.target = target;

    View view;
    // Fields without click handlers are fetched and cast in one step. Each lookup fails with an
    // error naming the field if the id is absent.
    target.wvConsultationInfo = Utils.findRequiredViewAsType(source, R.id.wv_consultation_info, "field 'wvConsultationInfo'", WebView.class);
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
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.flCourseList = Utils.findRequiredViewAsType(source, R.id.fl_course_list, "field 'flCourseList'", FrameLayout.class);
    target.llImgContent = Utils.findRequiredViewAsType(source, R.id.ll_img_content, "field 'llImgContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'OnClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    // Debounced like the back arrow, so a rapid second tap on the menu can be dropped.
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
    ConsultationActivity target = this.target;
    // Fails on a repeated call, since target is set to null first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvConsultationInfo = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.myProgressBar = null;
    target.flCourseList = null;
    target.llImgContent = null;
    target.mybarTvMenu = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
