/*
 * Binds the two RecyclerViews of a CourseFragment from its root view by resource id, failing if
 * either view is absent or of the wrong type. unbind() later nulls those fields so the fragment
 * keeps no view references.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.rvCourseClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_course_classify_list, "field 'rvCourseClassifyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind() call fails fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.rvCourseClassifyList = null;
  }
}
