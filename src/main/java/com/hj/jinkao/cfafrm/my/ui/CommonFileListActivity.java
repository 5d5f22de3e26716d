/*
 * Shows a list of study files fetched from the server, opens a tapped entry in ReadFileActivity,
 * and offers a button that hands off to MeiQiaUtils. initView creates the loading dialog, sends
 * the list request with this activity as the MyStringCallback, and attaches an adapter that wraps
 * commonFileList. The callbacks then show the dialog in onBefore, append parsed results to that
 * same list in onSuccess, and dismiss the dialog in onAfter. mIsDestroyed and loadingDialog are
 * shared between those callbacks and onDestroy, so a response that arrives late cannot show the
 * dialog on a finished activity.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.reisttantion.adapter.CommonFileAdapter;
import com.hj.jinkao.cfafrm.reisttantion.bean.CommonFileBean;
import com.hj.jinkao.cfafrm.reisttantion.ui.ReadFileActivity;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.MeiQiaUtils;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonFileListActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.rv_common_file_list)
    RecyclerView rvCommonFileList;
    @BindView(R.id.tv_get_more)
    TextView tvGetMore;

    /**
     * Set only in onDestroy; showLoadingDialog checks it before calling show.
     */
    private boolean mIsDestroyed = false;
    private Dialog loadingDialog;

    private CommonFileAdapter commonFileAdapter;
    /**
     * The adapter is built on this exact list instance, so appending to it and calling
     * notifyDataSetChanged is enough to show new rows. It is never replaced.
     */
    private List<CommonFileBean.ResultBean> commonFileList = new ArrayList<>();

    /**
     * Starts the screen with no extras; no arguments are read on creation.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommonFileListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout here. View setup, the request and the listeners are done in
        // findView, initView and initListener.
        setContentView(R.layout.activity_common_file_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Creates one dialog that is reused across requests; it is shown and dismissed, never
        // rebuilt.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");

        // The request is sent before the adapter exists. The adapter must be in place by the time
        // onSuccess runs, because onSuccess calls notifyDataSetChanged on it.
        NetworkRequestAPI.getCommonFileList(this, "10", this);
        commonFileAdapter = new CommonFileAdapter(R.layout.item_common_file, commonFileList);
        rvCommonFileList.setLayoutManager(new LinearLayoutManager(this));
        rvCommonFileList.setAdapter(commonFileAdapter);
    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                CommonFileListActivity.this.finish();
                // After finishing, the activity also removes itself from the shared
                // ActivityManager stack.
                ActivityManager.getInstance().killActivity(CommonFileListActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });

        rvCommonFileList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(CommonFileListActivity.this, "click_read_study_data");
                // The tap position indexes commonFileList directly. This matches the rows because
                // the adapter displays that same list.
                ReadFileActivity.start(CommonFileListActivity.this, commonFileList.get(position).getTitle(), commonFileList.get(position).getUrl());
            }
        });

        tvGetMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event through MobclickAgent before opening the MeiQiaUtils
                // screen.
                MobclickAgent.onEvent(CommonFileListActivity.this, "startQQ");
                //获取资料
                MeiQiaUtils.startMeiQia(CommonFileListActivity.this, "学习资料页");
            }
        });
    }

    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Responses are routed by request id; an id matching neither case is ignored.
        switch (requestID) {
            case 1162:
                CommonFileBean commonFileBean = JsonUtils.GsonToBean(response, CommonFileBean.class);
                if (commonFileBean != null) {
                    String stateCode = commonFileBean.getStateCode();
                    final String message = commonFileBean.getMessage();
                    // The state code is mapped by StateCodeUitls. A mapping of "success" appends
                    // the rows, "9" opens the login-out dialog with the server message, and any
                    // other value shows the message in a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, CommonFileListActivity.this))) {
                        if (commonFileBean.getResult() != null) {
                            // Rows are appended and the list is never cleared, so each successful
                            // response adds its entries after the existing ones.
                            commonFileList.addAll(commonFileBean.getResult());
                            commonFileAdapter.notifyDataSetChanged();
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, CommonFileListActivity.this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(CommonFileListActivity.this, message);
                    }
                } else {
                    // GsonToBean returned null, so a parse-error toast is shown instead of
                    // changing the list.
                    ToastUtils.showShort(CommonFileListActivity.this, "解析错误");
                }
                break;

            case 1063:
                // This response is read as a raw JSONObject. If a key is missing, getString throws
                // JSONException, which is only printed, so the user sees nothing.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        final String message = jsonObject.getString("message");
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, CommonFileListActivity.this))) {
                            String result = jsonObject.getString("result");
                            // The server's result string is passed to starQQ and used as the uin
                            // value in a web address.
                            starQQ(result);
                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, CommonFileListActivity.this))) {
                            CommonDialogUtils.CreateLoginOutDialog(this, message);
                        } else {
                            ToastUtils.showShort(CommonFileListActivity.this, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Network failures only show the message; the list stays as it is.
        ToastUtils.showShort(CommonFileListActivity.this, message);
    }

    @Override
    public void onAfter(int requestID) {
        // Pairs with onBefore, so the dialog is dismissed whether the request succeeded or failed.
        closeLoadingDialog();
    }

    public void showLoadingDialog() {
        // Dismisses any visible instance first, so repeated onBefore calls leave at most one
        // dialog showing.
        closeLoadingDialog();
        // The flag and the null check both matter, because a callback can arrive after onDestroy
        // has dismissed the dialog and dropped its reference.
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the flag, dismisses the dialog and then drops the reference, so any callback that
        // runs afterwards does nothing.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    private void starQQ(String qq) {
        // Builds a web address from a fixed prefix with qq inserted as the uin query parameter.
        String url = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Hands the address to whatever app handles ACTION_VIEW. If none exists, startActivity
        // throws ActivityNotFoundException.
        startActivity(intent);
    }

}
