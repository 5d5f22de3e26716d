/*
 * Shows one web page whose title and address arrive as intent extras that start puts there.
 * initView fills the bar and loads the address. The back arrow and the text menu share one click
 * handler, so a change to either path goes through OnClick.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.jinkaoedu.commonlibrary.ActivityManager;

/**
 * Web page with a title bar: back steps back in the page history, then leaves; the menu closes.
 */
public class ConsultationActivity extends BaseActivity {
    @BindView(R.id.wv_consultation_info)
    WebView wvConsultationInfo;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.fl_course_list)
    FrameLayout flCourseList;
    @BindView(R.id.ll_img_content)
    LinearLayout llImgContent;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;

    /**
     * Writes the extras under the keys "title" and "url", which initView reads back. A subclass
     * that launches itself needs its own start, as ConsultationNewActivity has.
     */
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, ConsultationActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText(getIntent().getStringExtra("title"));
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("关闭");
        // Passing null as the title view keeps the intent's title in the bar instead of replacing
        // it with the page's own title.
        LearningCircleActivity.setUpWebView(wvConsultationInfo, myProgressBar, null);
        wvConsultationInfo.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void OnClick(View view) {
        // Only the back arrow with page history left steps back. The back arrow with no history
        // and the menu both fall through to finish.
        if (view.getId() == R.id.mybar_iv_back && wvConsultationInfo.canGoBack()) {
            wvConsultationInfo.goBack();
            return;
        }
        finish();
        // Runs after finish, handing the same activity to ActivityManager as well.
        ActivityManager.getInstance().killActivity(this);
    }
}
