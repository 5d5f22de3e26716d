// PLACEHOLDER (owned by exam): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.questions.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ModuleExamActivity extends Activity {
    public static void start(Context context, String chapterId, int position, String chapterName, boolean isAnalysis, String type,
                             String exampaperId, String exampaperName, String subjectId, String subjectName) {
        context.startActivity(new Intent(context, ModuleExamActivity.class).putExtra("chapterId", chapterId).putExtra("type", type)
                .putExtra("exampaperId", exampaperId).putExtra("subjectId", subjectId).putExtra("subjectName", subjectName));
    }
}
