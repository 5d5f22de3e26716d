/*
 * Fills the activity's RecyclerView and OK TextView fields by id from a view tree, and sets them
 * back to null on unbind.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class NewSelectCourseClassActivity_ViewBinding implements Unbinder {
  private NewSelectCourseClassActivity target;

  @UiThread
  public NewSelectCourseClassActivity_ViewBinding(NewSelectCourseClassActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSelectCourseClassActivity_ViewBinding(NewSelectCourseClassActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvExamList'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectCourseClassActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExamList = null;
    target.tvOk = null;
  }
}
