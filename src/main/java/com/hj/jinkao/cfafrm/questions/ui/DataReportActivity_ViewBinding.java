/*
 * Binds DataReportActivity's layout views to its fields and wires its two bar click targets. The
 * constructor looks up each required id under the source view, casts the view to the field's type
 * and stores it on the target. The back arrow and the share text also get listeners that forward
 * to target.onClick. unbind undoes all of this: it nulls every field and removes both listeners,
 * and it fails if called a second time.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class DataReportActivity_ViewBinding implements Unbinder {
    private DataReportActivity target;

    private View mybarIvBackView;
    private View mybarTvMenuView;

    @UiThread
    public DataReportActivity_ViewBinding(DataReportActivity target) {
        // Searches the whole window, so setContentView must already have run on the target.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataReportActivity_ViewBinding(final DataReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in the message, when the id is absent, so
        // a layout missing these views fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
        target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
        mybarIvBackView = view;
        // The debouncing listener drops extra clicks made before the main thread re-enables it, so
        // a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookup and cast in one step; a view of a different type fails with the field name in the
        // message.
        target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
        target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
        target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
        mybarTvMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is a plain View, so no cast is needed.
        target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
        target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
        target.civMyFraciton = Utils.findRequiredViewAsType(source, R.id.civ_my_fraciton, "field 'civMyFraciton'", CircleImageView.class);
        target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
        target.tvTipFraction = Utils.findRequiredViewAsType(source, R.id.tv_tip_fraction, "field 'tvTipFraction'", TextView.class);
        target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
        target.tvTipTime = Utils.findRequiredViewAsType(source, R.id.tv_tip_time, "field 'tvTipTime'", TextView.class);
        target.llQuestionTime = Utils.findRequiredViewAsType(source, R.id.ll_question_time, "field 'llQuestionTime'", LinearLayout.class);
        target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
        target.tvTipNum = Utils.findRequiredViewAsType(source, R.id.tv_tip_num, "field 'tvTipNum'", TextView.class);
        target.llQuestionNum = Utils.findRequiredViewAsType(source, R.id.ll_question_num, "field 'llQuestionNum'", LinearLayout.class);
        target.rvDataReport = Utils.findRequiredViewAsType(source, R.id.rv_data_report, "field 'rvDataReport'", RecyclerView.class);
        target.activityDataReport = Utils.findRequiredViewAsType(source, R.id.activity_data_report, "field 'activityDataReport'", LinearLayout.class);
        target.wvBg = Utils.findRequiredViewAsType(source, R.id.wv_bg, "field 'wvBg'", WaveView.class);
        target.wvFraciton = Utils.findRequiredViewAsType(source, R.id.wv_fraciton, "field 'wvFraciton'", WaveView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataReportActivity target = this.target;
        // A second unbind throws instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no view references, and any later use of these fields
        // sees null.
        target.mybarIvBack = null;
        target.mybarTvTitle = null;
        target.mybarIvMenu = null;
        target.mybarTvMenu = null;
        target.mybarLine = null;
        target.mybar = null;
        target.civMyFraciton = null;
        target.tvFraction = null;
        target.tvTipFraction = null;
        target.tvQuestionTime = null;
        target.tvTipTime = null;
        target.llQuestionTime = null;
        target.tvQuestionNum = null;
        target.tvTipNum = null;
        target.llQuestionNum = null;
        target.rvDataReport = null;
        target.activityDataReport = null;
        target.wvBg = null;
        target.wvFraciton = null;

        // These two views are the only ones given listeners, so only they need detaching.
        mybarIvBackView.setOnClickListener(null);
        mybarIvBackView = null;
        mybarTvMenuView.setOnClickListener(null);
        mybarTvMenuView = null;
    }
}
