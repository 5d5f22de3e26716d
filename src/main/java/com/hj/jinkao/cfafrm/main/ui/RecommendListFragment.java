/*
 * Shows a category's recommended articles in a one-column list. newInstance and the subclasses
 * build their argument Bundle through withArgs. initView reads "type" and "courseCode" back to
 * build the request. CourseListFragment overrides initView, so it shares only the arguments and
 * the layout with this class.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.persenter.ReplyCallback;
import com.hj.jinkao.cfafrm.main.adapter.RecommendAdapter;
import com.hj.jinkao.cfafrm.main.bean.RecommendResultBean;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended articles of a category (arguments "type", "index", "courseCode").
 */
public class RecommendListFragment extends BaseFragment {
    /**
     * Backs the adapter and is given to the reply callback. It is final so both keep the same
     * list.
     */
    private final List<RecommendResultBean.RecommendBean> mList = new ArrayList<>();
    private RecommendAdapter mAdapter;

    public static RecommendListFragment newInstance(String type, int index, String courseCode) {
        return withArgs(new RecommendListFragment(), type, index, courseCode);
    }

    /** Gives fragment the arguments type, index and key (courseCode or category id). */
    static <F extends Fragment> F withArgs(F fragment, String type, int index, String key) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("index", index);
        // The key goes under "courseCode" whatever it means to the caller. initView here and in
        // CourseListFragment both read that name back, so renaming it breaks both.
        args.putString("courseCode", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This class and CourseListFragment both inflate fragment_list and find rv_list in it.
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        RecyclerView rvList = (RecyclerView) findView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new RecommendAdapter(R.layout.item_recommend, mList);
        rvList.setAdapter(mAdapter);
        // HomeRecommendListFragment reaches this request with type "0". The TypeToken subclass
        // keeps the element type for parsing.
        NetworkRequestAPI.getRecommendList(mActivity, getArguments().getString("type"), getArguments().getString("courseCode"),
                ReplyCallback.fill(mActivity, mList, mAdapter, new TypeToken<List<RecommendResultBean.RecommendBean>>() { }.getType()));
    }

    @Override
    protected void initListener() {
    }
}
