/*
 * Connects an AskQuestionActivity to the views of its layout. Each required view is found by id in
 * the source view, cast to its widget type and stored in the matching activity field. Clicks on
 * the menu text and on the back image go to the activity's onClick through debouncing listeners.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set. unbind clears those fields and listeners and works only once.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private AskQuestionActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View mybarTvMenuView;

  private View mybarIvBackView;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // The decor view holds the whole window, so any id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // The description text is used in the exception thrown when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.rvMyAsk = Utils.findRequiredViewAsType(source, R.id.rv_my_ask, "field 'rvMyAsk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAskContent = Utils.findRequiredViewAsType(source, R.id.edt_ask_content, "field 'edtAskContent'", EditText.class);
    target.tvMyAskquestion = Utils.findRequiredViewAsType(source, R.id.tv_my_askquestion, "field 'tvMyAskquestion'", TextView.class);
    target.tvMyGreatQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_great_question, "field 'tvMyGreatQuestion'", TextView.class);
    target.rvGreatAsk = Utils.findRequiredViewAsType(source, R.id.rv_great_ask, "field 'rvGreatAsk'", RecyclerView.class);
    target.activityAskQuestion = Utils.findRequiredViewAsType(source, R.id.activity_ask_question, "field 'activityAskQuestion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.tvLength = null;
    target.rvMyAsk = null;
    target.mybarIvBack = null;
    target.edtAskContent = null;
    target.tvMyAskquestion = null;
    target.tvMyGreatQuestion = null;
    target.rvGreatAsk = null;
    target.activityAskQuestion = null;

    // Detaching the listeners drops their references to the activity, because the anonymous
    // classes hold the captured target.
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
