/*
 * Binds the views of a QuestionsFragment layout into the fragment's fields and sends clicks on
 * nine of them to the fragment's single onClick method, using ButterKnife's Utils lookups on the
 * given root view. The constructor does every lookup and listener setup at once, and unbind undoes
 * them and can run only once per binding. Each clickable view is also kept in a private field
 * here, so unbind can detach its listener after the fragment's own fields are nulled. If a
 * required view is absent from the layout, the constructor throws instead of leaving a field null.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.WaveView.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private QuestionsFragment target;

  /**
   * Clickable views are held here apart from the fragment's fields, so their listeners can still
   * be removed after the fragment's references are cleared. llRecordView has no matching fragment
   * field at all.
   */
  private View llModuleExamView;
  private View llOidExamView;
  private View llFamousLiquorView;
  private View llErrorQuestionView;
  private View llCollectionQuestionView;
  private View llQuestionClassifyView;
  private View civMyFracitonView;
  private View bottomImgView;
  private View llRecordView;

  /**
   * Must run on the UI thread, after source has been inflated with a layout that contains every id
   * looked up below.
   */
  @UiThread
  public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
    this.target = target;

    View view;
    // A plain typed lookup with no click handling: findRequiredViewAsType finds the view and casts
    // it in one step.
    target.ivDownShow = Utils.findRequiredViewAsType(source, R.id.iv_down_show, "field 'ivDownShow'", ImageView.class);
    // findRequiredView throws with this description in its message if the id is missing. The text
    // names both the field and the handler, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_module_exam, "field 'llModuleExam' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before assigning it, and throws with
    // the field description if it is not.
    target.llModuleExam = Utils.castView(view, R.id.ll_module_exam, "field 'llModuleExam'", LinearLayout.class);
    llModuleExamView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // re-enables clicking, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onClick with the clicked view, so the fragment
        // has to tell them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oid_exam, "field 'llOidExam' and method 'onClick'");
    target.llOidExam = Utils.castView(view, R.id.ll_oid_exam, "field 'llOidExam'", LinearLayout.class);
    llOidExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_famous_liquor, "field 'llFamousLiquor' and method 'onClick'");
    target.llFamousLiquor = Utils.castView(view, R.id.ll_famous_liquor, "field 'llFamousLiquor'", LinearLayout.class);
    llFamousLiquorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error_question, "field 'llErrorQuestion' and method 'onClick'");
    target.llErrorQuestion = Utils.castView(view, R.id.ll_error_question, "field 'llErrorQuestion'", LinearLayout.class);
    llErrorQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_question, "field 'llCollectionQuestion' and method 'onClick'");
    target.llCollectionQuestion = Utils.castView(view, R.id.ll_collection_question, "field 'llCollectionQuestion'", LinearLayout.class);
    llCollectionQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQuestionSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_question_subject_name, "field 'tvQuestionSubjectName'", TextView.class);
    target.tvBuyState = Utils.findRequiredViewAsType(source, R.id.tv_buy_state, "field 'tvBuyState'", TextView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_question_classify, "field 'llQuestionClassify' and method 'onClick'");
    // This one is cast as a RelativeLayout, unlike the other ll_ containers, so the fragment's
    // field must accept that type.
    target.llQuestionClassify = Utils.castView(view, R.id.ll_question_classify, "field 'llQuestionClassify'", RelativeLayout.class);
    llQuestionClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'ivHand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.civ_my_fraciton, "field 'civMyFraciton' and method 'onClick'");
    // Cast to CircleImageView from the hdodenhof circle image library, and also clickable.
    target.civMyFraciton = Utils.castView(view, R.id.civ_my_fraciton, "field 'civMyFraciton'", CircleImageView.class);
    civMyFracitonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wvBg = Utils.findRequiredViewAsType(source, R.id.wv_bg, "field 'wvBg'", WaveView.class);
    target.wvFraciton = Utils.findRequiredViewAsType(source, R.id.wv_fraciton, "field 'wvFraciton'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.bottom_img, "field 'bottomImg' and method 'onClick'");
    target.bottomImg = Utils.castView(view, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
    bottomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_record is looked up only to attach a click handler. The fragment gets no field for it, so
    // only this class holds a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every fragment field and detaches all nine listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // fragment.
    QuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDownShow = null;
    target.llModuleExam = null;
    target.llOidExam = null;
    target.llFamousLiquor = null;
    target.llErrorQuestion = null;
    target.llCollectionQuestion = null;
    target.tvQuestionSubjectName = null;
    target.tvBuyState = null;
    target.tvFraction = null;
    target.tvQuestionTime = null;
    target.tvQuestionNum = null;
    target.llQuestionClassify = null;
    target.ivHand = null;
    target.civMyFraciton = null;
    target.wvBg = null;
    target.wvFraciton = null;
    target.bottomImg = null;

    // Listeners are removed, not just dereferenced, because each anonymous listener holds the
    // fragment as target. A view that outlived this binding would otherwise keep the fragment
    // reachable.
    llModuleExamView.setOnClickListener(null);
    llModuleExamView = null;
    llOidExamView.setOnClickListener(null);
    llOidExamView = null;
    llFamousLiquorView.setOnClickListener(null);
    llFamousLiquorView = null;
    llErrorQuestionView.setOnClickListener(null);
    llErrorQuestionView = null;
    llCollectionQuestionView.setOnClickListener(null);
    llCollectionQuestionView = null;
    llQuestionClassifyView.setOnClickListener(null);
    llQuestionClassifyView = null;
    civMyFracitonView.setOnClickListener(null);
    civMyFracitonView = null;
    bottomImgView.setOnClickListener(null);
    bottomImgView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
