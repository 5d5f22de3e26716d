/*
 * Shows the user's logistics records in a list and opens a detail screen for a chosen entry.
 * initView shows a loading dialog, creates MyLogisticsListPresenter with this activity as its view
 * and asks it for the list, then attaches an adapter backed by myLogisticsList. The presenter
 * answers through the contract callbacks: showLogisticsList appends the rows and refreshes the
 * adapter, or sets an empty view. The loading and message callbacks map onto BaseActivity's dialog
 * and a short toast. initListener wires the back button and the row clicks.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.my.adapter.MyLogsticsListAdapter;
import com.hj.jinkao.cfafrm.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.cfafrm.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.cfafrm.my.contract.MyLogisticsListContract;
import com.hj.jinkao.cfafrm.my.presenter.MyLogisticsListPresenter;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLogisticsListActivity extends BaseActivity implements MyLogisticsListContract.View {

    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    public static void start(Context context) {

        Intent intent = new Intent(context, MyLogisticsListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.mybar)
    MytitleBar mybar;

    private MyLogisticsListPresenter myLogisticsListPresenter;

    private MyLogsticsListAdapter myLogsticsListAdapter;

    /**
     * The same list object backs the adapter, so rows are added by changing it in place; assigning
     * a new list would leave the adapter on the old one.
     */
    private List<MyLogisticsListRequestBean.ResultBean> myLogisticsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logistics_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        // Passes the loading text to BaseActivity before the presenter is created and can ask for
        // the dialog.
        initLoadingDialog("数据加载中...");
        myLogisticsListPresenter = new MyLogisticsListPresenter(this, this);
        myLogisticsListPresenter.getMyLogisticsList();

        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        myLogsticsListAdapter = new MyLogsticsListAdapter(R.layout.item_logistics_list, myLogisticsList);
        rvLogistics.setAdapter(myLogsticsListAdapter);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // The back button finishes the activity and also passes it to the shared
                // ActivityManager's killActivity.
                MyLogisticsListActivity.this.finish();
                ActivityManager.getInstance().killActivity(MyLogisticsListActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        rvLogistics.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes myLogisticsList directly, which works because the adapter wraps
                // that list and no header is added. A null or empty express number only shows a
                // toast. Any other value opens LogisticsDetailsInfoActivity with that number, plus
                // the company code and image URL of the same row.
                if (myLogisticsList.get(position).getExpressNo() == null || "".equals(myLogisticsList.get(position).getExpressNo()))
                    showMessage("暂无物流信息");
                else {
                    LogisticsDetailsInfoActivity.start(MyLogisticsListActivity.this, myLogisticsList.get(position).getExpressNo(), myLogisticsList.get(position).getCompanyCode(),myLogisticsList.get(position).getImgUrl());
                }
            }
        });
    }

    /**
     * The presenter is created in initView, so the one offered here is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {

        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showEmp() {

    }

    @Override
    public void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> result) {

        // Each call appends to the current rows instead of replacing them. A null or empty result
        // sets an EmptyView on the adapter and leaves the list unchanged.
        if (result != null && result.size() > 0) {

            myLogisticsList.addAll(result);
            myLogsticsListAdapter.notifyDataSetChanged();
        } else {

            myLogsticsListAdapter.setEmptyView(new EmptyView(this, true));
        }
    }

    @Override
    public void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean result) {

    }
}
