/*
 * Lets the user ask about one question and lists the asks around it. The ids from the launching
 * intent are kept in fields and reused for every request. initView builds two lists, the user's
 * own asks and other users' asks, each backed by a flat list of rows and its own adapter. It then
 * creates the presenter and loads both lists. Submitting an ask or toggling a like reloads
 * everything from the server, and showMyAskQuestion rebuilds both row lists from scratch.
 * mOtherAskIds runs parallel to mOthers, so a clicked row can be mapped back to its ask id.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.questions.adapter.AskQuestionAdapter;
import com.hj.jinkao.cfafrm.questions.bean.AskGreatQuestionMultipleItem;
import com.hj.jinkao.cfafrm.questions.bean.AskQuestionMultipleItem;
import com.hj.jinkao.cfafrm.questions.bean.AskQuestionRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.AskQuestionContract;
import com.hj.jinkao.cfafrm.questions.presenter.AskQuestionPresenter;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问: ask about one question (at most 500 characters), see my asks with the teachers' replies and
 * the other users' asks, and like or unlike those.
 */
public class AskQuestionActivity extends BaseActivity implements AskQuestionContract.View {

    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.rv_my_ask)
    RecyclerView rvMyAsk;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.edt_ask_content)
    EditText edtAskContent;
    @BindView(R.id.tv_my_askquestion)
    TextView tvMyAskquestion;
    @BindView(R.id.tv_my_great_question)
    TextView tvMyGreatQuestion;
    @BindView(R.id.rv_great_ask)
    RecyclerView rvGreatAsk;
    @BindView(R.id.activity_ask_question)
    LinearLayout activityAskQuestion;

    /**
     * Drives the remaining-characters counter, which stops at 0 once the text reaches this length.
     */
    private static final int MAX_LENGTH = 500;
    private AskQuestionContract.Presenter mPresenter;
    private String mQuestionId;
    private String mCourseId;
    private String mSubjectId;
    private String mChapterId;
    private String mExampaperId;
    /**
     * Flat row lists: each ask is one START row followed by one IMG row per image, so a row
     * position is not an ask index.
     */
    private final List<MultiItemEntity> mMine = new ArrayList<>();
    private final List<MultiItemEntity> mOthers = new ArrayList<>();
    /** The askid of each row of mOthers. */
    private final List<String> mOtherAskIds = new ArrayList<>();
    private AskQuestionAdapter mMineAdapter;
    private AskQuestionAdapter mOthersAdapter;

    public static void start(Context context, String questionId, String courseId, String subjectId, String chapterId, String exampaperId) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any of these extras may be null; they are passed on to the presenter unchanged.
        mQuestionId = getIntent().getStringExtra("questionId");
        mCourseId = getIntent().getStringExtra("courseId");
        mSubjectId = getIntent().getStringExtra("subjectId");
        mChapterId = getIntent().getStringExtra("chapterId");
        mExampaperId = getIntent().getStringExtra("exampaperId");
        setContentView(R.layout.activity_ask_question);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        mybarTvTitle.setText("提问");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("提交");
        mybarTvMenu.setVisibility(View.VISIBLE);
        rvMyAsk.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for both lists, so each list does not scroll on its own.
        rvMyAsk.setNestedScrollingEnabled(false);
        mMineAdapter = new AskQuestionAdapter(mMine);
        rvMyAsk.setAdapter(mMineAdapter);
        rvGreatAsk.setLayoutManager(new LinearLayoutManager(this));
        rvGreatAsk.setNestedScrollingEnabled(false);
        mOthersAdapter = new AskQuestionAdapter(mOthers);
        rvGreatAsk.setAdapter(mOthersAdapter);
        // The new object is not kept here; the next line relies on mPresenter having been set
        // through setPresenter while this constructor runs.
        new AskQuestionPresenter(this, this);
        mPresenter.getMyAskQuesitonByQuestionId(mQuestionId);
    }

    @Override
    protected void initListener() {
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters: with 480 typed it shows 剩余20字, and past 500 it stays at 0.
                tvLength.setText("剩余" + Math.max(0, MAX_LENGTH - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A click on any child view in a row of the others' list toggles the like on that row's
        // ask.
        rvGreatAsk.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because showMyAskQuestion adds only AskGreatQuestionMultipleItem
                // rows to mOthers. An IMG row carries its detail too, so its like state is read
                // the same way.
                AskGreatQuestionMultipleItem item = (AskGreatQuestionMultipleItem) mOthers.get(position);
                boolean liked = "1".equals(item.getAskQuestionDetailResultBean().getIsDoGreat());
                // A liked row ("1") sends "0" to undo the like, and anything else sends "1". The
                // ask id comes from the parallel list, so any row of a thread, text or image,
                // targets that thread's ask.
                mPresenter.doOrCancleGreat(mQuestionId, mOtherAskIds.get(position), liked ? "0" : "1");
            }
        });
    }

    @OnClick({R.id.mybar_tv_menu, R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_tv_menu:
                // The content is trimmed before sending, and empty strings fill the first and
                // sixth arguments.
                mPresenter.askQuestion("", mCourseId, mSubjectId, mChapterId, mExampaperId, "", mQuestionId,
                        edtAskContent.getText().toString().trim());
                break;
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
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
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showMyAskQuestion(List<AskQuestionRequestBean.ResultBean> result, List<AskQuestionRequestBean.GreatUserAskBean> greatList) {
        // Both lists are cleared before they are refilled, so each reload replaces the rows rather
        // than appending to them.
        mMine.clear();
        if (result != null) {
            for (AskQuestionRequestBean.ResultBean ask : result) {
                mMine.add(new AskQuestionMultipleItem(AskQuestionMultipleItem.START, ask, null));
                if (ask.getImgs() != null) {
                    for (AskQuestionRequestBean.ResultBean.ImgsBean img : ask.getImgs()) {
                        mMine.add(new AskQuestionMultipleItem(AskQuestionMultipleItem.IMG, ask, img));
                    }
                }
            }
        }
        mOthers.clear();
        mOtherAskIds.clear();
        if (greatList != null) {
            for (AskQuestionRequestBean.GreatUserAskBean thread : greatList) {
                List<AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean> details = thread.getUserAskDetail();
                for (int i = 0; details != null && i < details.size(); i++) {
                    // last marks the final detail of each thread as "1", and that detail's image
                    // rows repeat the mark.
                    String last = i == details.size() - 1 ? "1" : "0";
                    AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean d = details.get(i);
                    mOthers.add(new AskGreatQuestionMultipleItem(AskGreatQuestionMultipleItem.START, d, null, last));
                    // An ask id is added for every row added to mOthers, text and image alike,
                    // which keeps the two lists the same length.
                    mOtherAskIds.add(thread.getAskid());
                    if (d.getImgs() != null) {
                        for (AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean img : d.getImgs()) {
                            mOthers.add(new AskGreatQuestionMultipleItem(AskGreatQuestionMultipleItem.IMG, d, img, last));
                            mOtherAskIds.add(thread.getAskid());
                        }
                    }
                }
            }
        }
        // Each heading shows only when its list has rows.
        tvMyAskquestion.setVisibility(mMine.isEmpty() ? View.GONE : View.VISIBLE);
        tvMyGreatQuestion.setVisibility(mOthers.isEmpty() ? View.GONE : View.VISIBLE);
        mMineAdapter.notifyDataSetChanged();
        mOthersAdapter.notifyDataSetChanged();
    }

    @Override
    public void askQuestionSuccess(String createTime) {
        // Clearing the box also resets the counter to 剩余500字 through the watcher; both lists are
        // then reloaded to include the new ask.
        edtAskContent.setText("");
        mPresenter.getMyAskQuesitonByQuestionId(mQuestionId);
    }

    @Override
    public void doOrCancelSussess() {
        // The like state is not changed locally; the reload brings back the server's values.
        mPresenter.getMyAskQuesitonByQuestionId(mQuestionId);
    }

    @Override
    public void setPresenter(AskQuestionContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
