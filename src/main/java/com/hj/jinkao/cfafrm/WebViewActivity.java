/*
 * Opens a web address under the app title bar. start packs the address and title into the intent,
 * and initView reads them back once setContentView has found the views. Back presses and destroy
 * are routed through the WebView.
 */
package com.hj.jinkao.cfafrm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

/**
 * Shows a web page (a bundled file:///android_asset/ page or an http address) under a title bar.
 * Links open inside the page; back goes back in the page history before closing the screen.
 */
public class WebViewActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private MytitleBar mybar;
    private WebView webView;

    /**
     * A context that is not an Activity, such as the application, has no task of its own, so the
     * intent must ask for a new task or startActivity fails.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void findView() {
        mybar = findViewById(R.id.mybar);
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initView() {
        mybar.setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps every followed link inside this WebView instead of handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url extra the page stays blank, but the screen still opens.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View view) {
            }

            @Override
            public void onClose(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages already visited, and the screen closes only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources before the activity goes away.
        webView.destroy();
        super.onDestroy();
    }
}
