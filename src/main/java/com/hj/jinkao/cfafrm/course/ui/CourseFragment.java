/*
 * Two-pane course browser: a list of categories and a two-column grid of one category's courses.
 * initView reads the starting category, connects both adapters to mClassifyList and mCourseList,
 * and asks ClassifyPresenter for the categories. showClassifyList then picks the category to show,
 * and showCourses loads its courses through ReplyCallback.fill, which replaces mCourseList and
 * refreshes the grid. The adapters hold these same list objects, so the lists are changed in
 * place. A tap on a category reloads the grid; a tap on a course opens CourseDetailActivity.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.CourseClassChildren;
import com.hj.jinkao.cfafrm.course.persenter.ReplyCallback;
import com.hj.jinkao.cfafrm.main.adapter.ClassAdapter;
import com.hj.jinkao.cfafrm.main.adapter.FreeCourseAdapter;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.main.contract.ClassifyContract;
import com.hj.jinkao.cfafrm.main.presenter.ClassifyPresenter;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The course lists: the categories in rv_course_classify_list and the selected category's courses
 * in rv_course_list. A tap on a category selects it, a tap on a course opens its detail page.
 */
public class CourseFragment extends BaseFragment implements ClassifyContract.View {
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.rv_course_classify_list)
    RecyclerView rvCourseClassifyList;

    /**
     * Final and shared with the adapters. They must be cleared and refilled, never reassigned, or
     * the adapters would keep showing the old lists.
     */
    private final List<ClassifyResultBean.ClassifyBean> mClassifyList = new ArrayList<>();
    private final List<CourseClassChildren> mCourseList = new ArrayList<>();
    private FreeCourseAdapter mCourseAdapter;
    /**
     * Category to select when the categories arrive, and afterwards the one last loaded. It is ""
     * when none was passed.
     */
    private String mCourseCode;

    /**
     * @param courseCode the category shown first; "" selects the first one
     */
    public static CourseFragment newInstance(String courseCode) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        // No arguments and a missing key both give "". showClassifyList falls back to the first
        // category when no category code equals it.
        mCourseCode = getArguments() == null ? "" : getArguments().getString("courseCode", "");
        rvCourseClassifyList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseClassifyList.setAdapter(new ClassAdapter(R.layout.item_classify, mClassifyList));
        rvCourseList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mCourseAdapter = new FreeCourseAdapter(R.layout.item_free_course, mCourseList);
        rvCourseList.setAdapter(mCourseAdapter);
        // The presenter is not kept here. Its results come back through showClassifyList and
        // showMessage.
        new ClassifyPresenter(mActivity, this).getMainClassifyList();
    }

    @Override
    protected void initListener() {
        rvCourseClassifyList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mClassifyList directly, which matches the adapter's order
                // because both share the list.
                showCourses(mClassifyList.get(position).getCourseCode());
            }
        });
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the course ID is known here, so the four subject fields go as empty
                // strings.
                CourseDetailActivity.start(mActivity, mCourseList.get(position).getCourseId(), "", "", "", "");
            }
        });
    }

    /** Loads the courses of the category courseCode. */
    private void showCourses(String courseCode) {
        mCourseCode = courseCode;
        // Builds a new callback for each call. On success the grid holds exactly this category's
        // courses; on failure a toast shows and the grid stays as it was.
        NetworkRequestAPI.getCourseList(mActivity, courseCode, ReplyCallback.fill(mActivity, mCourseList, mCourseAdapter,
                new TypeToken<List<CourseClassChildren>>() { }.getType()));
    }

    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        mClassifyList.clear();
        mClassifyList.addAll(classifyBeanList);
        rvCourseClassifyList.getAdapter().notifyDataSetChanged();
        // With no categories, nothing is loaded and the grid keeps its contents.
        if (!mClassifyList.isEmpty()) {
            // Starts with the first category and switches to mCourseCode only if some category has
            // that code. With codes [A, B, C], mCourseCode "B" loads B, and "" or "Z" loads A.
            String code = mClassifyList.get(0).getCourseCode();
            for (ClassifyResultBean.ClassifyBean bean : mClassifyList) {
                if (bean.getCourseCode().equals(mCourseCode)) {
                    code = mCourseCode;
                }
            }
            showCourses(code);
        }
    }

    @Override
    public void showMessage(String message) {
        // Skipped when mActivity is null, so a late reply never tries to toast without a context.
        if (mActivity != null) {
            ToastUtils.showShort(mActivity, message);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
