/*
 * Connects the exam screen's layout to a ModuleExamActivity through Butter Knife. Construction
 * looks up every required view under a root, stores each in a field on the activity, and attaches
 * a debounced click listener to twelve of them, all of which call the activity's single onClick.
 * The binding keeps its own references to those twelve clickable views so that unbind can detach
 * their listeners later. Call unbind exactly once: a second call throws, and the activity's view
 * fields are null afterwards.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.FloatImageView;
import com.hj.jinkao.cfafrm.widgets.MyView;
import com.hj.jinkao.cfafrm.widgets.SectorView;

/**
 * The Unbinder interface is the handle the activity keeps so that it can release the views in one
 * call.
 */
public class ModuleExamActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null here is how a repeated
     * unbind is detected.
     */
    private ModuleExamActivity target;

    /**
     * Raw View references for the clickable views only, kept so that unbind can remove their
     * listeners even after the activity's typed fields have been set to null.
     */
    private View mybarIvBackView;
    private View llCollectionView;
    private View llSignView;
    private View llAnswerView;
    private View llCalculatorView;
    private View tvTariffView;
    private View llAskView;
    private View llNoteView;
    private View btnAginView;
    private View btnBackView;
    private View vMyView;
    private View rlVpView;

    @UiThread
    public ModuleExamActivity_ViewBinding(ModuleExamActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content view, which must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModuleExamActivity_ViewBinding(final ModuleExamActivity target, View source) {
        // Stored so that unbind can null the activity's fields and detect a second call.
        this.target = target;

        View view;
        // The description string names both the field and the onClick method; if the id is not
        // found, Butter Knife throws an exception whose message includes this text.
        view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
        // castView checks that the found view is an ImageView and fails with the field name if the
        // layout declares a different type.
        target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
        mybarIvBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so the activity's one onClick
                // tells the twelve sources apart, presumably by view id.
                target.onClick(p0);
            }
        });
        // Views that need no listener are found and cast in a single call, and their View is not
        // kept by this binding.
        target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
        target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
        target.tvExamTotal = Utils.findRequiredViewAsType(source, R.id.tv_exam_total, "field 'tvExamTotal'", TextView.class);
        target.tvCurrentExam = Utils.findRequiredViewAsType(source, R.id.tv_current_exam, "field 'tvCurrentExam'", TextView.class);
        // Same find, cast, remember and listen sequence as the back button; only the id and field
        // change.
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
        target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        llCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        llSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onClick'");
        target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        llAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calculator, "field 'llCalculator' and method 'onClick'");
        target.llCalculator = Utils.castView(view, R.id.ll_calculator, "field 'llCalculator'", LinearLayout.class);
        llCalculatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        // The ViewPager is bound but gets no listener here, so any paging callbacks must be
        // installed by the activity itself.
        target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
        target.mybarIvTime = Utils.findRequiredViewAsType(source, R.id.mybar_iv_time, "field 'mybarIvTime'", ImageView.class);
        // A TextView can take clicks too; it is wired exactly like the layouts around it.
        view = Utils.findRequiredView(source, R.id.tv_tariff, "field 'tvTariff' and method 'onClick'");
        target.tvTariff = Utils.castView(view, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
        tvTariffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk' and method 'onClick'");
        target.llAsk = Utils.castView(view, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
        llAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onClick'");
        target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        llNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The app's own widget classes are checked by castView just like platform views, so a
        // layout that uses a plain View under these ids fails at bind time.
        target.svCloseBg = Utils.findRequiredViewAsType(source, R.id.sv_close_bg, "field 'svCloseBg'", SectorView.class);
        target.svClose = Utils.findRequiredViewAsType(source, R.id.sv_close, "field 'svClose'", SectorView.class);
        target.fivCla = Utils.findRequiredViewAsType(source, R.id.fiv_cla, "field 'fivCla'", FloatImageView.class);
        target.rlFolat = Utils.findRequiredViewAsType(source, R.id.rl_folat, "field 'rlFolat'", RelativeLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // Both buttons are routed to the same onClick as every other clickable view here.
        view = Utils.findRequiredView(source, R.id.btn_agin, "field 'btnAgin' and method 'onClick'");
        target.btnAgin = Utils.castView(view, R.id.btn_agin, "field 'btnAgin'", Button.class);
        btnAginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        // MyView is bound as a click target, and its listener replaces any click listener the view
        // had before binding.
        view = Utils.findRequiredView(source, R.id.v_my, "field 'vMy' and method 'onClick'");
        target.vMy = Utils.castView(view, R.id.v_my, "field 'vMy'", MyView.class);
        vMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A RelativeLayout container is also clickable, so taps on its area go to onClick.
        view = Utils.findRequiredView(source, R.id.rl_vp, "field 'rlVp' and method 'onClick'");
        target.rlVp = Utils.castView(view, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
        rlVpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        // The root layout itself is bound last; being required, it makes binding fail if the id is
        // missing from the content view.
        target.activityModuleExam = Utils.findRequiredViewAsType(source, R.id.activity_module_exam, "field 'activityModuleExam'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleExamActivity target = this.target;
        // A second unbind throws IllegalStateException instead of passing silently, so the
        // activity must call it only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so if a later step throws, calling again will not repeat
        // the clearing.
        this.target = null;

        // Setting each field to null keeps the activity from holding the view tree after unbind;
        // any later use of these fields in the activity will throw NullPointerException.
        target.mybarIvBack = null;
        target.mybarTvTitle = null;
        target.tvExamTime = null;
        target.examClassify = null;
        target.tvExamTotal = null;
        target.tvCurrentExam = null;
        target.llCollection = null;
        target.llSign = null;
        target.llAnswer = null;
        target.llCalculator = null;
        target.ivCollection = null;
        target.tvCollection = null;
        target.ivSign = null;
        target.tvSign = null;
        target.vpExam = null;
        target.mybarIvTime = null;
        target.tvTariff = null;
        target.llAsk = null;
        target.llNote = null;
        target.svCloseBg = null;
        target.svClose = null;
        target.fivCla = null;
        target.rlFolat = null;
        target.ivImg = null;
        target.btnAgin = null;
        target.btnBack = null;
        target.llRight = null;
        target.vMy = null;
        target.rlVp = null;
        target.ivCancel = null;
        target.activityModuleExam = null;

        // Detaching each listener releases the anonymous listener, which holds the activity
        // through the captured target, from a view that may outlive this binding.
        mybarIvBackView.setOnClickListener(null);
        mybarIvBackView = null;
        llCollectionView.setOnClickListener(null);
        llCollectionView = null;
        llSignView.setOnClickListener(null);
        llSignView = null;
        llAnswerView.setOnClickListener(null);
        llAnswerView = null;
        llCalculatorView.setOnClickListener(null);
        llCalculatorView = null;
        tvTariffView.setOnClickListener(null);
        tvTariffView = null;
        llAskView.setOnClickListener(null);
        llAskView = null;
        llNoteView.setOnClickListener(null);
        llNoteView = null;
        btnAginView.setOnClickListener(null);
        btnAginView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        vMyView.setOnClickListener(null);
        vMyView = null;
        rlVpView.setOnClickListener(null);
        // After this point the binding holds no views and no activity, and only the guard above
        // can be reached again.
        rlVpView = null;
    }
}
