/*
 * Shows one course category: a title bar with the category's short name and two fragment panels
 * filled from the ClassifyBean passed in by start. onCreate reads the bean from the Intent before
 * the layout is set. initView later uses it to add a RecommendListFragment keyed by course code
 * and a CourseListFragment keyed by category id. When no bean arrived, only the title bar is set,
 * with a fixed fallback title and no fragments.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;

public class ClassifyDetailActivity extends BaseActivity {

    public final static String CLASSIFY = "classify";

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.fl_cousult_list)
    FrameLayout flCousultList;
    @BindView(R.id.fl_course_list)
    FrameLayout flCourseList;
    private ClassifyResultBean.ClassifyBean mClassify;
    private CourseListFragment courseListFragment;

    private RecommendListFragment recommendListFragment;

    /**
     * The bean is stored under the key "classifyBean", which onCreate reads back, so changing one
     * requires changing the other.
     */
    public static void start(Context context, ClassifyResultBean.ClassifyBean classifyBean) {
        Intent intent = new Intent(context, ClassifyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("classifyBean", classifyBean);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mClassify stays null if the extra is missing, and initView and initBar treat that as the
        // no-category case.
        if (getIntent() != null) {
            mClassify = (ClassifyResultBean.ClassifyBean) getIntent().getSerializableExtra("classifyBean");
        }
        setContentView(R.layout.activity_classify_detail);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // Both fragment helpers dereference mClassify, so they run only when a category was
        // passed.
        if (mClassify != null) {
            addRecommendFragment();
            addCourseListFragment();
        }
    }

    private void initBar() {
        String titleName;
        if (mClassify != null) {
            titleName = mClassify.getCourseShortName();
        } else {
            titleName = "考试咨询";
        }
        mybarTvTitle.setText(titleName);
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


    private void addCourseListFragment() {
        // The panel height is derived from a grid image width. For example, a width of 100 gives
        // an image height of 63 (times 0.63, truncated), then (63 + 35) * 2 = 196, which is
        // converted from dp to pixels before sizing the frame.
        int imgWidth = ScreenUtils.getGridImgWidht(this, 5, 40, 2);
        int imgHeight = (int) (imgWidth * 0.63);
        int flHeight = (imgHeight + 35) * 2;
        final int height = DisplayUtil.dip2px(this, flHeight);
        flCourseList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added once. If it already exists it is only shown, so repeated calls do
        // not stack copies in the container.
        if (courseListFragment == null) {
            courseListFragment = CourseListFragment.newInstance("2", 2, "" + mClassify.getId());
            fragmentManager.beginTransaction().add(R.id.fl_course_list, courseListFragment).commit();

        } else {
            fragmentManager.beginTransaction().show(courseListFragment).commit();
        }
    }

    private void addRecommendFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (recommendListFragment == null) {
            // Recommendations are keyed by course code, whereas the course list uses the numeric
            // id turned into a string.
            recommendListFragment = RecommendListFragment.newInstance("1", 0, mClassify.getCourseCode());
            fragmentManager.beginTransaction().add(R.id.fl_cousult_list, recommendListFragment).commit();

        } else {
            fragmentManager.beginTransaction().show(recommendListFragment).commit();
        }
    }

}
