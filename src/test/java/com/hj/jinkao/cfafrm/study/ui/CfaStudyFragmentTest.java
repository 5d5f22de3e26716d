/*
 * Runs the main screen against the stub backend and checks the study tab: its course rows, the
 * banner count, the refresh spinner and the activity each click starts. Each test logs in, calls
 * start() to build the activity and lay out the list, then clicks and asserts. The second test
 * also changes the stub's replies and the stored server address between refreshes.
 */
package com.hj.jinkao.cfafrm.study.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.ui.CourseDetailActivity;
import com.hj.jinkao.cfafrm.main.MainNewActivity;
import com.hj.jinkao.cfafrm.my.ui.ChoicenessCoursePlayerAliActivity;
import com.hj.jinkao.cfafrm.my.ui.CommonFileListActivity;
import com.hj.jinkao.cfafrm.widgets.VpSwipeRefreshLayout;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The study tab of the main screen against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CfaStudyFragmentTest {

    @Rule
    public final BackendRule backend = new BackendRule();
    private ActivityController<MainNewActivity> controller;
    private MainNewActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        backend.login("13800000001");
    }

    @After
    public void tearDown() {
        // Every test must call start(); otherwise controller is null here and tearDown throws.
        controller.pause().stop().destroy();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        // idle() is called before the list is read, as it is after every later step that triggers
        // backend requests.
        backend.idle();
        main = controller.get();
        list = main.findViewById(R.id.recycle_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private String title(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void tabShowsBannersAndCoursesFirstRowOpensTheFreeCoursePlayer() {
        start();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("精品课：道德与职业标准", title(0));
        assertEquals("CFA一级", title(1));
        ConvenientBanner banner = main.findViewById(R.id.convenientBanner);
        // The banner's first child is the ViewPager that the ConvenientBanner stub adds first, so
        // its adapter count is the number of banner pages, two here.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertFalse(((VpSwipeRefreshLayout) main.findViewById(R.id.srl_home)).isRefreshing());

        list.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next call sees
        // only what the following click starts.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChoicenessCoursePlayerAliActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("subjectId"));
        assertEquals("101", next.getStringExtra("s1SubjectId"));

        list.getChildAt(1).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("courseId"));

        // The bottom image is a type "22" banner: it switches to the questions tab.
        main.findViewById(R.id.img_boutique).performClick();
        backend.idle();
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        assertEquals(2, tabs.indexOfChild(main.findViewById(tabs.getCheckedRadioButtonId())));
    }

    /** Row 0 is the free course only when bestsub names one; errors stop the spinner and keep the banners. */
    @Test
    public void withoutBestsubRowZeroOpensDetailAndErrorsStopTheSpinner() {
        // Dropping the first bestsub entry before start() means the first load already lacks it,
        // so row 0 becomes the CFA一级 course.
        backend.server().list("bestsub").remove(0);
        start();
        assertEquals("CFA一级", title(0));
        list.getChildAt(0).performClick();
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Points the stored server address at port 1 on the local machine, where the test expects
        // no reply, so the refresh's requests fail.
        SharePreferencesUtil.saveData(backend.context(), "server_url", "http://127.0.0.1:1/");
        VpSwipeRefreshLayout refresh = main.findViewById(R.id.srl_home);
        // Turning the spinner on by hand first lets the later assertFalse prove that the failing
        // refresh turned it off.
        refresh.setRefreshing(true);
        // The fragment in fl_main_content is the study tab; onRefresh is called on it directly
        // instead of through a swipe.
        CfaStudyFragment tab = (CfaStudyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        tab.onRefresh();
        backend.idle();
        assertFalse(refresh.isRefreshing());

        // A failed banner reply leaves the banners already shown working.
        SharePreferencesUtil.saveData(backend.context(), "server_url", backend.server().baseUrl());
        backend.server().open("getBanner", (p, u) -> StubServer.fail("维护中"));
        tab.onRefresh();
        backend.idle();
        // onItemClick(1) is called on the tab directly, not through a banner page view, and must
        // still open CommonFileListActivity after the failed banner reply.
        tab.onItemClick(1);
        assertEquals(CommonFileListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.img_boutique).performClick();
        backend.idle();
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        assertEquals(2, tabs.indexOfChild(main.findViewById(tabs.getCheckedRadioButtonId())));
    }
}
