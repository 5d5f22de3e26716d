// Stand-in for the payment service's cashier page: billing is not rebuilt. It shows the order and
// its amount, and a payment asked for here always answers unpaid.
package com.hj.jinkao.cfafrm.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

/**
 * The cashier for an order: its code and amount, and the payment state. The payment page at url
 * is not loaded; the stand-in billing answers instead, and an unpaid order stays unpaid.
 */
public class CashierWithWebActivity extends BaseActivity {
    public static void start(Context context, String url, String title, String totalPrice, String orderCode) {
        Intent intent = new Intent(context, CashierWithWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("orderCode", orderCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        ((MytitleBar) findViewById(R.id.mybar)).setTitleText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_order_code)).setText("订单号：" + getIntent().getStringExtra("orderCode"));
        ((TextView) findViewById(R.id.tv_total_price)).setText("￥" + getIntent().getStringExtra("totalPrice"));
        showState();
    }

    /** The stand-in billing's one answer: unpaid. */
    private void showState() {
        ((TextView) findViewById(R.id.tv_pay_state)).setText("未支付");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showState();
            }
        });
    }
}
