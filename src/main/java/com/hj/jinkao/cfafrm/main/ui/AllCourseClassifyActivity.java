/*
 * Shows every course category from the classify presenter in a grid and opens a category's detail
 * screen on tap. initView creates the presenter and asks it for the category list, then wraps
 * mClassifyBeanList in a ClassifyAdapter. The presenter later calls showClassifyList, which
 * appends into that same list and refreshes the grid. The back arrow in the title bar closes the
 * screen.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.main.adapter.ClassifyAdapter;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.main.contract.ClassifyContract;
import com.hj.jinkao.cfafrm.main.presenter.ClassifyPresenter;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AllCourseClassifyActivity extends BaseActivity implements ClassifyContract.View {

    @BindView(R.id.gv_all_classify)
    GridView gvAllClassify;


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;

    private ClassifyPresenter mClassifyPresenter;
    private ClassifyAdapter classifyAdapter;
    /**
     * Shared with classifyAdapter, so items appended here appear after notifyDataSetChanged. Grid
     * positions index into this list.
     */
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void star(Context context) {
        Intent intent = new Intent(context, AllCourseClassifyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course_classify);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Passes this activity both as the context and as the view that receives the presenter's
        // results.
        mClassifyPresenter = new ClassifyPresenter(this, this);
        mClassifyPresenter.getMainClassifyList();

        classifyAdapter = new ClassifyAdapter(this, mClassifyBeanList);
        gvAllClassify.setAdapter(classifyAdapter);
        initBar();
    }

    private void initBar() {
        mybarTvTitle.setText(R.string.all_recommend);
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.mybar_iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @OnItemClick(R.id.gv_all_classify)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shows the tapped category's name, then opens its detail screen with the same bean. The
        // position must fall within mClassifyBeanList.
        ToastUtils.showShort(this, mClassifyBeanList.get(position).getCourseName());

        ClassifyDetailActivity.start(this, mClassifyBeanList.get(position));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {

        // Appends rather than replaces, so a second delivery adds the categories again after the
        // first set.
        mClassifyBeanList.addAll(classifyBeanList);
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Replaces the presenter created in initView. The argument must be a ClassifyPresenter or
        // the cast throws ClassCastException.
        mClassifyPresenter = (ClassifyPresenter) presenter;
    }
}
