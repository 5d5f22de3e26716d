/*
 * Shows a CFA question's asks, lets the user post a new one, and lets the user like or unlike
 * public ones. The question's qUuid comes from the launching intent and is used for both posting
 * and fetching. Every successful post or like triggers a full refetch. showMyQuestion then
 * rebuilds both row lists from scratch and refreshes both adapters: my asks become typed rows, and
 * public asks become one row per entry.
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.cfa.adapter.CfaAskGreatQuestionMultipleItemAdapter;
import com.hj.jinkao.cfafrm.cfa.adapter.CfaAskQuestionMultipleItemAdapter;
import com.hj.jinkao.cfafrm.cfa.bean.CfaAskGreatQuestionMultipleItem;
import com.hj.jinkao.cfafrm.cfa.bean.CfaAskQuestionMultipleItem;
import com.hj.jinkao.cfafrm.cfa.bean.CfaAskQuestionRequestBean;
import com.hj.jinkao.cfafrm.cfa.bean.CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean;
import com.hj.jinkao.cfafrm.cfa.contract.CfaAskQuestionContract;
import com.hj.jinkao.cfafrm.cfa.presenter.CfaAskQuestionPresenter;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks on a CFA question (the ask screen's layout): 提交 sends the text as a public ask; below are
 * my asks and the other users' public asks, whose like icon likes or unlikes them.
 */
public class CfaAskActivity extends BaseActivity implements CfaAskQuestionContract.View {
    private CfaAskQuestionPresenter mPresenter;
    /**
     * The backing list for mMineAdapter. It is cleared and refilled in place, so the adapter keeps
     * the same list instance.
     */
    private final List<CfaAskQuestionMultipleItem> mMine = new ArrayList<>();
    private final List<CfaAskGreatQuestionMultipleItem> mGreat = new ArrayList<>();
    private CfaAskQuestionMultipleItemAdapter mMineAdapter;
    private CfaAskGreatQuestionMultipleItemAdapter mGreatAdapter;
    private String mQuuid;

    /**
     * Puts the four ids into the intent. courseId, examId and chapterId are read back from
     * getIntent only when an ask is sent.
     */
    public static void start(Context context, String qUuid, String courseId, String examId, String chapterId) {
        Intent intent = new Intent(context, CfaAskActivity.class);
        intent.putExtra("qUuid", qUuid);
        intent.putExtra("courseId", courseId);
        intent.putExtra("examId", examId);
        intent.putExtra("chapterId", chapterId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQuuid = getIntent().getStringExtra("qUuid");
        setContentView(R.layout.activity_ask_question);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("请稍候...");
        final EditText edit = (EditText) findViewById(R.id.edt_ask_content);
        MytitleBar bar = (MytitleBar) findViewById(R.id.mybar);
        bar.setTitleText("提问");
        bar.setRightText("提交");
        bar.isShowRightText(true);
        bar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View view) {
                // Blank or whitespace-only text is rejected before any request is made. The
                // untrimmed text is what gets sent.
                if (edit.getText().toString().trim().isEmpty()) {
                    showMessage("请输入问题");
                    return;
                }
                Intent i = getIntent();
                // isPublic is always "1" here, so every ask sent from this screen is public.
                mPresenter.saveCfaUserAsk(edit.getText().toString(), i.getStringExtra("courseId"), i.getStringExtra("examId"),
                        i.getStringExtra("chapterId"), "1", mQuuid);
                // The input box is cleared as soon as the request is made, whatever the request's
                // outcome.
                edit.setText("");
            }

            @Override
            public void onClose(View view) {
                finish();
            }
        });
        mMineAdapter = new CfaAskQuestionMultipleItemAdapter(mMine);
        mGreatAdapter = new CfaAskGreatQuestionMultipleItemAdapter(mGreat);
        // Positions index mGreat directly; they line up because that list is the adapter's data.
        // Only the like icon reacts. An entry already liked ("1") sends "0" to unlike, and any
        // other value sends "1". The entry's own isPublic and qUuid are sent with it.
        mGreatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserAskDetailBean d = mGreat.get(position).getAskQuestionDetailResultBean();
            if (view.getId() == R.id.iv_is_great) {
                mPresenter.doOrCancleGreat("1".equals(d.getIsDoGreat()) ? "0" : "1", d.getIsPublic(), d.getqUuid());
            }
        });
        list(R.id.rv_my_ask).setAdapter(mMineAdapter);
        list(R.id.rv_great_ask).setAdapter(mGreatAdapter);
        // The presenter is created after both adapters exist, because its fetch's reply ends in
        // notifyDataSetChanged on both.
        mPresenter = new CfaAskQuestionPresenter(this, this);
        mPresenter.getUserAskByQuuid(mQuuid);
    }

    /**
     * Gives each list a vertical LinearLayoutManager before its adapter is set.
     */
    private RecyclerView list(int id) {
        RecyclerView rv = (RecyclerView) findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        return rv;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showShort(this, str);
    }

    /** Each ask becomes rows: its text (0), one per picture (1), and its reply's time (2) when answered. */
    @Override
    public void showMyQuestion(List<CfaAskQuestionRequestBean.ResultBean> ans, List<CfaAskQuestionRequestBean.GreatUserAskBean> greatUserAsks) {
        // A null list from the reply counts as empty. Example: one ask with two pictures and a
        // reply yields rows 0, 1, 1, 2; an ask with no pictures and no reply yields only row 0.
        mMine.clear();
        for (CfaAskQuestionRequestBean.ResultBean r : ans == null ? new ArrayList<CfaAskQuestionRequestBean.ResultBean>() : ans) {
            mMine.add(new CfaAskQuestionMultipleItem(0, r, null));
            for (CfaAskQuestionRequestBean.ResultBean.ImgsBean img : r.getImgs() == null ? new ArrayList<CfaAskQuestionRequestBean.ResultBean.ImgsBean>() : r.getImgs()) {
                mMine.add(new CfaAskQuestionMultipleItem(1, r, img));
            }
            if (r.getReply() != null && !r.getReply().isEmpty()) {
                mMine.add(new CfaAskQuestionMultipleItem(2, r, null));
            }
        }
        mGreat.clear();
        for (CfaAskQuestionRequestBean.GreatUserAskBean g : greatUserAsks == null ? new ArrayList<CfaAskQuestionRequestBean.GreatUserAskBean>() : greatUserAsks) {
            List<UserAskDetailBean> details = g.getUserAskDetail();
            // Example: a public ask with three entries yields three type-0 rows flagged "0", "0",
            // "1". A null detail list adds no rows.
            for (int i = 0; details != null && i < details.size(); i++) {
                mGreat.add(new CfaAskGreatQuestionMultipleItem(0, details.get(i), null, i == details.size() - 1 ? "1" : "0"));
            }
        }
        mMineAdapter.notifyDataSetChanged();
        mGreatAdapter.notifyDataSetChanged();
    }

    @Override
    public void doOrCancelSussess() {
        // The new like state is shown only by refetching the whole list for this question.
        mPresenter.getUserAskByQuuid(mQuuid);
    }

    @Override
    public void askQuestionSuseess(String qUuid) {
        // Refetches with the qUuid passed back by the presenter, which is the one this screen
        // sent.
        mPresenter.getUserAskByQuuid(qUuid);
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
