/*
 * Keeps the one note a user writes on an exam question. The screen reads its question, exam,
 * subject and class hour from string extras and asks the presenter for existing notes. It is
 * filled when an EditeCfaMark event delivers the note. The kept mMark decides which id a save
 * sends and supplies the id for delete. The presenter answers through the contract's View methods,
 * after which the screen posts a CfaMarkEvent and finishes.
 */
package com.hj.jinkao.cfafrm.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.cfa.bean.CfaQuestionMarkRequestBean;
import com.hj.jinkao.cfafrm.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfafrm.cfa.contract.CfaQuestionMarkContract;
import com.hj.jinkao.cfafrm.cfa.event.CfaMarkEvent;
import com.hj.jinkao.cfafrm.cfa.event.EditeCfaMark;
import com.hj.jinkao.cfafrm.cfa.presenter.CfaQuestionMarkPresenter;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The note on a CFA question (the note screen's layout): the user's note arrives as EditeCfaMark
 * and fills the box; 保存 adds or replaces it, 删除 deletes it; either tells the exam through
 * CfaMarkEvent and closes.
 */
public class CfaMarkActivity extends BaseActivity implements CfaQuestionMarkContract.View {
    private CfaQuestionMarkPresenter mPresenter;
    /**
     * The note last delivered by EditeCfaMark; null until one arrives or when the question has
     * none. Its id is what save and delete send.
     */
    private ExamQuestionBean.QuestionMark mMark;
    private EditText mEdit;

    /**
     * The four extras are read back by key in initView; examId must hold a decimal integer because
     * it is parsed there.
     */
    public static void start(Context context, String questionId, String examId, String subjectId, String classHour) {
        Intent intent = new Intent(context, CfaMarkActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("examId", examId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("classHour", classHour);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
    }

    @Override
    protected void findView() {
        mEdit = (EditText) findViewById(R.id.edt_note_content);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so EditeCfaMark notes are received only
        // while the screen exists.
        EventBus.getDefault().register(this);
        initLoadingDialog("请稍候...");
        MytitleBar bar = (MytitleBar) findViewById(R.id.mybar);
        bar.setTitleText("笔记");
        bar.setRightText("保存");
        bar.isShowRightText(true);
        bar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View view) {
                Intent i = getIntent();
                // The text is sent as typed, even when empty. With no delivered note the id is an
                // empty string, otherwise the note's own id, so one call serves both adding and
                // replacing.
                mPresenter.saveOrUpNote(mEdit.getText().toString(), i.getStringExtra("questionId"), i.getStringExtra("subjectId"),
                        i.getStringExtra("classHour"), mMark == null ? "" : mMark.getId(), i.getStringExtra("examId"));
            }

            @Override
            public void onClose(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_edit).setVisibility(View.GONE);
        mPresenter = new CfaQuestionMarkPresenter(this, this);
        // Integer.parseInt turns examId into a number, so a missing or non-numeric extra throws at
        // this point.
        mPresenter.getMyNotesBySubjectId(Integer.parseInt(getIntent().getStringExtra("examId")), getIntent().getStringExtra("questionId"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_delete).setOnClickListener(v -> mPresenter.deleteNote(mMark.getId()));
    }

    /** The user's note on this question (none: null mark). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditeCfaMark event) {
        mMark = event.getQuestionMark();
        // The block showing the saved note is hidden when there is none. The text fields are
        // filled only when a note exists, so otherwise the edit box keeps what it had.
        findViewById(R.id.rl_content).setVisibility(mMark == null ? View.GONE : View.VISIBLE);
        if (mMark != null) {
            mEdit.setText(mMark.getMark());
            ((TextView) findViewById(R.id.tv_content)).setText(mMark.getMark());
            ((TextView) findViewById(R.id.tv_time)).setText(mMark.getUpdatetime());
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
    public void showMessage(String str) {
        ToastUtils.showShort(this, str);
    }

    @Override
    public void saveOrUpSuccess(CfaQuestionMarkRequestBean.ResultBean bean) {
        // An empty first argument with the saved result marks a save; deleteSuccess posts the
        // removed note's id with a null result instead.
        EventBus.getDefault().post(new CfaMarkEvent("", bean));
        finish();
    }

    @Override
    public void deleteSuccess() {
        EventBus.getDefault().post(new CfaMarkEvent(mMark.getId(), null));
        finish();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
