/*
 * Shows the user's shopping cart as a list, lets them select items one by one or all at once,
 * delete items, and go to checkout with the selected items. The list is fetched through the
 * presenter on every resume and arrives in showShoppingCarList. Row clicks and delete requests
 * arrive as EventBus messages handled on the main thread. mCourseSubjectChildrens is the one list
 * backing the adapter, and isAllSelected tracks whether every item in it is selected. Every
 * selection or list change ends by asking the presenter for the total text and notifying the
 * adapter; a delete stores its position in mDeletePositon until showDeleteResult consumes it.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.course.adapter.ShoppingCarAdapter;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.bean.DeleteMessage;
import com.hj.jinkao.cfafrm.course.bean.ShoppingCarItemOclickMessage;
import com.hj.jinkao.cfafrm.course.bean.SubjectBean;
import com.hj.jinkao.cfafrm.course.contract.ShoppingCarContract;
import com.hj.jinkao.cfafrm.course.persenter.ShoppingCarPresenter;
import com.hj.jinkao.cfafrm.hjsdk.core.HuajinSDK;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.LinearLayoutSpaceItemDecoration;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.hj.jinkao.cfafrm.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCarActivity extends BaseActivity implements ShoppingCarContract.View {

    @BindView(R.id.rv_shoopcar)
    SwipeRecyclerView rvShoopcar;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.activity_shopping_car)
    LinearLayout activityShoppingCar;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.ll_conntent)
    LinearLayout llConntent;
    //课程列表

    private ShoppingCarAdapter shoppingCarAdapter;
    //科目列表
    private List<SubjectBean> subjectBeanList = new ArrayList<>();
    /**
     * Every change is made in place on this same list object, which is handed to the adapter at
     * construction, and each change is followed by an adapter notify call.
     */
    private List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    //全选标识
    private boolean isAllSelected = true;
    private ShoppingCarPresenter mShoppingCarPresenter;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a late showLoadingDialog call shows nothing on a finished screen.
     */
    private boolean mIsDestroyed = false;
    /**
     * -1 means no delete is pending. A DeleteMessage sets it; showDeleteResult reads it and resets
     * it to -1.
     */
    private int mDeletePositon = -1;
    private int itemPosiotion = -1;


    /**
     * Launches the cart screen from any Context; no extras are passed, since the content is
     * fetched in onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
    }

    @Override
    protected void findView() {


    }

    @Override
    protected void initView() {
        initBar();
        // One dialog instance is created here and reused by every later showLoadingDialog and
        // closeLoadingDialog call.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
        //实例化presenter
        mShoppingCarPresenter = new ShoppingCarPresenter(this, this);
        rvShoopcar.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the field list itself, so clearing and refilling that list is what
        // changes the rows on screen.
        shoppingCarAdapter = new ShoppingCarAdapter(this, mCourseSubjectChildrens);
        rvShoopcar.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(this, 5)));
        rvShoopcar.setAdapter(shoppingCarAdapter);
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    private void initBar() {
        mybarTvTitle.setText(R.string.shoppingcar);
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, so the cart is re-read and the
        // selection reset after returning from another screen.
        mShoppingCarPresenter.getShoppingCarList();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back, R.id.tv_accounts, R.id.iv_all_select})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                this.finish();
                // After finishing, the activity is also removed from the shared ActivityManager.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.iv_all_select:
                // The direction comes from the flag, not from scanning items. With three items and
                // the flag true, all three become unselected, the flag turns false and the
                // unselected icon shows; the next click selects all three again.
                if (isAllSelected) {
                    //设置全部不选中
                    for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                        mCourseSubjectChildrens.get(i).setSelected(false);
                    }
                    isAllSelected = false;
                    ivAllSelect.setImageResource(R.mipmap.ic_no_selecte_cfa);
                } else {
                    for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                        mCourseSubjectChildrens.get(i).setSelected(true);
                    }
                    isAllSelected = true;
                    ivAllSelect.setImageResource(R.mipmap.ic_seleted_cfa);
                }
                shoppingCarAdapter.notifyDataSetChanged();
                // The total text is rebuilt from the whole list after the selection change.
                tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
                break;
            case R.id.tv_accounts:
                toAcounts();
                break;

        }
    }

    /**
     * Collects the selected items in list order; if none are selected a toast is shown and nothing
     * else happens.
     */
    private void toAcounts() {
        List<CourseDetailChapterRusultBean> selectedListed = new ArrayList<>();
        for (CourseDetailChapterRusultBean bean : mCourseSubjectChildrens) {
            if (bean.isSelected()) {
                selectedListed.add(bean);
            }
        }

        if (selectedListed.size() == 0) {
            showMessage("请选择要结算的商品");
        } else {
            //统计购物车结算点击
            //点击立即提交按钮，跳转到详情页面
            OrderListDetailActivity.start(ShoppingCarActivity.this, selectedListed);
            JSONObject eventObject2 = new JSONObject();
            try {
                eventObject2.put("结算实付款", mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(ShoppingCarActivity.this, "购物车结算", eventObject2);

            JSONObject eventObject = new JSONObject();
            try {
                eventObject.put("结算实付款", mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The same total is sent a second time to the second tracking service under its own
            // event name.
            HuajinSDK.getInstance().track(ShoppingCarActivity.this, "JK购物车结算", eventObject);

        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * 显示购物车列表
     */
    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> courseSubjectChildrens) {
        // Clearing first means a null or empty result leaves no stale rows from an earlier load.
        mCourseSubjectChildrens.clear();
        if (courseSubjectChildrens != null && courseSubjectChildrens.size() > 0) {
            // The empty view is only ever kept at index 0 of the content layout, so only that slot
            // is checked before it is removed.
            if (llConntent.getChildAt(0) instanceof EmptyView) {
                llConntent.removeViewAt(0);
            }
            mCourseSubjectChildrens.addAll(courseSubjectChildrens);
            //设置所有商品选中
            for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                mCourseSubjectChildrens.get(i).setSelected(true);
            }
            isAllSelected = true;
            ivAllSelect.setImageResource(R.mipmap.ic_seleted_cfa);
            tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
            shoppingCarAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result shows the cleared list, its zero total and one empty view at
            // the top of the content layout.
            tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
            shoppingCarAdapter.notifyDataSetChanged();
            if (!(llConntent.getChildAt(0) instanceof EmptyView)) {
                llConntent.addView(new EmptyView(this, true), 0);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showDeleteResult(boolean isSuccess) {
        // A row is removed only when the delete succeeded and a position was recorded. The
        // position is reset and the total refreshed in every case.
        if (isSuccess && mDeletePositon >= 0) {
            mCourseSubjectChildrens.remove(mDeletePositon);
            // notifyItemRemoved updates just that row rather than rebinding the whole list.
            shoppingCarAdapter.notifyItemRemoved(mDeletePositon);
        }
        mDeletePositon = -1;
        tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DeleteMessage messageEvent) {
        //显示删除对话框
        mDeletePositon = messageEvent.getItemPosition();
        // The event's position is used directly as an index into the backing list, both for the
        // dialog text and later for the id to delete.
        String name = mCourseSubjectChildrens.get(mDeletePositon).getSubjectName();
        CommonDialogUtils.showDoubleButtonDialoag(this, "确定要删除\"" + name + "\"吗？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
            @Override
            public void onPositiveClick() {
                // The id is read at the moment of confirmation, using whatever mDeletePositon
                // holds then, and is sent to the presenter as a string.
                mShoppingCarPresenter.deleteShopCarItem(mCourseSubjectChildrens.get(mDeletePositon).getId() + "");
            }

            @Override
            public void onNegtiveClick() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCarItemOnclik(ShoppingCarItemOclickMessage messageEvent) {
        // A negative position toggles nothing, but the list, total and all-select state are still
        // refreshed below.
        itemPosiotion = messageEvent.getPosition();
        if (itemPosiotion >= 0) {
            if (mCourseSubjectChildrens.get(itemPosiotion).isSelected()) {
                mCourseSubjectChildrens.get(itemPosiotion).setSelected(false);
            } else {
                mCourseSubjectChildrens.get(itemPosiotion).setSelected(true);
            }
        }
        shoppingCarAdapter.notifyDataSetChanged();
        tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
        // The flag is recomputed by scanning: with three items where the second is unselected, the
        // loop stops at index 1, the flag is false and the unselected icon shows. An empty list
        // leaves it true.
        isAllSelected = true;
        for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
            if (!mCourseSubjectChildrens.get(i).isSelected()) {
                isAllSelected = false;
                break;
            }
        }
        if (isAllSelected) {
            ivAllSelect.setImageResource(R.mipmap.ic_seleted_cfa);
        } else {
            ivAllSelect.setImageResource(R.mipmap.ic_no_selecte_cfa);
        }

    }

    @Override
    public void showLoadingDialog() {
        // Any showing instance is dismissed before show is called again.
        closeLoadingDialog();
        if (!mIsDestroyed) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and dropped, so a showLoadingDialog arriving
        // after this shows nothing.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }
}
