/*
 * Reuses RecommendListFragment's arguments and layout but replaces its list with a two-column grid
 * of live lessons. withArgs stores the category id given to newInstance under "courseCode", which
 * is the key initView reads back when it requests the lessons.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.persenter.ReplyCallback;
import com.hj.jinkao.cfafrm.main.adapter.CourseAdapter;
import com.hj.jinkao.cfafrm.main.bean.LiveRadioBean;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The live lessons of a category, two a row (arguments "type", "index" and the category id), in
 * RecommendListFragment's list layout.
 */
public class CourseListFragment extends RecommendListFragment {
    /**
     * This list, not the parent's, backs the adapter and is handed to the reply callback.
     */
    private final List<LiveRadioBean> mList = new ArrayList<>();

    public static CourseListFragment newInstance(String type, int index, String id) {
        return RecommendListFragment.withArgs(new CourseListFragment(), type, index, id);
    }

    @Override
    protected void initView() {
        RecyclerView rvList = (RecyclerView) findView(R.id.rv_list);
        // This override does not call the parent's initView, so the grid replaces the parent's
        // one-column list and the parent's request.
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        CourseAdapter adapter = new CourseAdapter(R.layout.item_course, mList);
        rvList.setAdapter(adapter);
        NetworkRequestAPI.getLiveRadioList(mActivity, getArguments().getString("type"), getArguments().getString("courseCode"),
                ReplyCallback.fill(mActivity, mList, adapter, new TypeToken<List<LiveRadioBean>>() { }.getType()));
    }
}
