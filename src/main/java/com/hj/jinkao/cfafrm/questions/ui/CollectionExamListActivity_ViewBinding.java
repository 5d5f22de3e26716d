/*
 * Connects a CollectionExamListActivity to the views of its layout. It finds the back image, title
 * text, RecyclerView and SwipeRefreshLayout by id in the source view, casts them and stores them
 * in the activity's fields. The back image sends clicks to the activity's onClick through a
 * debouncing listener. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and that listener, and throws if it is called a second time.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

public class CollectionExamListActivity_ViewBinding implements Unbinder {
  private CollectionExamListActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View mybarIvBackView;

  @UiThread
  public CollectionExamListActivity_ViewBinding(CollectionExamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionExamListActivity_ViewBinding(final CollectionExamListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw, with the description text in the message.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvCollectionExam = Utils.findRequiredViewAsType(source, R.id.rv_collection_exam, "field 'rvCollectionExam'", RecyclerView.class);
    target.srlCollectionExam = Utils.findRequiredViewAsType(source, R.id.srl_collection_exam, "field 'srlCollectionExam'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionExamListActivity target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvCollectionExam = null;
    target.srlCollectionExam = null;

    // Detaching the listener drops its captured reference to the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
