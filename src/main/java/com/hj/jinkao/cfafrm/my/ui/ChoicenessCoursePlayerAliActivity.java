/*
 * Opens the shared course player for a boutique course and gives it a chapter list that also knows
 * the course and its paired free subject. start packs nine strings into the launch intent. The
 * base player calls createChapterListFragment, which reads six of those strings back by the same
 * keys. It passes them, together with the subject id, name and html fields the base player already
 * holds, to ChoicenessCourseChapterListFragment.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.hj.jinkao.cfafrm.course.ui.CoursePlayerAliActivity;

/**
 * The free/boutique course's player: the subject player, whose chapter list also knows the
 * course (for its description) and the paired free course (the "other section").
 */
public class ChoicenessCoursePlayerAliActivity extends CoursePlayerAliActivity {

    /**
     * Each key written here must match a getStringExtra key in the base player or in
     * createChapterListFragment below; a key that was never written reads back as null.
     */
    public static void start(Context context, String subjectId, String subjectName, String subjectHtml, String courseId,
                             String subjectCode, String s1CourseId, String s1SubjectCode, String s1SubjectId,
                             String s1SubjectName) {
        Intent intent = new Intent(context, ChoicenessCoursePlayerAliActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjectHtml", subjectHtml);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("s1CourseId", s1CourseId);
        intent.putExtra("s1SubjectCode", s1SubjectCode);
        intent.putExtra("s1SubjectId", s1SubjectId);
        intent.putExtra("s1SubjectName", s1SubjectName);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createChapterListFragment() {
        // Only the course and paired-subject extras are read here; the subject id, name and html
        // come from the base player's fields.
        Intent i = getIntent();
        return ChoicenessCourseChapterListFragment.newInstance(mSubjectId, mSubjectName, mSubjectHtml,
                i.getStringExtra("courseId"), i.getStringExtra("subjectCode"), i.getStringExtra("s1CourseId"),
                i.getStringExtra("s1SubjectCode"), i.getStringExtra("s1SubjectId"), i.getStringExtra("s1SubjectName"));
    }
}
