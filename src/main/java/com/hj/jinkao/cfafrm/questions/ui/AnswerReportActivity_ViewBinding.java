/*
 * Binds the answer report activity's views to its fields, and its clicks to its onClick, using
 * ButterKnife. The constructor looks up each view by ID under a root view, checks its type and
 * stores it on the activity. Four of these views (the back button, the two report links and the
 * menu text) also get a debouncing click listener that forwards to target.onClick. Those four
 * views are kept in fields here, so unbind can remove their listeners after it has cleared the
 * activity's fields. unbind may run only once; a second call throws.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class AnswerReportActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a repeated call is detected.
   */
  private AnswerReportActivity target;

  private View mybarIvBackView;

  private View seeEorrReportView;

  private View seeAllReportView;

  private View mybarTvMenuView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups throw.
   */
  @UiThread
  public AnswerReportActivity_ViewBinding(AnswerReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerReportActivity_ViewBinding(final AnswerReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string names the field and
    // method in that error; castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a posted
    // re-enable runs, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step by
    // findRequiredViewAsType.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvExamTypeSingle = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_single, "field 'tvExamTypeSingle'", TextView.class);
    target.rvExamSingle = Utils.findRequiredViewAsType(source, R.id.rv_exam_single, "field 'rvExamSingle'", RecyclerView.class);
    target.tvExamTypeJudge = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_judge, "field 'tvExamTypeJudge'", TextView.class);
    target.rvExamJudge = Utils.findRequiredViewAsType(source, R.id.rv_exam_judge, "field 'rvExamJudge'", RecyclerView.class);
    target.tvExamTypeCompletion = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_completion, "field 'tvExamTypeCompletion'", TextView.class);
    target.rvExamCompletion = Utils.findRequiredViewAsType(source, R.id.rv_exam_completion, "field 'rvExamCompletion'", RecyclerView.class);
    target.tvExamTypeMultiselect = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_multiselect, "field 'tvExamTypeMultiselect'", TextView.class);
    target.rvExamMultiselect = Utils.findRequiredViewAsType(source, R.id.rv_exam_multiselect, "field 'rvExamMultiselect'", RecyclerView.class);
    target.tvExamTypeCase = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_case, "field 'tvExamTypeCase'", TextView.class);
    target.rvExamCase = Utils.findRequiredViewAsType(source, R.id.rv_exam_case, "field 'rvExamCase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.see_eorr_report, "field 'seeEorrReport' and method 'onClick'");
    target.seeEorrReport = Utils.castView(view, R.id.see_eorr_report, "field 'seeEorrReport'", TextView.class);
    seeEorrReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_report, "field 'seeAllReport' and method 'onClick'");
    target.seeAllReport = Utils.castView(view, R.id.see_all_report, "field 'seeAllReport'", TextView.class);
    seeAllReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // mybarLine is bound as a plain View, so no cast is needed.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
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
    AnswerReportActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvFraction = null;
    target.tvRightNum = null;
    target.tvExamTypeSingle = null;
    target.rvExamSingle = null;
    target.tvExamTypeJudge = null;
    target.rvExamJudge = null;
    target.tvExamTypeCompletion = null;
    target.rvExamCompletion = null;
    target.tvExamTypeMultiselect = null;
    target.rvExamMultiselect = null;
    target.tvExamTypeCase = null;
    target.rvExamCase = null;
    target.seeEorrReport = null;
    target.seeAllReport = null;
    target.mybar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvTotalQuestion = null;
    target.tvError = null;
    target.mybarLine = null;
    target.mybarTvMenu = null;

    // The saved views still hold their listeners, and each anonymous listener captures the
    // activity; setting the listeners to null drops that reference along with the view fields.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    seeEorrReportView.setOnClickListener(null);
    seeEorrReportView = null;
    seeAllReportView.setOnClickListener(null);
    seeAllReportView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
