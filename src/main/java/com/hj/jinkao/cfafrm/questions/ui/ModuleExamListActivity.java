/*
 * Lists a subject's chapters through ModuleExamListPresenter, which replies through
 * showModuleExamListData for the rows and showLastChapter for the header. The same request runs on
 * first show, on pull to refresh and on every return to the screen. A row, or the header, opens
 * ModuleExamActivity in answer mode on that chapter from page 0. The swipe spinner is started by
 * hand before the first load and stopped by either a data reply or an error message.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.questions.adapter.ModuleExamAdapter;
import com.hj.jinkao.cfafrm.questions.bean.ModuleExamResultBean;
import com.hj.jinkao.cfafrm.questions.contract.ModuleExamListContract;
import com.hj.jinkao.cfafrm.questions.presenter.ModuleExamListPresenter;
import com.hj.jinkao.cfafrm.utils.MyRecylerViewDecoration;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习: a subject's chapters with the user's progress (1030, all in one reply), pull to refresh,
 * and above them the chapter practised last. A row opens the chapter's exercise.
 */
public class ModuleExamListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ModuleExamListContract.View {

    private RecyclerView rvModuleExam;
    private SwipeRefreshLayout srlModuleExam;
    /**
     * Header view added once in initView. It stays hidden until showLastChapter has a chapter to
     * show.
     */
    private TextView tvLast;
    private String mSubjectCode;
    private String mSubjectId;
    private String mSubjectName;
    /** When true the chapter practised last is offered above the list. */
    private boolean mShowLast;
    /**
     * null until showLastChapter runs. The header that opens it is hidden while it is null.
     */
    private ModuleExamResultBean mLastExam;
    private final List<ModuleExamResultBean> mList = new ArrayList<>();
    private ModuleExamAdapter moduleExamAdapter;
    private ModuleExamListPresenter moduleExamListPresenter;

    public static void start(Context context, String subjectCode, String subjectId, boolean showLast, String subjectName) {
        Intent intent = new Intent(context, ModuleExamListActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        // The key "subjectID" must match the one read in onCreate.
        intent.putExtra("subjectID", subjectId);
        intent.putExtra("showLast", showLast);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubjectCode = getIntent().getStringExtra("subjectCode");
        mSubjectId = getIntent().getStringExtra("subjectID");
        mShowLast = getIntent().getBooleanExtra("showLast", false);
        mSubjectName = getIntent().getStringExtra("subjectName");
        setContentView(R.layout.activity_collection_exam_list);
    }

    @Override
    protected void findView() {
        // The view ids come from the collection-list layout that this screen reuses.
        rvModuleExam = (RecyclerView) findViewById(R.id.rv_collection_exam);
        srlModuleExam = (SwipeRefreshLayout) findViewById(R.id.srl_collection_exam);
        ((TextView) findViewById(R.id.mybar_tv_title)).setText("章节练习");
        View back = findViewById(R.id.mybar_iv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(ModuleExamListActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        moduleExamAdapter = new ModuleExamAdapter(R.layout.item_module_exam, mList);
        // setHeaderAndEmpty(true) keeps the last-chapter header visible even when the empty view
        // is shown.
        tvLast = (TextView) View.inflate(this, R.layout.head_module_exam, null);
        tvLast.setVisibility(View.GONE);
        moduleExamAdapter.addHeaderView(tvLast);
        moduleExamAdapter.setHeaderAndEmpty(true);
        rvModuleExam.setLayoutManager(new LinearLayoutManager(this));
        rvModuleExam.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvModuleExam.setAdapter(moduleExamAdapter);
        srlModuleExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        moduleExamListPresenter = new ModuleExamListPresenter(this, this);
        // The first load does not come from a pull gesture, so the spinner is turned on here. It
        // is turned off by showModuleExamListData or showMessage.
        srlModuleExam.setRefreshing(true);
        moduleExamListPresenter.getModuleExamList("1", mSubjectId, "");
    }

    @Override
    protected void initListener() {
        srlModuleExam.setOnRefreshListener(this);
        rvModuleExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                open(mList.get(position));
            }
        });
        tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only while the header is visible, which requires mLastExam to be
                // non-null.
                open(mLastExam);
            }
        });
    }

    private void open(ModuleExamResultBean chapter) {
        // The empty paper id and name make ModuleExamActivity load by chapter id, with the chapter
        // name alone as its title.
        ModuleExamActivity.start(this, chapter.getChapterId(), 0, chapter.getChapterName(), false, "moduleExam", "", "", mSubjectId, mSubjectName);
    }

    /** Back from an exercise: reloads, so the chapters' progress and the last chapter are current. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from an exercise repeats the same request as a pull to refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        moduleExamListPresenter.getModuleExamList("1", mSubjectId, "");
    }

    @Override
    public void showModuleExamListData(List<ModuleExamResultBean> result, int recordCount) {
        mList.clear();
        if (result != null) {
            mList.addAll(result);
        }
        if (mList.isEmpty()) {
            // The adapter shows the empty view only while there are no rows. The header stays
            // above it.
            moduleExamAdapter.setEmptyView(new EmptyView(this, true));
        }
        moduleExamAdapter.notifyDataSetChanged();
        srlModuleExam.setRefreshing(false);
    }

    @Override
    public void showLastChapter(ModuleExamResultBean lastExam, String type) {
        mLastExam = lastExam;
        // The header is shown only when this screen was opened with showLast and a last chapter
        // exists. Its text changes only for a non-null chapter.
        tvLast.setVisibility(mShowLast && lastExam != null ? View.VISIBLE : View.GONE);
        if (lastExam != null) {
            tvLast.setText("上次练习：" + lastExam.getChapterName());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
        // An error also stops the spinner, so a failed load or refresh does not keep spinning.
        srlModuleExam.setRefreshing(false);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void setPresenter(ModuleExamListContract.Presenter presenter) {

    }
}
