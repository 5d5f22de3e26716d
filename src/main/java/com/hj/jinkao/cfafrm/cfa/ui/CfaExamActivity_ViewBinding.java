/*
 * Binds the views of the exam activity's layout to fields on CfaExamActivity and sends clicks on
 * nine views to that activity's single onClick method. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it. Views that get a click listener are also
 * kept in this object's own fields, so unbind can detach those listeners later. unbind releases
 * the activity's view fields and the listeners, and it may run only once: a second call throws.
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.MyView;

public class CfaExamActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private CfaExamActivity target;

  /**
   * References to each view that received a click listener, kept so unbind can remove it; the
   * btn_agin and btn_back views are held only here, since the activity has no field for them.
   */
  private View viewMybarIvBack;
  private View viewLlCollection;
  private View viewLlAnswer;
  private View viewLlNote;
  private View viewLlAsk;
  private View viewRlVp;
  private View viewVMy;
  private View viewBtnAgin;
  private View viewBtnBack;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set, or the required views are not found and the lookup throws.
   */
  @UiThread
  public CfaExamActivity_ViewBinding(CfaExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view in turn against the given root; all lookups are required, so any id missing
   * from the layout, or any view of the wrong type, stops construction with an exception whose
   * message carries the quoted field or method description.
   */
  @UiThread
  public CfaExamActivity_ViewBinding(final CfaExamActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once, then cast for the field, stored for unbind and given a
    // listener, so the field and the listener refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id;
    // the Butter Knife debouncing base class drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call; a type mismatch throws
    // rather than leaving the field null.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.mybarIvTime = Utils.findRequiredViewAsType(source, R.id.mybar_iv_time, "field 'mybarIvTime'", ImageView.class);
    target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
    target.tvExamTotal = Utils.findRequiredViewAsType(source, R.id.tv_exam_total, "field 'tvExamTotal'", TextView.class);
    target.tvCurrentExam = Utils.findRequiredViewAsType(source, R.id.tv_current_exam, "field 'tvCurrentExam'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onClick'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    viewLlAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onClick'");
    target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    viewLlNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk' and method 'onClick'");
    target.llAsk = Utils.castView(view, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    viewLlAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vp, "field 'rlVp' and method 'onClick'");
    target.rlVp = Utils.castView(view, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    viewRlVp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_my, "field 'vMy' and method 'onClick'");
    target.vMy = Utils.castView(view, R.id.v_my, "field 'vMy'", MyView.class);
    viewVMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_agin and btn_back are bound only for their clicks, so the description names just the
    // method and nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.btn_agin, "method 'onClick'");
    viewBtnAgin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is copied to a local and the field is nulled first, so a repeated call hits the
   * null check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CfaExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.vpExam = null;
    target.tvExamTime = null;
    target.mybarIvTime = null;
    target.examClassify = null;
    target.tvExamTotal = null;
    target.tvCurrentExam = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.llAnswer = null;
    target.llNote = null;
    target.llAsk = null;
    target.rlVp = null;
    target.llRight = null;
    target.vMy = null;

    // Each anonymous listener captures the activity, so the listeners are removed to stop the
    // views from keeping a reference to it after unbinding.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewLlAnswer.setOnClickListener(null);
    viewLlAnswer = null;
    viewLlNote.setOnClickListener(null);
    viewLlNote = null;
    viewLlAsk.setOnClickListener(null);
    viewLlAsk = null;
    viewRlVp.setOnClickListener(null);
    viewRlVp = null;
    viewVMy.setOnClickListener(null);
    viewVMy = null;
    viewBtnAgin.setOnClickListener(null);
    viewBtnAgin = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
