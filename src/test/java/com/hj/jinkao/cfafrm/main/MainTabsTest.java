/*
 * Drives the main screen under Robolectric against the test backend rule, checking which bottom
 * tab is checked and which fragment fills the content container. Each test builds the screen
 * through start(), which also lets the backend finish its pending work, and tearDown takes that
 * same controller down afterwards. Tab switches come either from EventBus posts or from clicking
 * the course radio button. The course tests then read the strip and grid adapters and the intent
 * each click starts.
 */
package com.hj.jinkao.cfafrm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.ChangShowEvent;
import com.hj.jinkao.cfafrm.course.ui.CourseActivity;
import com.hj.jinkao.cfafrm.main.bean.ChangeTabEvent;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.main.ui.AllCourseClassifyActivity;
import com.hj.jinkao.cfafrm.main.ui.ClassifyDetailActivity;
import com.hj.jinkao.cfafrm.main.ui.ClassifyFragment;
import com.hj.jinkao.cfafrm.questions.ui.QuestionsFragment;
import com.hj.jinkao.cfafrm.study.ui.CfaStudyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's tabs and the course home's category strip. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Set only by start(); tearDown dereferences it, so each test must call start() before it
     * ends.
     */
    private ActivityController<MainNewActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private MainNewActivity start() {
        // setup() carries the activity through create, start and resume; idle() then lets the
        // backend's replies land before any view is read.
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        backend.idle();
        return controller.get();
    }

    /**
     * Maps the checked radio button back to its position among the group's children, so 1 is the
     * study tab and 2 the questions tab here; with nothing checked, findViewById(-1) gives null
     * and indexOfChild returns -1.
     */
    private static int checkedTab(MainNewActivity main) {
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        return tabs.indexOfChild(main.findViewById(tabs.getCheckedRadioButtonId()));
    }

    /** Study shows first; ChangeTabEvent("2") opens questions, ChangShowEvent(1) goes back to study; one instance. */
    @Test
    public void eventsSwitchTabsOfTheOneMainScreen() throws Exception {
        backend.login("13800000001");
        MainNewActivity main = start();
        // The default tab is index 1, not the group's first child.
        assertEquals(1, checkedTab(main));
        Fragment study = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        assertTrue(study instanceof CfaStudyFragment && study.isVisible());

        // This event names the tab with a string, while ChangShowEvent below uses an int.
        EventBus.getDefault().post(new ChangeTabEvent("2"));
        backend.idle();
        assertEquals(2, checkedTab(main));
        Fragment questions = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        assertTrue(questions instanceof QuestionsFragment);
        assertTrue(questions.isVisible());
        TextView subject = main.findViewById(R.id.tv_question_subject_name);
        assertEquals("CFA一级", subject.getText().toString());

        EventBus.getDefault().post(new ChangShowEvent(1));
        backend.idle();
        assertEquals(1, checkedTab(main));
        // The same fragment objects are read again, so switching shows and hides the existing
        // fragments instead of replacing them.
        assertFalse(questions.isVisible());
        assertTrue(study.isVisible());
        // A single instance is checked through the manifest launch mode, not by counting
        // activities.
        ActivityInfo info = main.getPackageManager().getActivityInfo(new ComponentName(main, MainNewActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    /** The course home tab loads the categories into strip and grid; a strip tap opens that category's courses. */
    @Test
    public void courseHomeStripOpensCategoryCourses() {
        MainNewActivity main = start();
        main.findViewById(R.id.rb_main_course).performClick();
        backend.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_classify) instanceof ClassifyFragment);
        RecyclerView strip = main.findViewById(R.id.rv_class);
        GridView grid = main.findViewById(R.id.gv_classify);
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(3, grid.getAdapter().getCount());

        // A RecyclerView attaches item views only during layout, so laying the strip out by hand
        // makes child 1 exist before it is clicked.
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 200);
        strip.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        // The second strip entry carries the second category's code.
        assertEquals("CFA2", next.getStringExtra("courseCode"));
    }

    /** A grid cell opens its category's detail; with more than eight categories the last cell opens them all. */
    @Test
    public void courseHomeGridOpensADetailAndPastEightAllCategories() {
        // The fixture has three categories; six copies of the first make nine, one more than
        // eight. The edit must come before start() because the screen reads the list while it
        // loads.
        JsonArray classify = backend.server().list("classify");
        for (int i = 0; i < 6; i++) classify.add(classify.get(0).deepCopy());
        MainNewActivity main = start();
        main.findViewById(R.id.rb_main_course).performClick();
        backend.idle();
        GridView grid = main.findViewById(R.id.gv_classify);
        // Copies go to the end, so position 1 is still the second original category.
        grid.performItemClick(grid, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CFA2", ((ClassifyResultBean.ClassifyBean) next.getSerializableExtra("classifyBean")).getCourseCode());
        // Position 8 is the ninth and last cell, which opens the full category list instead of a
        // detail.
        grid.performItemClick(grid, 8, 8);
        assertEquals(AllCourseClassifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
