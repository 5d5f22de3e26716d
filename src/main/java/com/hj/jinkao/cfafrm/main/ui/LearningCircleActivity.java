/*
 * Hosts a community page in a WebView and lets the user answer from a native input field. start
 * passes only the address, so the bar takes the page's own title. A subclass can pass a fixed
 * title and supply its own layout through layoutId. ConsultationActivity shares setUpWebView, and
 * the WebView is destroyed in onDestroy.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.utils.AppUtils;
import com.jinkaoedu.commonlibrary.ActivityManager;

import org.json.JSONObject;

/**
 * Community web page with a reply field. The reply goes to the page's reply(text) script, which
 * posts it. Back steps back in the page history, close leaves at once.
 */
public class LearningCircleActivity extends BaseActivity {
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.edt_replay)
    EditText edtReplay;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.ll_chat_input)
    LinearLayout llChatInput;
    @BindView(R.id.activity_learning_circle)
    RelativeLayout activityLearningCircle;
    @BindView(R.id.mybar_iv_close)
    ImageView mybarIvClose;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, LearningCircleActivity.class).putExtra("url", url));
    }

    /**
     * JavaScript on, links stay in the view, the bar shows progress until the page is loaded and
     * the page title goes to title when it is not null.
     */
    static void setUpWebView(WebView webView, final ProgressBar progressBar, final TextView title) {
        // Scripts have to run both for the page and for the reply call that the send button
        // injects. DOM storage is turned on alongside.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes link taps load inside this view rather than handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden. Any lower value, for example 40 after a new link,
                // shows it again at that progress.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String text) {
                if (title != null) {
                    title.setText(text);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is read here, so a subclass that overrides it changes which layout is inflated
        // and bound.
        setContentView(layoutId());
    }

    int layoutId() {
        return R.layout.activity_learning_circle;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarIvClose.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        mybarTvTitle.setText(title);
        // A title from the intent stays fixed. With none, as start leaves it, the page's title
        // replaces the empty bar text when it arrives.
        setUpWebView(webView, myProgressBar, title == null ? mybarTvTitle : null);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_iv_close, R.id.iv_send})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                    break;
                }
                // no page to go back to: leave like close
            case R.id.mybar_iv_close:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.iv_send:
                // The text is trimmed, so a reply of only spaces counts as empty and is refused
                // with a toast.
                String text = edtReplay.getText().toString().trim();
                if (text.isEmpty()) {
                    showToast("请输入回复内容");
                    break;
                }
                // JSONObject.quote turns the text into a quoted and escaped JavaScript string, so
                // quotes or backslashes in it cannot end the call early. For example, He said "hi"
                // becomes reply("He said \"hi\"").
                webView.loadUrl("javascript:reply(" + JSONObject.quote(text) + ")");
                // The field is cleared and the keyboard hidden only after the script has been
                // handed to the page.
                edtReplay.setText("");
                AppUtils.hideKeyboard(this, edtReplay);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super.onDestroy, while the activity still holds it.
        webView.destroy();
        super.onDestroy();
    }
}
