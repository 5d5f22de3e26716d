package com.hj.jinkao.cfafrm.course.ui;

import android.content.Context;
import android.content.Intent;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

/**
 * The subject player with a title bar: the same player and chapter list as
 * CoursePlayerAliActivity (the subject's videos from the backend, played on the app's player
 * view, a SurfaceView), in a layout that adds the title bar.
 */
public class CoursePlayerActivity extends CoursePlayerAliActivity {
    MytitleBar mybar;

    public static void start(Context context, String subjectId, String subjectName, String subjectHtml) {
        Intent intent = new Intent(context, CoursePlayerActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjectHtml", subjectHtml);
        context.startActivity(intent);
    }

    /** The player's own layout, whatever the parent sets. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_course_player);
    }

    @Override
    protected void findView() {
        aliVodPlayerView = (AliVodPlayerView) findViewById(R.id.alivod_player);
        mybar.setTitleText(mSubjectName);
    }
}
