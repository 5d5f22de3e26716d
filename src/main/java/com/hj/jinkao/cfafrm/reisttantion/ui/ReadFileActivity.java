package com.hj.jinkao.cfafrm.reisttantion.ui;

import android.content.Context;
import android.content.Intent;

import com.hj.jinkao.cfafrm.WebViewActivity;

/**
 * Shows one study file from its address under its title (the web page screen, title first).
 */
public class ReadFileActivity extends WebViewActivity {
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, ReadFileActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
