package com.hj.jinkao.cfafrm.main.ui;

import android.content.Context;
import android.content.Intent;

/**
 * The banner's web page; the same screen as ConsultationActivity.
 */
public class ConsultationNewActivity extends ConsultationActivity {
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, ConsultationNewActivity.class).putExtra("title", title).putExtra("url", url));
    }
}
