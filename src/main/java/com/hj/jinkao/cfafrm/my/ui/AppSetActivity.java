/*
 * Settings screen with a switch for the "is_only_wifi" preference, links to password change and
 * the agreement, and a logout button that shows only while logged in. initBar reads the saved
 * switch state and the login flag from Myapplication. The switch listener writes the preference
 * back on each toggle. Logout clears all stored preferences, writes "first_open" back as false,
 * kills every activity through ActivityManager, resets both login flags on Myapplication and then
 * opens LoginActivity.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.WebViewActivity;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.login.ui.LoginActivity;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;
import com.jinkaoedu.commonlibrary.widgets.SwitchView;

public class AppSetActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.rl_modify_pass)
    RelativeLayout rlModifyPass;
    @BindView(R.id.sv_is_wifi)
    SwitchView svIsWifi;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.activity_app_set)
    LinearLayout activityAppSet;

    public static void start(Context contex) {
        Intent intent = new Intent(contex, AppSetActivity.class);
        contex.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_set);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
    }

    private void initBar() {
        // The preference defaults to false when it was never saved, so the switch starts off.
        boolean isOnlyWifi = (Boolean) SharePreferencesUtil.getData(this, "is_only_wifi", false);
        svIsWifi.setOpened(isOnlyWifi);
        // The logout button is hidden when isLogin is false and shown otherwise.
        if (!isLogin()) {
            btnExit.setVisibility(View.GONE);
        } else {
            btnExit.setVisibility(View.VISIBLE);
        }
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View child) {
                // The left title-bar button acts as back, finishing the screen and removing it
                // through ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(AppSetActivity.this);
            }

            @Override
            public void onRightClick(View child) {

            }

            @Override
            public void onClose(View child) {

            }
        });
    }

    @Override
    protected void initListener() {
        svIsWifi.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch is toggled explicitly before the new value is saved, so the view and
                // the stored preference agree.
                view.toggleSwitch(true);
                SharePreferencesUtil.saveData(AppSetActivity.this, "is_only_wifi", true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                SharePreferencesUtil.saveData(AppSetActivity.this, "is_only_wifi", false);
            }
        });
    }

    @OnClick({R.id.rl_modify_pass, R.id.btn_exit, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_pass:
                ModifyPasswordActivity.start(this);
                break;
            case R.id.tv_agreement:
                String path = "file:///android_asset/kaoShi.html";
                WebViewActivity.start(this, path, "用户协议和隐私政策");
                break;
            case R.id.btn_exit: {
                finish();
                // clearAll wipes every preference, including the saved user id and the wifi
                // choice, so "first_open" is written again right after to keep it as false.
                SharePreferencesUtil.clearAll(this);
                SharePreferencesUtil.saveData(this, "first_open", false);
                // ActivityManager kills all activities before LoginActivity starts, with this
                // already-finishing activity used as the context for the launch.
                ActivityManager.getInstance().killAllActivity();
                Myapplication myapplication = (Myapplication) getApplicationContext();
                // Both flags are cleared; isLogin is the one this screen reads to decide whether
                // to show the logout button.
                myapplication.loginState = false;
                myapplication.isLogin = false;
                LoginActivity.start(this);
            }

            break;
        }
    }


    /**
     * The login state comes from the application object, not from preferences.
     */
    private boolean isLogin() {
        Myapplication myapplication = (Myapplication) getApplicationContext();
        return myapplication.isLogin;
    }
}
