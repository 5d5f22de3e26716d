/*
 * Binds the views of MyFragment's layout into the fragment's fields and wires click handling
 * through ButterKnife's Utils lookups. The constructor looks up twenty-seven views under the given
 * root. Fifteen of them also get a DebouncingOnClickListener that forwards every click to the
 * single target.OnClick(View); the other twelve are only assigned. Each clickable view is also
 * kept in a private field of this class so unbind can detach its listener later. unbind must run
 * after the constructor and only once: it nulls the fragment's fields, removes the listeners and
 * drops its own references.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * Clickable views kept only so unbind can clear their click listeners; the fragment's own fields
   * are nulled separately.
   */
  private View ivSetMenuView;
  private View ivMessageMenuView;
  private View ivMyLiveReplayView;
  private View tvMyCourseView;
  private View ivMyLiveView;
  private View tvMyLiveView;
  private View civMyHeadView;
  private View rlMyDataView;
  private View rlShareAppView;
  private View rlConsultView;
  private View rlFeedbackView;
  private View rlAbourtAsView;
  private View rlJinkaoAppView;
  private View rlJinkaoCalculatorView;
  private View rlMyAskQuestionView;

  /**
   * source is the root view searched for every id. A missing id, or a view of the wrong class,
   * makes the ButterKnife lookup throw, so the layout must contain all of these ids with matching
   * view types.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused reference: for each clickable id it holds the found view while that view is cast into
    // the fragment field, stored for unbind and given a listener.
    View view;
    // The description string is only used in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_set_menu, "field 'ivSetMenu' and method 'OnClick'");
    target.ivSetMenu = Utils.castView(view, R.id.iv_set_menu, "field 'ivSetMenu'", ImageView.class);
    ivSetMenuView = view;
    // DebouncingOnClickListener passes a click on to doClick and drops repeated clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same OnClick, so OnClick has to tell the views apart
        // itself, for example by the id of p0.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_menu, "field 'ivMessageMenu' and method 'OnClick'");
    target.ivMessageMenu = Utils.castView(view, R.id.iv_message_menu, "field 'ivMessageMenu'", ImageView.class);
    ivMessageMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only view: it is bound in one step with no listener, so it has no saved-view field
    // and unbind only nulls the fragment field.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_live_replay, "field 'ivMyLiveReplay' and method 'OnClick'");
    target.ivMyLiveReplay = Utils.castView(view, R.id.iv_my_live_replay, "field 'ivMyLiveReplay'", ImageView.class);
    ivMyLiveReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_course, "field 'tvMyCourse' and method 'OnClick'");
    target.tvMyCourse = Utils.castView(view, R.id.tv_my_course, "field 'tvMyCourse'", TextView.class);
    tvMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_live, "field 'ivMyLive' and method 'OnClick'");
    target.ivMyLive = Utils.castView(view, R.id.iv_my_live, "field 'ivMyLive'", ImageView.class);
    ivMyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_live, "field 'tvMyLive' and method 'OnClick'");
    target.tvMyLive = Utils.castView(view, R.id.tv_my_live, "field 'tvMyLive'", TextView.class);
    tvMyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_my_head, "field 'civMyHead' and method 'OnClick'");
    // The view is cast to CircleImageView from the de.hdodenhof library; the element with id
    // civ_my_head must be that class or the cast check throws.
    target.civMyHead = Utils.castView(view, R.id.civ_my_head, "field 'civMyHead'", CircleImageView.class);
    civMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here, the icon and text views of several rows are bound without listeners; only each
    // row's RelativeLayout gets a click handler.
    target.rlMyHeadBg = Utils.findRequiredViewAsType(source, R.id.rl_my_head_bg, "field 'rlMyHeadBg'", RelativeLayout.class);
    target.ivMyOrder = Utils.findRequiredViewAsType(source, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_data, "field 'rlMyData' and method 'OnClick'");
    target.rlMyData = Utils.castView(view, R.id.rl_my_data, "field 'rlMyData'", RelativeLayout.class);
    rlMyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivShareApp = Utils.findRequiredViewAsType(source, R.id.iv_share_app, "field 'ivShareApp'", ImageView.class);
    target.tvShareApp = Utils.findRequiredViewAsType(source, R.id.tv_share_app, "field 'tvShareApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share_app, "field 'rlShareApp' and method 'OnClick'");
    target.rlShareApp = Utils.castView(view, R.id.rl_share_app, "field 'rlShareApp'", RelativeLayout.class);
    rlShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivRlConsult = Utils.findRequiredViewAsType(source, R.id.iv_rl_consult, "field 'ivRlConsult'", ImageView.class);
    target.tvRlConsult = Utils.findRequiredViewAsType(source, R.id.tv_rl_consult, "field 'tvRlConsult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_consult, "field 'rlConsult' and method 'OnClick'");
    target.rlConsult = Utils.castView(view, R.id.rl_consult, "field 'rlConsult'", RelativeLayout.class);
    rlConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'OnClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivAbourtAs = Utils.findRequiredViewAsType(source, R.id.iv_abourt_as, "field 'ivAbourtAs'", ImageView.class);
    target.tvAbourtAs = Utils.findRequiredViewAsType(source, R.id.tv_abourt_as, "field 'tvAbourtAs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_abourt_as, "field 'rlAbourtAs' and method 'OnClick'");
    target.rlAbourtAs = Utils.castView(view, R.id.rl_abourt_as, "field 'rlAbourtAs'", RelativeLayout.class);
    rlAbourtAsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Unlike the rows above, these last three rows have no separately bound icon or text views.
    view = Utils.findRequiredView(source, R.id.rl_jinkao_app, "field 'rlJinkaoApp' and method 'OnClick'");
    target.rlJinkaoApp = Utils.castView(view, R.id.rl_jinkao_app, "field 'rlJinkaoApp'", RelativeLayout.class);
    rlJinkaoAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jinkao_calculator, "field 'rlJinkaoCalculator' and method 'OnClick'");
    target.rlJinkaoCalculator = Utils.castView(view, R.id.rl_jinkao_calculator, "field 'rlJinkaoCalculator'", RelativeLayout.class);
    rlJinkaoCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ask_question, "field 'rlMyAskQuestion' and method 'OnClick'");
    target.rlMyAskQuestion = Utils.castView(view, R.id.rl_my_ask_question, "field 'rlMyAskQuestion'", RelativeLayout.class);
    rlMyAskQuestionView = view;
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
    MyFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty-seven fields the constructor filled, so a field added to the
    // constructor needs a matching line here.
    target.ivSetMenu = null;
    target.ivMessageMenu = null;
    target.tvNickName = null;
    target.ivMyLiveReplay = null;
    target.tvMyCourse = null;
    target.ivMyLive = null;
    target.tvMyLive = null;
    target.civMyHead = null;
    target.rlMyHeadBg = null;
    target.ivMyOrder = null;
    target.tvMyOrder = null;
    target.rlMyData = null;
    target.ivShareApp = null;
    target.tvShareApp = null;
    target.rlShareApp = null;
    target.ivRlConsult = null;
    target.tvRlConsult = null;
    target.rlConsult = null;
    target.ivFeedback = null;
    target.tvFeedback = null;
    target.rlFeedback = null;
    target.ivAbourtAs = null;
    target.tvAbourtAs = null;
    target.rlAbourtAs = null;
    target.rlJinkaoApp = null;
    target.rlJinkaoCalculator = null;
    target.rlMyAskQuestion = null;

    // Each anonymous listener captured the fragment through the final target parameter. Removing
    // the listener drops that reference even though the fields are already null.
    ivSetMenuView.setOnClickListener(null);
    ivSetMenuView = null;
    ivMessageMenuView.setOnClickListener(null);
    ivMessageMenuView = null;
    ivMyLiveReplayView.setOnClickListener(null);
    ivMyLiveReplayView = null;
    tvMyCourseView.setOnClickListener(null);
    tvMyCourseView = null;
    ivMyLiveView.setOnClickListener(null);
    ivMyLiveView = null;
    tvMyLiveView.setOnClickListener(null);
    tvMyLiveView = null;
    civMyHeadView.setOnClickListener(null);
    civMyHeadView = null;
    rlMyDataView.setOnClickListener(null);
    rlMyDataView = null;
    rlShareAppView.setOnClickListener(null);
    rlShareAppView = null;
    rlConsultView.setOnClickListener(null);
    rlConsultView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAbourtAsView.setOnClickListener(null);
    rlAbourtAsView = null;
    rlJinkaoAppView.setOnClickListener(null);
    rlJinkaoAppView = null;
    rlJinkaoCalculatorView.setOnClickListener(null);
    rlJinkaoCalculatorView = null;
    rlMyAskQuestionView.setOnClickListener(null);
    rlMyAskQuestionView = null;
  }
}
