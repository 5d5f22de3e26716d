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
import com.hj.jinkao.cfafrm.questions.adapter.EorrExamAdapter;
import com.hj.jinkao.cfafrm.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.EorrExamListContract;
import com.hj.jinkao.cfafrm.questions.presenter.EorrExamPresenter;
import com.hj.jinkao.cfafrm.utils.MyRecylerViewDecoration;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本: the chapters and papers holding questions the user last answered wrong, paged (1036) with
 * pull to refresh, in the collection list's layout. A row reopens those questions.
 */
public class EorrExamListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, EorrExamListContract.View {

    private RecyclerView rvEorrExam;
    private SwipeRefreshLayout srlEorrExam;
    private String mSubjectCode;
    private String mSubjectID;
    private String mSubjectName;
    private final List<EorrExamListRequestBean.EorrExamResultBean> mList = new ArrayList<>();
    private EorrExamAdapter eorrExamAdapter;
    /** Next page to request; it advances with every shown response. */
    private int mPageNum = 1;
    private int mCurrentCounter = 0;
    private int mTotal = 0;
    /** True while page 1 loads: load-more waits meanwhile. */
    private boolean isRefresh = false;
    private EorrExamPresenter eorrExamPresenter;

    public static void start(Context context, String subjectCode, String subjectID, String subjectName) {
        Intent intent = new Intent(context, EorrExamListActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubjectCode = getIntent().getStringExtra("subjectCode");
        mSubjectID = getIntent().getStringExtra("subjectID");
        mSubjectName = getIntent().getStringExtra("subjectName");
        setContentView(R.layout.activity_collection_exam_list);
    }

    @Override
    protected void findView() {
        rvEorrExam = (RecyclerView) findViewById(R.id.rv_collection_exam);
        srlEorrExam = (SwipeRefreshLayout) findViewById(R.id.srl_collection_exam);
        ((TextView) findViewById(R.id.mybar_tv_title)).setText("错题本");
        View back = findViewById(R.id.mybar_iv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(EorrExamListActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        eorrExamAdapter = new EorrExamAdapter(R.layout.item_eorr_exam, mList);
        rvEorrExam.setLayoutManager(new LinearLayoutManager(this));
        rvEorrExam.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvEorrExam.setAdapter(eorrExamAdapter);
        srlEorrExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        eorrExamPresenter = new EorrExamPresenter(this, this);
        isRefresh = true;
        srlEorrExam.setRefreshing(true);
        eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, mPageNum + "");
    }

    @Override
    protected void initListener() {
        srlEorrExam.setOnRefreshListener(this);
        rvEorrExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EorrExamListRequestBean.EorrExamResultBean item = mList.get(position);
                // A row is a chapter when it has a chapter id, else a paper.
                if (item.getChapterId() != null && !"".equals(item.getChapterId())) {
                    ModuleExamActivity.start(EorrExamListActivity.this, item.getChapterId(), 0, item.getName(), true, "eorrExam", "", "", mSubjectID, mSubjectName);
                } else {
                    ModuleExamActivity.start(EorrExamListActivity.this, "", 0, "", true, "eorrExam", item.getExampaperId(), item.getName(), mSubjectID, mSubjectName);
                }
            }
        });
        eorrExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isRefresh) {
                    return;
                }
                if (mCurrentCounter >= mTotal) {
                    eorrExamAdapter.loadMoreEnd();
                } else {
                    eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, mPageNum + "");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        mList.clear();
        eorrExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        mCurrentCounter = 0;
        isRefresh = true;
        eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, mPageNum + "");
    }

    @Override
    public void showEorrExamListData(List<EorrExamListRequestBean.EorrExamResultBean> result, int total) {
        mTotal = total;
        if (result != null && result.size() > 0) {
            mList.addAll(result);
            eorrExamAdapter.notifyDataSetChanged();
            eorrExamAdapter.loadMoreComplete();
            mCurrentCounter = mList.size();
        } else if (mPageNum == 1) {
            eorrExamAdapter.setEmptyView(new EmptyView(this, true));
        } else {
            eorrExamAdapter.loadMoreEnd();
        }
        isRefresh = false;
        srlEorrExam.setRefreshing(false);
        mPageNum++;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
        isRefresh = false;
        srlEorrExam.setRefreshing(false);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void setPresenter(EorrExamListContract.Presenter presenter) {

    }
}
