/*
 * Loads the hot courses into a two-column grid and opens pages on taps. initView builds the grid
 * on mList and starts the request, giving the callback that same list and adapter. initListener
 * then maps a tapped row back to mList by its position. The views are declared as ButterKnife
 * bindings, and findView stays empty.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.CourseClassChildren;
import com.hj.jinkao.cfafrm.course.persenter.ReplyCallback;
import com.hj.jinkao.cfafrm.course.ui.CourseActivity;
import com.hj.jinkao.cfafrm.course.ui.CourseDetailActivity;
import com.hj.jinkao.cfafrm.main.adapter.HotCouserAdapter;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The course home's hot courses, two a row; a course opens its detail page and "more" opens the
 * course lists.
 */
public class HotCourserFragment extends BaseFragment {
    @BindView(R.id.tv_more_couser)
    TextView tvMoreCouser;
    @BindView(R.id.rv_courser)
    RecyclerView rvCourser;

    /**
     * Shared by the adapter, the reply callback and the click listener. It is final so every one
     * of them keeps the same list object.
     */
    private final List<CourseClassChildren> mList = new ArrayList<>();
    private HotCouserAdapter mAdapter;

    public static HotCourserFragment newInstance() {
        return new HotCourserFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_courser, container, false);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        rvCourser.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapter = new HotCouserAdapter(R.layout.item_hot_course, mList);
        rvCourser.setAdapter(mAdapter);
        // The anonymous TypeToken subclass keeps the generic List<CourseClassChildren> type at run
        // time, which a plain class literal would lose.
        NetworkRequestAPI.getHotCourseList(mActivity,
                ReplyCallback.fill(mActivity, mList, mAdapter, new TypeToken<List<CourseClassChildren>>() { }.getType()));
    }

    @Override
    protected void initListener() {
        rvCourser.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which holds only while the adapter shows mList
                // with no rows placed before it. Only the course id is passed, and the other four
                // arguments are empty.
                CourseDetailActivity.start(mActivity, mList.get(position).getCourseId(), "", "", "", "");
            }
        });
    }

    @OnClick(R.id.tv_more_couser)
    public void onClick(View view) {
        CourseActivity.start(mActivity, "");
    }
}
