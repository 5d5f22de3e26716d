/*
 * Form screen for a delivery address. The "address" extra decides between adding (absent) and
 * editing (present), and initView sets the title, the free-order tip and, when editing, the three
 * fields. The save button posts the fields with the existing location ID, or "" for a new address.
 * On success the reply's address goes back to the caller with RESULT_OK and the screen closes. A
 * failure only shows a toast and keeps the form open.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.course.bean.AddressBean;
import com.hj.jinkao.cfafrm.course.persenter.ReplyCallback;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Adds a delivery address, or changes the one given in the "address" extra. The saved address
 * goes back to the caller in the result's "address" extra. With "isFree" (a free order) the page
 * says that nothing is shipped but an address is still needed.
 */
public class AddAddressActivity extends BaseActivity {
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtAddress;
    private AddressBean mAddressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, ahead of super.onCreate and setContentView, so it is ready whenever initView
        // runs and reads it.
        mAddressBean = (AddressBean) getIntent().getSerializableExtra("address");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void findView() {
        edtName = (EditText) findViewById(R.id.edt_name);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtAddress = (EditText) findViewById(R.id.edt_address);
    }

    @Override
    protected void initView() {
        ((MytitleBar) findViewById(R.id.mybar)).setTitleText(mAddressBean == null ? "添加收货地址" : "修改收货地址");
        // The tip shows only when the caller passes isFree as true. A missing extra counts as
        // false.
        findViewById(R.id.tv_free_tip).setVisibility(getIntent().getBooleanExtra("isFree", false) ? View.VISIBLE : View.GONE);
        if (mAddressBean != null) {
            edtName.setText(mAddressBean.getUname());
            edtPhone.setText(mAddressBean.getPhone());
            edtAddress.setText(mAddressBean.getAddress());
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_save_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty location ID asks for a new address, and an existing one asks to change
                // that address. The field values go as typed, with no checks here.
                NetworkRequestAPI.saveAddress(AddAddressActivity.this, mAddressBean == null ? "" : mAddressBean.getLocationId(),
                        edtName.getText().toString(), edtPhone.getText().toString(), edtAddress.getText().toString(),
                        new ReplyCallback(AddAddressActivity.this) {
                            @Override
                            protected void onResult(int requestID, JSONObject reply) {
                                // The returned address comes from the reply, not from the fields,
                                // so the caller gets what the backend stored. It is null if the
                                // reply has no result.
                                setResult(RESULT_OK, new Intent().putExtra("address",
                                        ReplyCallback.<AddressBean>result(reply, AddressBean.class)));
                                finish();
                            }

                            @Override
                            protected void showMessage(String message) {
                                ToastUtils.showShort(AddAddressActivity.this, message);
                            }
                        });
            }
        });
    }
}
