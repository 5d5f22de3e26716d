package com.hj.jinkao.cfafrm.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;

/**
 * What a list shows when it has nothing: a tip image above a message ("暂无数据" until
 * setMessage). It fills the space it is given.
 */
public class EmptyView extends LinearLayout {
    private final ImageView ivTip;
    private final TextView tvMessage;

    /**
     * @param isShowImg whether the tip image is shown above the message
     */
    public EmptyView(Context context, boolean isShowImg) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        ivTip = findViewById(R.id.empty_iv_tip);
        tvMessage = findViewById(R.id.empty_tv_message);
        ivTip.setVisibility(isShowImg ? VISIBLE : GONE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setTipImg(int resId) {
        ivTip.setImageResource(resId);
    }
}
