/*
 * Connects a LearningCircleTwoLevelActivity to its title bar, progress bar, web view, emotion and
 * keyboard icons, reply input and two layout roots. The constructor finds each view by id under a
 * root view and writes it into the activity's fields. Only the back, close and send icons get
 * click listeners, and all three call the activity's Onclick. unbind must run once, after binding:
 * it clears the fields and then detaches those three listeners.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class LearningCircleTwoLevelActivity_ViewBinding implements Unbinder {
  private LearningCircleTwoLevelActivity target;

  private View mybarIvBackView;

  private View mybarIvCloseView;

  private View ivSendView;

  @UiThread
  public LearningCircleTwoLevelActivity_ViewBinding(LearningCircleTwoLevelActivity target) {
    // With no root given, the decor view of the activity's window is searched. This means
    // setContentView must have been called before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningCircleTwoLevelActivity_ViewBinding(final LearningCircleTwoLevelActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, carrying the quoted description, when the id
    // is not found under source. A layout missing any of these views therefore fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener ignores a second click that lands before the first has been
    // processed, then hands the clicked view to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_iv_close, "field 'mybarIvClose' and method 'Onclick'");
    target.mybarIvClose = Utils.castView(view, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    mybarIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The emotion and keyboard icons bound below get no listener here, so any reaction to taps on
    // them has to be set up by the activity itself.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivChatEmotion = Utils.findRequiredViewAsType(source, R.id.iv_chat_emotion, "field 'ivChatEmotion'", ImageView.class);
    target.ivKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    target.edtReplay = Utils.findRequiredViewAsType(source, R.id.edt_replay, "field 'edtReplay'", EditText.class);
    // The send icon uses the same Onclick as back and close. The activity must check the passed
    // view's id to tell the send action apart.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'Onclick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.llChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'llChatInput'", LinearLayout.class);
    // Both activityLearningCircle and activityLearningCircleTwoLevel are required. The layout must
    // contain both ids, or construction throws.
    target.activityLearningCircle = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle, "field 'activityLearningCircle'", RelativeLayout.class);
    target.activityLearningCircleTwoLevel = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle_two_level, "field 'activityLearningCircleTwoLevel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningCircleTwoLevelActivity target = this.target;
    // this.target is cleared right after this check, so calling unbind a second time throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarIvClose = null;
    target.mybarTvTitle = null;
    target.mybar = null;
    target.myProgressBar = null;
    target.webView = null;
    target.ivChatEmotion = null;
    target.ivKeyboard = null;
    target.edtReplay = null;
    target.ivSend = null;
    target.llChatInput = null;
    target.activityLearningCircle = null;
    target.activityLearningCircleTwoLevel = null;

    // The listeners are detached through the references kept here, because the activity's fields
    // were already nulled above. Dropping the references afterwards releases the views from this
    // object.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarIvCloseView.setOnClickListener(null);
    mybarIvCloseView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}
