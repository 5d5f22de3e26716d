package com.hj.jinkao.cfafrm.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;

/**
 * The screens' title bar: back button on the left, a close button beside it, the title in the
 * middle, a text or image menu on the right and a divider line at the bottom. The children keep
 * the ids mybar_iv_back, mybar_iv_close, mybar_tv_title, mybar_tv_menu, mybar_iv_menu,
 * mybar_iv_time and mybar_line, so screens may also bind them directly. Layout attributes:
 * mtb_title, mtb_rightText, mtb_rightImg, mtb_showBack, mtb_showClose, mtb_showLine.
 * Without an OnChildViewClick the back button finishes the activity.
 */
public class MytitleBar extends RelativeLayout implements View.OnClickListener {
    private final ImageView ivBack;
    private final ImageView ivClose;
    private final ImageView ivMenu;
    private final TextView tvTitle;
    private final TextView tvMenu;
    private OnChildViewClick onChildViewClick;

    public MytitleBar(Context context) {
        this(context, null);
    }

    public MytitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_mytitlebar, this, true);
        ivBack = findViewById(R.id.mybar_iv_back);
        ivClose = findViewById(R.id.mybar_iv_close);
        ivMenu = findViewById(R.id.mybar_iv_menu);
        tvTitle = findViewById(R.id.mybar_tv_title);
        tvMenu = findViewById(R.id.mybar_tv_menu);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MytitleBar);
        tvTitle.setText(a.getString(R.styleable.MytitleBar_mtb_title));
        String rightText = a.getString(R.styleable.MytitleBar_mtb_rightText);
        if (rightText != null) {
            setRightText(rightText);
            isShowRightText(true);
        }
        int rightImg = a.getResourceId(R.styleable.MytitleBar_mtb_rightImg, 0);
        if (rightImg != 0) {
            ivMenu.setImageResource(rightImg);
            ivMenu.setVisibility(VISIBLE);
        }
        ivBack.setVisibility(a.getBoolean(R.styleable.MytitleBar_mtb_showBack, true) ? VISIBLE : GONE);
        ivClose.setVisibility(a.getBoolean(R.styleable.MytitleBar_mtb_showClose, false) ? VISIBLE : GONE);
        findViewById(R.id.mybar_line).setVisibility(a.getBoolean(R.styleable.MytitleBar_mtb_showLine, true) ? VISIBLE : GONE);
        a.recycle();
        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        tvMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onChildViewClick == null) {
            if (v == ivBack && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v == ivBack) {
            onChildViewClick.onLeftClick(v);
        } else if (v == ivClose) {
            onChildViewClick.onClose(v);
        } else {
            onChildViewClick.onRightClick(v);
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvMenu.setText(text);
    }

    /**
     * @param colorRes a colour resource id, e.g. R.color.btn_normal
     */
    public void setRightTextColor(int colorRes) {
        tvMenu.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void isShowRightText(boolean show) {
        tvMenu.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnChildViewClick(OnChildViewClick onChildViewClick) {
        this.onChildViewClick = onChildViewClick;
    }

    public interface OnChildViewClick {
        void onLeftClick(View view);

        void onRightClick(View view);

        void onClose(View view);
    }
}
