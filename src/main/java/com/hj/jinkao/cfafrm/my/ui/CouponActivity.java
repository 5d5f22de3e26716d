/*
 * Shows the coupon list that CouponPresenter returns in a RecyclerView, and swaps in an
 * empty-state layout when there are no coupons. initView builds the loading dialog, the presenter
 * and an adapter over couponResultBeanList. onResume asks the presenter for coupons each time the
 * screen comes back to the front. The presenter answers through the CouponContract.View callbacks,
 * chiefly showMyCouponList. The adapter and the row click handler share the same list instance, so
 * a row position is also an index into that list. Title-bar taps go through onClick, which either
 * leaves the screen or opens the exchange screen.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.course.ui.CourseActivity;
import com.hj.jinkao.cfafrm.my.adapter.CouponAdapter;
import com.hj.jinkao.cfafrm.my.bean.CouponResultBean;
import com.hj.jinkao.cfafrm.my.contract.CouponContract;
import com.hj.jinkao.cfafrm.my.presenter.CouponPresenter;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */

public class CouponActivity extends BaseActivity implements CouponContract.View {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon; //我的优惠券列表
    @BindView(R.id.mybar_iv_close)
    ImageView mybarIvClose;
    @BindView(R.id.ll_emp)
    LinearLayout llEmp;

    private CouponPresenter mCouponPresenter;
    private Dialog loadingDialog;
    /**
     * The adapter holds this same instance, so it is changed in place with clear and addAll and
     * never reassigned; assigning a new list here would leave the adapter showing the old one.
     */
    private List<CouponResultBean> couponResultBeanList = new ArrayList<>();
    private CouponAdapter couponAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, CouponActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");//初始化加载
        mCouponPresenter = new CouponPresenter(CouponActivity.this, this);//初始化Presenter
        // The adapter receives the shared list and renders whatever showMyCouponList puts into it.
        couponAdapter = new CouponAdapter(R.layout.item_coupon_list,couponResultBeanList);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(couponAdapter);
    }


    /**
     * 初始化顶部标题栏
     */
    private void initBar() {
        mybarTvTitle.setText("优惠券");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("兑换优惠券");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }


    @Override
    protected void initListener() {
        // Handles clicks on child buttons inside a row; position indexes couponResultBeanList
        // directly, which is correct because the adapter renders that same list.
        rvCoupon.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_send:
                        // Passes the tapped coupon's id and name on to the send screen.
                        SendCouponActivity.start(CouponActivity.this, couponResultBeanList.get(position).getCouponid(), couponResultBeanList.get(position).getName());
                        break;
                    case R.id.btn_goto:
                        // Opens the course screen with an empty string argument, not tied to the
                        // tapped coupon.
                        CourseActivity.start(CouponActivity.this, "");
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers an onResume that runs before initView has created the presenter;
        // fetching here reloads the list whenever the screen returns, for example from the send or
        // exchange screen.
        if (mCouponPresenter != null) {
            mCouponPresenter.getMyCoupon("", "yes");//获取我的优惠券
        }
    }

    /**
     * 事件监听
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // Finishes the activity and also hands it to ActivityManager.killActivity.
                this.finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                ExchangeCouponActivity.start(CouponActivity.this);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismissing first means that repeated calls leave one dialog showing rather than a stack
        // of them.
        closeLoadingDialog();
        // Once onDestroy has set the flag and nulled the dialog, a late presenter callback shows
        // nothing on the destroyed activity.
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        // Does nothing when the dialog was never created, has been nulled in onDestroy, or is not
        // currently showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showMyCouponList(List<CouponResultBean> datas) {
        // Old rows are dropped first; on null or empty input the list stays empty and the empty
        // layout takes the RecyclerView's place.
        couponResultBeanList.clear();
        if (datas != null && datas.size() > 0) {
            couponResultBeanList.addAll(datas);
            // Example: a result of three coupons fills the list with exactly those three,
            // refreshes the adapter, shows the RecyclerView and hides llEmp.
            couponAdapter.notifyDataSetChanged();
            rvCoupon.setVisibility(View.VISIBLE);
            llEmp.setVisibility(View.GONE);
        } else {
            rvCoupon.setVisibility(View.GONE);
            llEmp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: this screen only lists coupons and does not use the choose-coupon result from
     * the shared contract.
     */
    @Override
    public void showChooseCoupon(List<CouponResultBean> canNot, List<CouponResultBean> canUse) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Set in onDestroy and read by showLoadingDialog so that no dialog is shown after the activity
     * is destroyed.
     */
    private boolean mIsDestroyed = false; // 最终显示Dialog Null判断

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is dismissed and dropped, so any later
        // showLoadingDialog call is ignored.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
