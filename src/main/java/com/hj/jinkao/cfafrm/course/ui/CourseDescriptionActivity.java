// PLACEHOLDER (owned by study): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.course.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CourseDescriptionActivity extends Activity {
    public static void start(Context context, String courseId) {
        context.startActivity(new Intent(context, CourseDescriptionActivity.class).putExtra("courseId", courseId));
    }
}
