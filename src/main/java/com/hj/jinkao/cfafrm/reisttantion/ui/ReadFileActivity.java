package com.hj.jinkao.cfafrm.reisttantion.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.jinkaoedu.commonlibrary.ActivityManager;

/**
 * Shows one study file from its address under its title.
 */
public class ReadFileActivity extends BaseActivity {
    private WebView webView;

    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, ReadFileActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_file);
    }

    @Override
    protected void findView() {
        webView = findViewById(R.id.wv_read_file);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mybar_tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.mybar_iv_back).setVisibility(View.VISIBLE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mybar_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(ReadFileActivity.this);
            }
        });
    }
}
