package com.hj.jinkao.cfafrm.login.ui;

import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * What the account screens share: showing the image code (a base64 PNG), the 60 s wait of the
 * "get code" button, and reading a field.
 */
public final class CodeViews {

    private CodeViews() {
    }

    public static void showImage(ImageView view, String base64) {
        byte[] png = Base64.decode(base64, Base64.DEFAULT);
        view.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    public static void countDown(final TextView button) {
        button.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                button.setText(left / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        }.start();
    }

    public static String text(TextView view) {
        return view.getText().toString().trim();
    }
}
