/*
 * Shows the user's orders as a paged list and sends a tap on an order either to a web cashier or
 * to the main screen. onCreate reads the isPaySuccess flag and sets the layout. initView builds
 * the loading dialog, the presenter and an adapter over orderListItemList, and onResume asks the
 * presenter for page 1 each time the screen comes back. The presenter answers through
 * showOrderList, which flattens each order into rows in that shared list and advances mPageNum for
 * the load-more listener. When isPaySuccess is true, leaving the screen goes to the main screen.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.course.adapter.OrderListManagerAdapter;
import com.hj.jinkao.cfafrm.course.bean.ChangShowEvent;
import com.hj.jinkao.cfafrm.course.bean.OrderListItem;
import com.hj.jinkao.cfafrm.course.bean.OrderListResultBean;
import com.hj.jinkao.cfafrm.course.contract.OrderListManagerContact;
import com.hj.jinkao.cfafrm.course.persenter.OrderListManagerPresenter;
import com.hj.jinkao.cfafrm.main.MainNewActivity;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表
 */
public class OrderListManagerActivity extends BaseActivity implements
        OrderListManagerContact.View {
    /**
     * Filled by OrderListManagerActivity_ViewBinding, which also forwards this button's clicks to
     * OnClick.
     */
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;

    /**
     * 当前页码
     */
    private int mPageNum = 1;
    /**
     * 当前条目数
     */
    private int mCurrentCounter = 0;
    /**
     * 总条目数
     */
    private int TOTAL_COUNTER = 0;

    /**
     * Created in initView and used by onResume and the load-more listener, so initView must have
     * run before the first onResume.
     */
    private OrderListManagerPresenter orderListManangerPresenter;
    private OrderListManagerAdapter orderListManagerAdapter;
    /**
     * The adapter is built over this list; showOrderList edits it in place and then notifies the
     * adapter, and the click listener indexes it by adapter position.
     */
    private List<OrderListItem> orderListItemList = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that showLoadingDialog no longer shows the dialog on a finished
     * activity.
     */
    private boolean mIsDestroyed = false;
    /**
     * Read once from the launching intent; it stays false when the plain start(Context) overload
     * is used.
     */
    private boolean isPaySuccess = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passing true makes both the back button and the back key lead to MainNewActivity.
     */
    public static void start(Context context, boolean isPaySuccess) {
        Intent intent = new Intent(context, OrderListManagerActivity.class);
        intent.putExtra("isPaySuccess", isPaySuccess);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBooleanExtra falls back to false when the intent lacks the extra.
        if (getIntent() != null) {
            isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);
        }

        setContentView(R.layout.activity_order_list_manager);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        initBar();
        // Created once here and reused by showLoadingDialog and closeLoadingDialog.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
        this.orderListManangerPresenter = new OrderListManagerPresenter(this, this);
        orderListManagerAdapter = new OrderListManagerAdapter(orderListItemList);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(orderListManagerAdapter);
    }

    private void initBar() {
        mybarTvTitle.setText("订单管理");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resetting to 1 makes showOrderList clear the rows before adding, so each return to the
        // screen reloads from the first page instead of appending duplicates.
        mPageNum = 1;
        orderListManangerPresenter.getOrderList(String.valueOf(mPageNum));
    }

    @Override
    protected void initListener() {
        orderListManagerAdapter
                .setOnLoadMoreListener(
                        new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // mPageNum already names the next page to fetch, because
                                // showOrderList increments it after each non-empty page.
                                orderListManangerPresenter.getOrderList("" + mPageNum);
                            }
                        }
                );

        rvOrderList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An order state of 0 opens the cashier for that order; any other state goes to
                // the main screen.
                if (orderListItemList.get(position).getOrderState() == 0) {
                    String orderCode = orderListItemList.get(position).getOrderCode();
                    // The order code goes into the cashier URL as order_id; the order sum, as
                    // text, and the code are passed along with the title.
                    String url = NetworkRequestAPI.baseUrl(OrderListManagerActivity.this) + "tg//app/zfb/wappayIndex.htm?addWeixin=yes&addCoupon=yes&order_id=" + orderCode;
                    CashierWithWebActivity.start(OrderListManagerActivity.this, url,
                            "收银台", String.valueOf(orderListItemList.get(position).getOrderSum()),
                            orderCode);
                } else {
                    goSudent();
                }
            }
        });
    }

    private void goSudent() {
        // The event is posted on the default EventBus before MainNewActivity is started.
        EventBus.getDefault().post(new ChangShowEvent(1));
        Intent intent = new Intent(this, MainNewActivity.class);
        startActivity(intent);
    }

    /**
     * Left empty because initView creates the presenter directly.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @OnClick(R.id.mybar_iv_back)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                // After a successful payment, the back button leads to the main screen instead of
                // closing this one.
                if (isPaySuccess) {
                    goSudent();
                } else {
                    finish();
                    // Besides finishing, this also removes the activity from the shared
                    // ActivityManager.
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
        }
    }

    /**
     * 订单列表
     */
    @Override
    public void showOrderList(List<OrderListResultBean> list, int totalPage) {
        // Page 1 means a fresh load, so old rows are dropped; later pages append to the list.
        if (mPageNum == 1) {
            orderListItemList.clear();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                OrderListResultBean orderListResultBean = list.get(i);

                // Each order flattens into one HEADER, one ITEM row per order item, and
                // one FOOTER. For example, orders with 3 and 1 items add 5 + 3 = 8 rows.
                orderListItemList.add(new OrderListItem(OrderListItem.HEADER, orderListResultBean.getOrder_id(),
                        orderListResultBean.getDprice(), orderListResultBean.getState(),
                        orderListResultBean.getCreate_time()));
                // Item rows are added only when order_items is non-null and non-empty; the order
                // still gets its header and footer.
                if (orderListResultBean.getOrder_items() != null && orderListResultBean.getOrder_items().size() > 0) {
                    for (int j = 0; j < orderListResultBean.getOrder_items().size(); j++) {
                        orderListItemList.add(new OrderListItem(OrderListItem.ITEM, orderListResultBean.getOrder_items().get(j).getSubjectName(),
                                orderListResultBean.getOrder_items().get(j).getPrice(),
                                orderListResultBean.getOrder_items().get(j).getSubjectImg()));
                    }
                }
                orderListItemList.add(new OrderListItem(OrderListItem.FOOTER, orderListResultBean.getOrder_id(),
                        orderListResultBean.getState(), orderListResultBean.getDprice()));
            }

            orderListManagerAdapter.notifyDataSetChanged();
            orderListManagerAdapter.loadMoreComplete();

            // Advanced only after a non-empty page. For example, after pages 1 and 2 have loaded,
            // mPageNum is 3, and an empty reply leaves it unchanged.
            mPageNum++;
        } else {
            // An empty later page ends load-more; an empty first page instead shows the empty
            // view.
            if (mPageNum > 1) {
                orderListManagerAdapter.loadMoreEnd();
            } else if (mPageNum == 1) {
                orderListManagerAdapter.notifyDataSetChanged();
                orderListManagerAdapter.loadMoreComplete();

                EmptyView emptyView = new EmptyView(this, true);
                orderListManagerAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // Closing first ensures the dialog is never shown twice when calls overlap.
        closeLoadingDialog();

        if (mIsDestroyed || loadingDialog == null) {
            return;
        }

        loadingDialog.show();
    }

    @Override
    public void closeLoadingDialog() {
        // The isShowing check means this can run any number of times, including from onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mIsDestroyed = true;

        closeLoadingDialog();
        // Once this is null, showLoadingDialog returns early for any presenter callback that
        // arrives after destruction.
        loadingDialog = null;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; when isPaySuccess is true, the main
        // screen is started as well.
        super.onBackPressed();
        if (isPaySuccess) {
            goSudent();
        }
    }
}
