package com.hj.jinkao.cfafrm.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's activities. setContentView(int) binds ButterKnife and then runs findView,
 * initView and initListener in that order, so subclasses read their extras before calling it.
 * Every activity is registered with ActivityManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Page name given to the analytics page calls.
     */
    protected String activityName = getClass().getSimpleName();
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        findView();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        closeLoading();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Colours the status bar. A transparent colour (0) also lets the layout draw beneath it.
     */
    public void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Color.alpha(color) == 0) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void initLoadingDialog(String msg) {
        mLoadingDialog = LoadingDialog.createLoadingDialog(this, msg);
    }

    public void showLoading() {
        if (mLoadingDialog != null && !isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    protected abstract void findView();

    protected abstract void initView();

    protected abstract void initListener();
}
