/*
 * Shows one shipment. The express number and goods picture come straight from the launch intent.
 * The trace comes from MyLogisticsListPresenter, which is given the express number and company
 * code. The presenter answers through the MyLogisticsListContract.View methods: loading, messages,
 * showEmp and showLogisticsDetail. showLogisticsList and setPresenter are left empty because this
 * screen renders only the detail and keeps no presenter reference.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.cfafrm.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.cfafrm.my.contract.MyLogisticsListContract;
import com.hj.jinkao.cfafrm.my.presenter.MyLogisticsListPresenter;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * One shipment: goods picture, express number, carrier and its trace lines.
 */
public class LogisticsDetailsInfoActivity extends BaseActivity implements MyLogisticsListContract.View {
    private TextView tvTraces;

    /**
     * initView reads these three extras back by the same keys.
     */
    public static void start(Context context, String expressNo, String companyCode, String imgUrl) {
        context.startActivity(new Intent(context, LogisticsDetailsInfoActivity.class)
                .putExtra("expressNo", expressNo).putExtra("companyCode", companyCode).putExtra("imgUrl", imgUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_details_info);
    }

    @Override
    protected void findView() {
        tvTraces = findViewById(R.id.tv_traces);
    }

    @Override
    protected void initView() {
        String expressNo = getIntent().getStringExtra("expressNo");
        ((TextView) findViewById(R.id.tv_express_no)).setText("运单号：" + expressNo);
        ImageLoader.loadNormalImg(this, getIntent().getStringExtra("imgUrl"), (ImageView) findViewById(R.id.iv_logistics_img));
        initLoadingDialog("数据加载中...");
        // The presenter is not stored; its results come back only through the View callbacks
        // below.
        new MyLogisticsListPresenter(this, this).getLogisticsDetail(expressNo, getIntent().getStringExtra("companyCode"));
    }

    @Override
    protected void initListener() {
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
        showToast(msg);
    }

    @Override
    public void showEmp() {
        tvTraces.setText("暂无物流信息");
    }

    @Override
    public void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> result) {
    }

    @Override
    public void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean result) {
        ((TextView) findViewById(R.id.tv_company)).setText(result.getCompanyName());
        StringBuilder text = new StringBuilder();
        // A detail with null traces leaves the text empty, which falls through to the placeholder
        // below.
        if (result.getTraces() != null) {
            for (LogsticsDetailRequestBean.TracesBean trace : result.getTraces()) {
                // Each trace becomes one line of the form "time  context", with two spaces between
                // the parts, in the order the server sent them.
                text.append(trace.getTime()).append("  ").append(trace.getContext()).append('\n');
            }
        }
        // trim removes the newline after the last trace; with no traces, the same placeholder as
        // showEmp is shown.
        tvTraces.setText(text.length() > 0 ? text.toString().trim() : "暂无物流信息");
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
