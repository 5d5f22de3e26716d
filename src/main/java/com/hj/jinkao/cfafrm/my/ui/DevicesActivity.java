/*
 * Shows which phone and which iPad are bound to the account and lets the user start unbinding
 * either one. onResume resets both slots to their "no device" state and asks DevicesPresenter for
 * the bound-device list. showDevices then fills one slot per returned record and stores that
 * record for the matching delete button. A delete tap passes the stored record's phone, device id
 * and type to VerifyPhoneActivity. In the title bar, the left action closes the screen and the
 * right action opens a dialog explaining the binding rules.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.my.bean.DevicesRequestBean;
import com.hj.jinkao.cfafrm.my.contract.DevicesContract;
import com.hj.jinkao.cfafrm.my.presenter.DevicesPresenter;
import com.hj.jinkao.cfafrm.widgets.CommonDialog;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.ActivityManager;

import java.util.List;

/**
 * 设备绑定页面
 **/
public class DevicesActivity extends BaseActivity implements DevicesContract.View {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_device_name_phone)
    TextView tvDeviceNamePhone;
    @BindView(R.id.tv_time_phone)
    TextView tvTimePhone;
    @BindView(R.id.btn_delete_phone)
    Button btnDeletePhone;
    @BindView(R.id.tv_no_phone)
    TextView tvNoPhone;
    @BindView(R.id.tv_ipad)
    TextView tvIpad;
    @BindView(R.id.tv_device_name_ipad)
    TextView tvDeviceNameIpad;
    @BindView(R.id.tv_time_ipad)
    TextView tvTimeIpad;
    @BindView(R.id.btn_delete_ipad)
    Button btnDeleteIpad;
    @BindView(R.id.tv_no_ipad)
    TextView tvNoIpad;

    private DevicesPresenter devicesPresenter;
    /**
     * Record behind the phone slot; it stays null until showDevices sees a record with btype "1",
     * and the phone delete tap does nothing while it is null.
     */
    private DevicesRequestBean.ResultBean phoneBean;
    /**
     * Record behind the iPad slot; it is set from any record whose btype is not "1".
     */
    private DevicesRequestBean.ResultBean ipadBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, DevicesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // onResume uses the presenter without a null check, so initView must run before the first
        // onResume.
        devicesPresenter = new DevicesPresenter(DevicesActivity.this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both slots are reset to the empty state before each fetch; showDevices turns a slot back
        // on only when it receives a record for it, so a device missing from the new list does not
        // stay on screen.
        tvDeviceNamePhone.setText("");
        tvTimePhone.setText("");
        btnDeletePhone.setVisibility(View.GONE);
        tvNoPhone.setVisibility(View.VISIBLE);
        btnDeleteIpad.setVisibility(View.GONE);
        tvNoIpad.setVisibility(View.VISIBLE);
        tvDeviceNameIpad.setText("");
        tvTimeIpad.setText("");
        devicesPresenter.getBindDeviceList();

    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                DevicesActivity.this.finish();
                ActivityManager.getInstance().killActivity(DevicesActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                // Dialog holding the binding rules; its positive click only dismisses it, and the
                // negative callback is left empty.
                CommonDialog commonDialog = new CommonDialog(DevicesActivity.this);
                commonDialog.setMessage("1、一个账号可以绑定一台手机（不区分苹果手机和安卓手机），和一台iPad\n2、新账号，登录设备后自动进行绑定\n3、帐号绑定后，若需要在新的设备上登录使用，需解除帐号和当前设备的绑定关系\n4、请保管好您的帐号，以免被他人盗用\n5、设备刷机会导致绑定状态识别错误，无法解绑，如需刷机，请先解除账号和当前设备的绑定关系。")
                        .setTitle("帐号绑定设备说明").setSingle(true).setMessageGravity(3)
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        }).show();
            }

            @Override
            public void onClose(View v) {
            }
        });
    }

    @OnClick({R.id.btn_delete_phone, R.id.btn_delete_ipad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_phone:
                // Guards against a tap that comes before showDevices has stored a phone record.
                if (phoneBean != null) {
                    // Hands the bound record's phone number, device id and btype to
                    // VerifyPhoneActivity.star.
                    VerifyPhoneActivity.star(DevicesActivity.this, phoneBean.getPhone(), phoneBean.getDeviceid(), phoneBean.getBtype());
                }
                break;
            case R.id.btn_delete_ipad:
                if (ipadBean != null) {
                    VerifyPhoneActivity.star(DevicesActivity.this, ipadBean.getPhone(), ipadBean.getDeviceid(), ipadBean.getBtype());
                }
                break;
        }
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
    public void showDevices(List<DevicesRequestBean.ResultBean> datas) {
        // Null or empty input changes nothing, so the empty state set in onResume remains.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                // btype "1" selects the phone slot and any other value selects the iPad slot; when
                // two records fall into the same slot, the later one wins. Example: [{btype "1",
                // name A}, {btype "2", name B}] shows A under phone and B under iPad, with both
                // delete buttons visible.
                if ("1".equals(datas.get(i).getBtype())) {
                    phoneBean = datas.get(i);
                    btnDeletePhone.setVisibility(View.VISIBLE);
                    tvDeviceNamePhone.setText(datas.get(i).getName());
                    tvTimePhone.setText(datas.get(i).getCreatetime());
                    tvNoPhone.setVisibility(View.GONE);
                } else {
                    ipadBean = datas.get(i);
                    btnDeleteIpad.setVisibility(View.VISIBLE);
                    tvDeviceNameIpad.setText(datas.get(i).getName());
                    tvTimeIpad.setText(datas.get(i).getCreatetime());
                    tvNoIpad.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
