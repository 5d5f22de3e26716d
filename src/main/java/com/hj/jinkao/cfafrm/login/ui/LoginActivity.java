package com.hj.jinkao.cfafrm.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.login.bean.LoginEventMessage;
import com.hj.jinkao.cfafrm.login.contract.LoginContract;
import com.hj.jinkao.cfafrm.login.presenter.LoginPresenter;
import com.hj.jinkao.cfafrm.main.MainNewActivity;
import com.thirdparty.signin.SignInSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login: phone and password, or phone and SMS code after an image code, or a third-party sign-in
 * that goes on to bind a phone. Register and the forgotten password open from here. Any login,
 * a bind or a register included, posts LoginEventMessage, which closes this screen.
 */
public class LoginActivity extends AccountActivity implements LoginContract.View, View.OnClickListener {
    private static final String IS_BACK = "isBack";
    private static final String SHOW_BACK = "showBack";
    /** The third-party platform type sent with a bind. */
    private static final String TERRACE_TYPE = "1";

    private LoginContract.Presenter mPresenter;
    private TextView tvMode;
    private View llSms;
    private boolean smsMode;

    /** Opened after logging out: a login then opens the main screen. */
    public static void start(Context context) {
        start(context, false, false);
    }

    public static void start(Context context, boolean isBack) {
        start(context, isBack, isBack);
    }

    /**
     * @param isBack   true: a login goes back to the screen that asked for it; false: it opens the
     *                 main screen
     * @param showBack shows the title bar's back button
     */
    public static void start(Context context, boolean isBack, boolean showBack) {
        open(context, new Intent(context, LoginActivity.class).putExtra(IS_BACK, isBack).putExtra(SHOW_BACK, showBack));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void findView() {
        super.findView();
        tvMode = findViewById(R.id.tv_mode);
        llSms = findViewById(R.id.ll_sms);
    }

    @Override
    protected void initView() {
        findViewById(R.id.mybar_iv_back).setVisibility(getIntent().getBooleanExtra(SHOW_BACK, false) ? View.VISIBLE : View.GONE);
        llSms.setVisibility(View.GONE);
        initLoadingDialog("正在登录...");
        new LoginPresenter(this, this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        for (int id : new int[]{R.id.btn_login, R.id.tv_mode, R.id.tv_register, R.id.tv_forget, R.id.tv_third, R.id.iv_img_code, R.id.tv_get_code}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                if (smsMode) {
                    mPresenter.smsCodeLogin(text(etPhone), text(etCode));
                } else {
                    mPresenter.login(text(etPhone), text(etPassword));
                }
                break;
            case R.id.tv_mode:
                smsMode = !smsMode;
                llSms.setVisibility(smsMode ? View.VISIBLE : View.GONE);
                etPassword.setVisibility(smsMode ? View.GONE : View.VISIBLE);
                tvMode.setText(smsMode ? "密码登录" : "验证码登录");
                if (smsMode) {
                    mPresenter.getImgVerificationCode();
                }
                break;
            case R.id.iv_img_code:
                mPresenter.getImgVerificationCode();
                break;
            case R.id.tv_get_code:
                mPresenter.getVerificationCode(text(etPhone), text(etImgCode));
                break;
            case R.id.tv_register:
                RegisterActivity.start(this, true);
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.tv_third:
                SignInSdk.signIn(this, "wechat", new SignInSdk.Callback() {
                    @Override
                    public void onSignedIn(String openId, String accessToken) {
                        mPresenter.terraceLogin(openId, accessToken);
                    }
                });
                break;
            default:
                break;
        }
    }

    /** Any login closes this screen: back to the asking screen, or on to the main screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage event) {
        if (getIntent().getBooleanExtra(IS_BACK, false)) {
            finish();
        } else {
            loginToFirstPage();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void loginToFirstPage() {
        startActivity(new Intent(this, MainNewActivity.class));
        finish();
    }

    @Override
    public void showLoadingEorr(String message) {
        showToast(message);
    }

    /** The session is saved and LoginEventMessage has already closed the screen. */
    @Override
    public void intoMain(String username, String token, String phone) {
        showToast("登录成功");
    }

    /** The third-party open id has no user yet: bind a phone to it. */
    @Override
    public void loginCallBack(String openId) {
        RelationPhoneActivity.start(this, openId, TERRACE_TYPE);
    }

    @Override
    public void showDeviceMessage(String deviceMsg) {
        showToast(deviceMsg);
    }
}
