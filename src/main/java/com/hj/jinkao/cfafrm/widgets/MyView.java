package com.hj.jinkao.cfafrm.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dimmed layer behind a side panel; tapping it closes the panel.
 */
public class MyView extends View {

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        setClickable(true);
    }
}
