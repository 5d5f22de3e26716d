/*
 * Connects a LearningCircleActivity to its progress bar, web view, title bar, reply input and
 * layout roots. The constructor resolves each view by id under a root view and assigns it to the
 * activity's fields. Clicks on the back, send and close icons all go to the activity's single
 * Onclick method. unbind is the one-time reverse step: it nulls every field it assigned and
 * detaches the three listeners.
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

public class LearningCircleActivity_ViewBinding implements Unbinder {
  private LearningCircleActivity target;

  private View mybarIvBackView;

  private View ivSendView;

  private View mybarIvCloseView;

  @UiThread
  public LearningCircleActivity_ViewBinding(LearningCircleActivity target) {
    // Without an explicit root, the lookup searches the window's decor view, so the activity's
    // content view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningCircleActivity_ViewBinding(final LearningCircleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not the requested class. The
    // quoted description names the field in that error message.
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // It then passes the clicked view to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.edtReplay = Utils.findRequiredViewAsType(source, R.id.edt_replay, "field 'edtReplay'", EditText.class);
    // The send, back and close icons share one Onclick method. That method can only tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'Onclick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // llChatInput and activityLearningCircle are bound for the activity's use without any
    // listener. The layout must still contain both ids or construction throws.
    target.llChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'llChatInput'", LinearLayout.class);
    target.activityLearningCircle = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle, "field 'activityLearningCircle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_close, "field 'mybarIvClose' and method 'Onclick'");
    target.mybarIvClose = Utils.castView(view, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    mybarIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningCircleActivity target = this.target;
    // Nulling this.target right after this check makes any later unbind call throw here, so the
    // bindings are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgressBar = null;
    target.webView = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.edtReplay = null;
    target.ivSend = null;
    target.llChatInput = null;
    target.activityLearningCircle = null;
    target.mybarIvClose = null;
    target.mybarIvMenu = null;

    // Listeners are removed through the views kept in this object, not the activity's fields,
    // because those fields were set to null just above. Nulling the references also stops this
    // object from holding on to the views.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    mybarIvCloseView.setOnClickListener(null);
    mybarIvCloseView = null;
  }
}
