/*
 * Reuses all of LearningCircleActivity's behaviour and changes only the layout and the launch.
 * Because start sets a title, the parent's initView keeps that title in the bar instead of showing
 * the page title.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hj.jinkao.cfafrm.R;

/**
 * A second-level community page (message centre, a thread) with the given title; behaves like
 * LearningCircleActivity.
 */
public class LearningCircleTwoLevelActivity extends LearningCircleActivity {
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.iv_chat_emotion)
    ImageView ivChatEmotion;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.activity_learning_circle_two_level)
    LinearLayout activityLearningCircleTwoLevel;

    public static void start(Context context, String url, String title) {
        context.startActivity(new Intent(context, LearningCircleTwoLevelActivity.class).putExtra("url", url).putExtra("title", title));
    }

    /**
     * The parent's onCreate calls this. The layout has to hold every view the parent binds as well
     * as the four bound here.
     */
    @Override
    int layoutId() {
        return R.layout.activity_learning_circle_two_level;
    }
}
