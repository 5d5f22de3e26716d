/*
 * Sends a follow-up to an existing question, identified by the askQuestionId extra. The user types
 * into a text box with a live remaining-characters counter, then taps the title-bar menu text to
 * submit. The request reports back through this activity's MyStringCallback methods: onBefore and
 * onAfter open and close a loading dialog. A successful reply closes the screen and posts
 * UpMyAskQuestionListEvent on the default EventBus. mIsDestroyed and the null checks on the dialog
 * keep late callbacks from showing it after onDestroy.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class AskQuestionAgain extends BaseActivity implements MyStringCallback {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.edt_ask_content)
    EditText edtAskContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    /**
     * Created in initView and released in onDestroy, so it is null before the first and after the
     * second.
     */
    private Dialog loadingDialog;
    /**
     * Starts empty, then is replaced from the intent; getStringExtra returns null when the extra
     * is absent.
     */
    private String askQuestionId = "";
    /**
     * Set in onDestroy so that showLoadingDialog no longer shows the dialog once the activity is
     * gone.
     */
    private boolean mIsDestroyed=false;

    public static void start(Context context, String askQuestionId) {
        Intent intent = new Intent(context, AskQuestionAgain.class);
        intent.putExtra("askQuestionId", askQuestionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            askQuestionId = getIntent().getStringExtra("askQuestionId");
        }
        setContentView(R.layout.activity_ask_question_again);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "正在提交...");
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("追问");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        mybarTvMenu.setText("提交");
    }

    @Override
    protected void initListener() {
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // show how many of the 1000 characters are left
                int clength = 1000 - charSequence.length();
                // Example: 12 typed characters give 988. The value is not clamped, so 1005
                // characters would show -5.
                tvLength.setText(" 剩余" + clength + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                String content = edtAskContent.getText().toString();
                // Empty input is ignored without feedback; text made only of spaces still passes,
                // because only the empty string is checked.
                if (content != null && !"".equals(content)) {
                    // The activity is both the context and the callback, so the onBefore,
                    // onSuccess, onError and onAfter methods below handle this request.
                    NetworkRequestAPI.askQuestionAgain(this, askQuestionId, content, this);
                }
                break;
        }
    }

    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        // The tag "askQuestionAgin" is passed to the shared JSON check exactly as written.
        boolean isSuccess = JsonUtils.jsonResultSuccess(this, s, "askQuestionAgin");
        if (isSuccess){
            // On success the screen closes and the event is posted so subscribers learn a
            // follow-up was added; a failed check leaves the screen open.
            finish();
            ActivityManager.getInstance().killActivity(this);
            EventBus.getDefault().post(new UpMyAskQuestionListEvent());
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Errors are shown as a short toast, and the screen stays open with the typed text kept
        // for another try.
        showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoadingDialog();
    }


    public void showLoadingDialog() {
        // Dismissing first means a dialog that is already showing is dismissed before show is
        // called again.
        closeLoadingDialog();
        // After onDestroy the flag is true and the dialog is null, so this call does nothing.
        if (!mIsDestroyed&&loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }


    @Override
    protected void onDestroy() {
        // Marks the activity destroyed, dismisses any visible dialog and drops the reference, so
        // late callbacks find null and skip the dialog.
        super.onDestroy();
        mIsDestroyed=true;
        closeLoadingDialog();
        loadingDialog=null;
    }
}
