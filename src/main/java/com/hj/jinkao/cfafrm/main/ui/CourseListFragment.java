package com.hj.jinkao.cfafrm.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.persenter.ReplyCallback;
import com.hj.jinkao.cfafrm.main.adapter.CourseAdapter;
import com.hj.jinkao.cfafrm.main.bean.LiveRadioBean;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.base.BaseFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The live lessons of a category, two a row (arguments "type", "index" and the category id).
 */
public class CourseListFragment extends BaseFragment {
    private final List<LiveRadioBean> mList = new ArrayList<>();
    private CourseAdapter mAdapter;

    public static CourseListFragment newInstance(String type, int index, String id) {
        return RecommendListFragment.withArgs(new CourseListFragment(), type, index, id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        RecyclerView rvList = (RecyclerView) findView(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapter = new CourseAdapter(R.layout.item_course, mList);
        rvList.setAdapter(mAdapter);
        NetworkRequestAPI.getLiveRadioList(mActivity, getArguments().getString("type"), getArguments().getString("courseCode"),
                new ReplyCallback(mActivity) {
                    @Override
                    protected void onResult(int requestID, JSONObject reply) {
                        List<LiveRadioBean> list = result(reply, new TypeToken<List<LiveRadioBean>>() { }.getType());
                        if (list != null) {
                            mList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void showMessage(String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    protected void initListener() {
    }
}
