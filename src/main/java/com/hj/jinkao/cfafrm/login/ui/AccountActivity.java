package com.hj.jinkao.cfafrm.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;

/**
 * Base of the account screens. Each layout holds some of these fields (phone, passwords, and the
 * image and SMS code row of layout_sms_code); the others stay null. It shows the loading dialog,
 * messages, the image code (a base64 PNG) and the 60 s wait of the "get code" button.
 */
public abstract class AccountActivity extends BaseActivity {
    protected EditText etPhone;
    protected EditText etPassword;
    protected EditText etPasswordAgain;
    protected EditText etImgCode;
    protected EditText etCode;
    protected ImageView ivImgCode;
    protected TextView tvGetCode;

    /** Starts {@code intent}, in a new task when {@code context} is not an activity. */
    static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    protected static String text(TextView view) {
        return view.getText().toString().trim();
    }

    @Override
    protected void findView() {
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        etImgCode = findViewById(R.id.et_img_code);
        etCode = findViewById(R.id.et_code);
        ivImgCode = findViewById(R.id.iv_img_code);
        tvGetCode = findViewById(R.id.tv_get_code);
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void closeLoadingDialog() {
        closeLoading();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showImgVerificationCode(String base64) {
        byte[] png = Base64.decode(base64, Base64.DEFAULT);
        ivImgCode.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    public void upTimeButton() {
        tvGetCode.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                tvGetCode.setText(left / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }
}
