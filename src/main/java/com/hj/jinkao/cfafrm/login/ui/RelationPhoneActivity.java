/*
 * Runs the phone-binding screen for a third-party sign-in. The open id and platform type arrive as
 * Intent extras and go unchanged with both the next and set-password requests. An image code is
 * fetched when the view is set up and again each time it is tapped, and the SMS request takes the
 * phone and image code. The presenter calls showModifyPassLayout to reveal the password fields and
 * intoMain once the phone is bound, which closes the screen.
 */
package com.hj.jinkao.cfafrm.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.login.contract.ForgetContract;
import com.hj.jinkao.cfafrm.login.contract.RelationPhoneContract;
import com.hj.jinkao.cfafrm.login.presenter.RelationPhonePresenter;

/**
 * Binds a phone to a third-party open id: image code, SMS code, then bind. A phone with no user
 * yet shows the password layout, and setting the password creates the user. Either way the user
 * is then logged in.
 */
public class RelationPhoneActivity extends AccountActivity implements RelationPhoneContract.View, View.OnClickListener {
    /**
     * Extra keys read in onCreate; getStringExtra returns null for one the caller left out.
     */
    private static final String OPENID = "openid";
    private static final String TERRACE_TYPE = "terracetype";

    /**
     * Typed to the concrete presenter and assigned directly at construction, not through
     * setPresenter.
     */
    private RelationPhonePresenter mPresenter;
    private String openid;
    private String terracetype;

    public static void start(Context context, String openid, String terracetype) {
        context.startActivity(new Intent(context, RelationPhoneActivity.class).putExtra(OPENID, openid).putExtra(TERRACE_TYPE, terracetype));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once into fields; both stay null if the caller gave no extras.
        openid = getIntent().getStringExtra(OPENID);
        terracetype = getIntent().getStringExtra(TERRACE_TYPE);
        setContentView(R.layout.activity_relation_phone);
    }

    @Override
    protected void initView() {
        initLoadingDialog("请稍候...");
        mPresenter = new RelationPhonePresenter(this, this);
        // Can run at once because mPresenter was assigned on the line above.
        mPresenter.getImgVerificationCode();
    }

    @Override
    protected void initListener() {
        for (int id : new int[]{R.id.btn_next, R.id.btn_set_password, R.id.iv_img_code, R.id.tv_get_code}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Sends the SMS code together with the open id and its type; whether the password
                // block appears depends on the presenter's reply.
                mPresenter.goNext(text(etPhone), text(etCode), openid, terracetype);
                break;
            case R.id.btn_set_password:
                // Both password entries are sent as typed; this screen does not compare them.
                mPresenter.setPassword(text(etPhone), openid, terracetype, text(etPassword), text(etPasswordAgain));
                break;
            case R.id.iv_img_code:
                mPresenter.getImgVerificationCode();
                break;
            case R.id.tv_get_code:
                mPresenter.getVerificationCode(text(etPhone), text(etImgCode));
                break;
            default:
                break;
        }
    }

    /** The View is typed to ForgetContract.Presenter, which this screen does not use. */
    @Override
    public void setPresenter(ForgetContract.Presenter presenter) {
    }

    /** Bound and logged in. */
    @Override
    public void intoMain(String userId, String token, String phoneNum) {
        showToast("绑定成功");
        finish();
    }

    @Override
    public void showModifyPassLayout() {
        // Only reveals the password block; nothing on this screen hides it again.
        findViewById(R.id.ll_password).setVisibility(View.VISIBLE);
    }
}
