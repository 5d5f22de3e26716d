package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.login.contract.ForgetContract;
import com.hj.jinkao.cfafrm.login.presenter.ForgetPresenter;
import com.hj.jinkao.cfafrm.login.ui.CodeViews;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import static com.hj.jinkao.cfafrm.login.ui.CodeViews.text;

/**
 * Changes the logged-in user's password: image code, the SMS code sent to the user's phone, and
 * the new password.
 */
public class ModifyPasswordActivity extends BaseActivity implements ForgetContract.View, View.OnClickListener {
    private ForgetContract.Presenter mPresenter;
    private String phone;
    private EditText etImgCode;
    private EditText etCode;
    private EditText etPassword;
    private ImageView ivImgCode;
    private TextView tvGetCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
    }

    @Override
    protected void findView() {
        etImgCode = findViewById(R.id.et_img_code);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        ivImgCode = findViewById(R.id.iv_img_code);
        tvGetCode = findViewById(R.id.tv_get_code);
    }

    @Override
    protected void initView() {
        phone = String.valueOf(SharePreferencesUtil.getData(this, "userPhone", ""));
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送至 " + phone);
        initLoadingDialog("请稍候...");
        new ForgetPresenter(this, this);
        mPresenter.getImgVerificationCode();
    }

    @Override
    protected void initListener() {
        for (int id : new int[]{R.id.btn_submit, R.id.iv_img_code, R.id.tv_get_code}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                mPresenter.newModifyPassword(phone, text(etPassword), text(etCode));
                break;
            case R.id.iv_img_code:
                mPresenter.getImgVerificationCode();
                break;
            case R.id.tv_get_code:
                mPresenter.getVerificationCode(phone, text(etImgCode));
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ForgetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /** Steps 2 and 3 belong to the forgotten-password screen's slider path. */
    @Override
    public void showForget2() {
    }

    @Override
    public void showForget3() {
    }

    /** The password is changed. */
    @Override
    public void returnLogin() {
        showToast("密码修改成功");
        finish();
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
    public void upTimeButton() {
        CodeViews.countDown(tvGetCode);
    }

    @Override
    public void showImgVerificationCode(String message) {
        CodeViews.showImage(ivImgCode, message);
    }

    @Override
    public void showModifyPassLayout() {
    }
}
