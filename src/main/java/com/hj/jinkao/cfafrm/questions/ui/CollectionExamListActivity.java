/*
 * Shows the saved questions for one subject as a paged list with pull-to-refresh and load-more.
 * The presenter fetches pages and calls back showCollectionExamListData or showMessage. mPageNum,
 * mCurrentCounter, mTotal and isRefresh track which page comes next and whether more rows remain.
 * While isRefresh is true, touches on the list are consumed and load-more requests are ignored, so
 * the list cannot be scrolled or tapped while it is being reloaded. Tapping a row opens
 * ModuleExamActivity for that chapter or exam paper and sends an analytics event.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.questions.adapter.EorrExamAdapter;
import com.hj.jinkao.cfafrm.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.CollectionExamListContract;
import com.hj.jinkao.cfafrm.questions.presenter.CollectionExamPresenter;
import com.hj.jinkao.cfafrm.utils.MyRecylerViewDecoration;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏题列表
 */
public class CollectionExamListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CollectionExamListContract.View {

    /**
     * These views are filled by the view binding class and set back to null by its unbind.
     */
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_collection_exam)
    RecyclerView rvCollectionExam;
    @BindView(R.id.srl_collection_exam)
    SwipeRefreshLayout srlCollectionExam;


    /**
     * These values come from the start extras and are passed as they are to the presenter and to
     * ModuleExamActivity. A missing extra leaves the value null.
     */
    private String mSubjectCode;
    private String mSubjectID;
    private String mSubjectName;

    /**
     * The adapter is built on this list. The activity then adds to it and clears it itself, and
     * notifies the adapter after each change.
     */
    private List<EorrExamListRequestBean.EorrExamResultBean> mEorrExamResultBeanList = new ArrayList<>();

    private EorrExamAdapter eorrExamAdapter;

    /**
     * Next page to request. It starts at 1, grows by one after each page response and is reset to
     * 1 by onRefresh.
     */
    private int mPageNum = 1;
    /**
     * Number of rows shown. It is compared with mTotal, the total count the server reported, to
     * decide whether load-more should end.
     */
    private int mCurrentCounter = 0;
    private int mTotal = 0;
    /**
     * True while page 1 is loading. It blocks touches and load-more and decides whether an error
     * stops the spinner or fails load-more.
     */
    private boolean isRefresh = false;

    private CollectionExamPresenter collectionExamPresenter;

    /** Title, also tracked as the type, and the exercise type a row opens; the wrong-answer list sets its own. */
    String mTitle = "收藏题";
    String mType = "collectionExam";

    /**
     * The extra keys here must match the keys that onCreate reads back.
     */
    public static void start(Context context, String subjectCode,String subjectID,String subjectName) {
        Intent intent = new Intent(context, CollectionExamListActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mSubjectCode = getIntent().getStringExtra("subjectCode");
            mSubjectID = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");

        }
        setContentView(R.layout.activity_collection_exam_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        collectionExamPresenter = createPresenter();
        // The first page is requested before isRefresh is set below. The reply is still treated as
        // a refresh because mPageNum is 1.
        collectionExamPresenter.getCollectionExamList(mSubjectCode, mSubjectID, mPageNum + "");
        srlCollectionExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlCollectionExam.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner is shown by hand, because setRefreshing does not call onRefresh.
        isRefresh = true;
        srlCollectionExam.setRefreshing(isRefresh);
        eorrExamAdapter = new EorrExamAdapter(R.layout.item_eorr_exam, mEorrExamResultBeanList);
        rvCollectionExam.setLayoutManager(new LinearLayoutManager(CollectionExamListActivity.this));
        rvCollectionExam.addItemDecoration(new MyRecylerViewDecoration(CollectionExamListActivity.this, 1));
        rvCollectionExam.setAdapter(eorrExamAdapter);
    }

    /** The presenter that loads the pages; the wrong-answer list loads its own through it. */
    CollectionExamPresenter createPresenter() {
        return new CollectionExamPresenter(CollectionExamListActivity.this, this);
    }

    private void initBar() {
        mybarTvTitle.setText(mTitle);
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvCollectionExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row that has a chapter id opens by chapter id and name. Any other row opens by
                // exam paper id and name, with the chapter fields empty.
                if (mEorrExamResultBeanList.get(position).getChapterId() != null && !"".equals(mEorrExamResultBeanList.get(position).getChapterId())) {
                    ModuleExamActivity.start(CollectionExamListActivity.this, mEorrExamResultBeanList.get(position).getChapterId(), 0, mEorrExamResultBeanList.get(position).getName(), true, mType, "", "",mSubjectID,mSubjectName);
                } else {
                    ModuleExamActivity.start(CollectionExamListActivity.this, "", 0, "", true, mType, mEorrExamResultBeanList.get(position).getExampaperId(), mEorrExamResultBeanList.get(position).getName(),mSubjectID,mSubjectName);
                }

                // A JSONException is only logged, and the event is still tracked with whatever
                // fields were added.
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("类型", mTitle);
                    eventObject.put("试卷名", mEorrExamResultBeanList.get(position).getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CollectionExamListActivity.this, "看题", eventObject);
            }
        });

        eorrExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored during a refresh, so it cannot request a later page while
                // page 1 is being reloaded.
                if (!isRefresh) {
                    // Example: with total 45 and 40 rows shown, page 3 is requested. Once 45 rows
                    // are shown, load-more ends.
                    if (mCurrentCounter >= mTotal) {
                        // Posted so that loadMoreEnd runs after this adapter callback instead of
                        // inside it.
                        rvCollectionExam.post(new Runnable() {
                            @Override
                            public void run() {
                                eorrExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        // mPageNum already names the next page, because each shown response
                        // increments it. Pull-to-refresh waits for this page, whose reply would
                        // otherwise be taken for the refreshed page 1.
                        srlCollectionExam.setEnabled(false);
                        collectionExamPresenter.getCollectionExamList(mSubjectCode, mSubjectID, mPageNum + "");
                    }
                }
            }
        });

        srlCollectionExam.setOnRefreshListener(this);

        rvCollectionExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while refreshing, so the emptied list cannot
                // be scrolled or tapped mid-reload.
                return isRefresh;
            }
        });
    }

    @OnClick(R.id.mybar_iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back://返回
                finish();
                // Besides finishing, the activity is removed from the shared ActivityManager
                // registry.
                ActivityManager.getInstance().killActivity(CollectionExamListActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(CollectionExamListActivity.this, message);
        // On error the spinner stops, or the load-more row offers a retry. mPageNum is unchanged,
        // so the next request asks for the same page.
        srlCollectionExam.setEnabled(true);
        if(isRefresh){
            isRefresh = false;
            srlCollectionExam.setRefreshing(isRefresh);
        } else {
            eorrExamAdapter.loadMoreFail();
        }
    }

    @Override
    public void showCollectionExamListData(List<EorrExamListRequestBean.EorrExamResultBean> eorrExamResultBeanList, int total) {
        mTotal = total;
        srlCollectionExam.setEnabled(true);
        if(mPageNum>1){//除了第一页，剩下的数据都追加在数据列表中
            // An empty later page leaves the list and the counter as they are, and ends load-more.
            if(eorrExamResultBeanList!=null&&eorrExamResultBeanList.size()>0){
                mEorrExamResultBeanList.addAll(eorrExamResultBeanList);
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                mCurrentCounter = eorrExamAdapter.getData().size();
            } else {
                eorrExamAdapter.loadMoreEnd();
            }
        }
        else {//展示的是第一页的数据
            if (eorrExamResultBeanList != null && eorrExamResultBeanList.size() > 0) {
                mEorrExamResultBeanList.addAll(eorrExamResultBeanList);
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                mCurrentCounter = eorrExamAdapter.getData().size();
            }
            else{//没有数据，显示空布局
                // An empty first page shows the EmptyView and leaves mCurrentCounter at 0.
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(CollectionExamListActivity.this,true);
                eorrExamAdapter.setEmptyView(emptyView);
            }
        }
        if(isRefresh){
            isRefresh = false;
            srlCollectionExam.setRefreshing(isRefresh);
        }
        // This runs on every response, even an empty one, so the next request always asks for the
        // following page.
        mPageNum++;
    }

    @Override
    public void setPresenter(CollectionExamListContract.Presenter presenter) {

    }


    @Override
    public void onRefresh() {
        // The list is cleared before the request. isRefresh then blocks touches, so no row index
        // points into the emptied list.
        mEorrExamResultBeanList.clear();
        eorrExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        collectionExamPresenter.getCollectionExamList(mSubjectCode, mSubjectID, mPageNum + "");
    }
}
