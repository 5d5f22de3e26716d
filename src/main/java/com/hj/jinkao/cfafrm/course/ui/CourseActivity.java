/*
 * Screen that hosts CourseFragment and is opened through start with the category code to show
 * first. initView sets the title and adds the fragment to fl_course, passing the "courseCode"
 * extra through.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

/**
 * The course list screen: hosts CourseFragment with the category of courseCode selected ("" selects
 * the first category).
 */
public class CourseActivity extends BaseActivity {

    public static void start(Context context, String courseCode) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        ((MytitleBar) findViewById(R.id.mybar)).setTitleText("课程");
        // Adds the fragment only when fl_course is empty. A recreated activity then keeps the
        // fragment the system restored instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_course) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_course, CourseFragment.newInstance(getIntent().getStringExtra("courseCode"))).commit();
        }
    }

    @Override
    protected void initListener() {
    }
}
