/*
 * Lists the questions the user asked and reloads them on demand. initView wires the adapter to
 * askList, starts getMyAskQuestion and registers with EventBus. Each UpMyAskQuestionListEvent
 * starts the same request again. onSuccess parses the reply and replaces the list contents, and
 * the loading dialog is shown from onBefore to onAfter for each request. The EventBus registration
 * made in initView is undone in onDestroy.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.my.adapter.MyAskQuestionAdapter;
import com.hj.jinkao.cfafrm.my.bean.MyAskQuestionBean;
import com.hj.jinkao.cfafrm.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions the user asked (request 1608). A row opens the follow-up screen; the list reloads
 * on UpMyAskQuestionListEvent.
 */
public class MyAskQuestion extends BaseActivity implements MyStringCallback {
    private RecyclerView rvAsk;
    /**
     * This is the adapter's backing list, so onSuccess changes it in place.
     */
    private final List<MyAskQuestionBean.ResultBean> askList = new ArrayList<>();
    private MyAskQuestionAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAskQuestion.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ask_question);
    }

    @Override
    protected void findView() {
        rvAsk = findViewById(R.id.rv_my_ask_question);
    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        adapter = new MyAskQuestionAdapter(R.layout.item_my_ask_question, askList);
        rvAsk.setLayoutManager(new LinearLayoutManager(this));
        rvAsk.setAdapter(adapter);
        NetworkRequestAPI.getMyAskQuestion(this, this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        rvAsk.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                // The tapped row's askid is handed to the follow-up screen.
                AskQuestionAgain.start(MyAskQuestion.this, askList.get(position).getAskid());
            }
        });
    }

    /**
     * Runs on the main thread whichever thread posted the event, and each event triggers a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpMyAskQuestionListEvent event) {
        NetworkRequestAPI.getMyAskQuestion(this, this);
    }

    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        MyAskQuestionBean bean = JsonUtils.GsonToBean(response, MyAskQuestionBean.class);
        // A reply that cannot be parsed is reported with a toast and leaves the current list
        // unchanged.
        if (bean == null) {
            showToast("解析错误");
            return;
        }
        String state = StateCodeUitls.getEorrInfoByStateCode(requestID, bean.getStateCode(), this);
        if ("success".equals(state)) {
            // Clearing first makes a reload replace the rows rather than append them; a null
            // result leaves the list empty.
            askList.clear();
            if (bean.getResult() != null) {
                askList.addAll(bean.getResult());
            }
            if (askList.isEmpty()) {
                // The empty view is only set here, once a successful reload produces no rows.
                adapter.setEmptyView(new EmptyView(this, true));
            }
            adapter.notifyDataSetChanged();
        } else if ("9".equals(state)) {
            // State "9" shows the logged-out dialog with the server's message.
            CommonDialogUtils.CreateLoginOutDialog(this, bean.getMessage());
        } else {
            showToast(bean.getMessage());
        }
    }

    @Override
    public void onError(int requestID, String message) {
        showToast(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so a closed screen receives no more
        // reload events.
        EventBus.getDefault().unregister(this);
    }
}
