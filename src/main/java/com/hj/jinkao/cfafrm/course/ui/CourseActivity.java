// PLACEHOLDER (owned by course): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.course.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CourseActivity extends Activity {
    public static void start(Context context, String courseCode) {
        context.startActivity(new Intent(context, CourseActivity.class).putExtra("courseCode", courseCode));
    }
}
