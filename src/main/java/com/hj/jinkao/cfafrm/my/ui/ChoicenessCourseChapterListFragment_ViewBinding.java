package com.hj.jinkao.cfafrm.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.XCRecyclerView;

/**
 * Binds the chapter list's four views into the fragment's fields and sends clicks on two of them
 * to the fragment's single onClick.
 */
public class ChoicenessCourseChapterListFragment_ViewBinding implements Unbinder {
  private ChoicenessCourseChapterListFragment target;

  /**
   * The clickable views, kept so unbind can remove their listeners after the fields are nulled.
   */
  private View rlDownView;
  private View tvProtocolView;

  @UiThread
  public ChoicenessCourseChapterListFragment_ViewBinding(final ChoicenessCourseChapterListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_down, "field 'rlDown' and method 'onClick'");
    target.rlDown = Utils.castView(view, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
    rlDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one handler, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_course_subject_name, "field 'tvCourseSubjectName'", TextView.class);
    target.rvCourseSubjectChapter = Utils.findRequiredViewAsType(source, R.id.rv_course_subject_chapter, "field 'rvCourseSubjectChapter'", XCRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessCourseChapterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDown = null;
    target.tvCourseSubjectName = null;
    target.rvCourseSubjectChapter = null;
    target.tvProtocol = null;

    rlDownView.setOnClickListener(null);
    rlDownView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
