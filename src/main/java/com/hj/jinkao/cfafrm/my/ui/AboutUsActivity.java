/*
 * Shows an about screen with the app name and version, plus a link to a bundled agreement page.
 * The layout is set in onCreate, and initView fills the title bar and the version text from the
 * app_name string and PackageUtil. Back finishes the screen and also asks ActivityManager to kill
 * it.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.WebViewActivity;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.PackageUtil;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    /**
     * Starts this screen with no extras.
     */
    public static void start(Context contex){
        Intent intent=new Intent(contex,AboutUsActivity.class);
        contex.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        String appName=getResources().getString(R.string.app_name);
        // Example: an app name "X" and version "1.2" give "X  V1.2", and the version line below
        // shows "  V1.2" on its own.
        appName=appName+"  V"+ PackageUtil.getVersionName(this);
        tvAppName.setText(appName);
        tvAppVersion.setText("  V"+PackageUtil.getVersionName(this));
    }

    private void initBar(){
        mybarTvTitle.setText("关于我们");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_agreement, R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_agreement:
                // The agreement is a local HTML asset, opened in the shared WebViewActivity under
                // a fixed title.
                String path="file:///android_asset/kaoShi.html";
                WebViewActivity.start(this,path,"华金金考APP注册与使用协议");
                break;
            case R.id.mybar_iv_back:
                // Besides finishing, the activity is passed to ActivityManager.killActivity, the
                // same back handling the other screens here use.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }
}
