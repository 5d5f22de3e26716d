/*
 * Setters only store values and return the dialog for chaining. onCreate, which runs during the
 * first show, finds the views; refreshView fills them after every super.show. As a result, a
 * setter called while the dialog is showing takes effect only at the next show. Button clicks go
 * to the listener when one is set, and then the listener must dismiss; without a listener, either
 * button just dismisses.
 */
package com.hj.jinkao.cfafrm.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;

/**
 * A message dialog with a title and one or two bottom buttons, configured through a fluent API
 * before show(). A single dialog only has the positive button.
 */
public class CommonDialog extends Dialog {
    private String title;
    private String message;
    private String positive = "确定";
    private String negtive = "取消";
    private boolean isSingle;
    /**
     * Applied to the message on every refresh; the message stays centred unless setMessageGravity
     * changes it.
     */
    private int messageGravity = Gravity.CENTER;
    private OnClickBottomListener onClickBottomListener;
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnPositive;
    private Button btnNegtive;
    private View columnLine;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        tvTitle = findViewById(R.id.dialog_title);
        tvMessage = findViewById(R.id.dialog_message);
        btnPositive = findViewById(R.id.dialog_positive);
        btnNegtive = findViewById(R.id.dialog_negtive);
        columnLine = findViewById(R.id.dialog_column_line);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, the click does not dismiss the dialog; the listener has to, as
                // CommonDialogUtils does.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                } else {
                    dismiss();
                }
            }
        });
        btnNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // This must follow super.show, because the views are only looked up in onCreate during the
        // first show; earlier, the view fields are still null.
        refreshView();
    }

    private void refreshView() {
        tvTitle.setText(title);
        // An empty or null title hides the title view instead of leaving a blank row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvMessage.setGravity(messageGravity);
        btnPositive.setText(positive);
        btnNegtive.setText(negtive);
        // Single mode hides the negative button and the divider between the buttons, leaving the
        // positive button alone.
        btnNegtive.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        columnLine.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    /**
     * A String overload of Dialog.setTitle; it stores the text for refreshView instead of setting
     * the window title.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setMessageGravity(int gravity) {
        messageGravity = gravity;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        onClickBottomListener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
