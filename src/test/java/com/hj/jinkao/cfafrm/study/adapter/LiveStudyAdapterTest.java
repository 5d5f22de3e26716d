/*
 * Drives LiveStudyAdapter under Robolectric. One header section and two room sections go into a
 * real RecyclerView inside a plain Activity, and the test reads back text and visibility from each
 * bound row. The two rooms differ in price, live status and subject id, so each pair of assertions
 * covers both sides of a display case.
 */
package com.hj.jinkao.cfafrm.study.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.study.bean.LiveStudySection;
import com.hj.jinkao.cfafrm.study.bean.RequestNewMyRoomInfoListResultBean.OrderlistBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** LiveStudyAdapter renders a course header and its live rooms. */
@RunWith(RobolectricTestRunner.class)
public class LiveStudyAdapterTest {

    private static OrderlistBean room(String name, String money, String status, String time, String subjectId) {
        OrderlistBean b = new OrderlistBean();
        b.setRoomname(name);
        b.setMoney(money);
        b.setLiveStatus(status);
        b.setLiveTime(time);
        b.setSubjectId(subjectId);
        return b;
    }

    /**
     * Child index equals adapter position only because the list starts unscrolled and all three
     * rows fit in the 2000-pixel height.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void rendersHeaderAndRooms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LiveStudySection> data = new ArrayList<>();
        data.add(new LiveStudySection(true, "CFA一级"));
        data.add(new LiveStudySection(room("道德直播", "12.345", "1", "2030-06-15 19:30:00", "11")));
        data.add(new LiveStudySection(room("数量直播", "0", "0", "2030-06-16 20:00:00", "")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new LiveStudyAdapter(R.layout.item_live_study, R.layout.item_live_study_head, data));
        activity.setContentView(list);
        // Without this measure and layout pass the RecyclerView has no child views, and getChildAt
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals("CFA一级", text(list, 0, R.id.tv_course_class));
        assertEquals("道德直播", text(list, 1, R.id.tv_title_my_live));
        // 12.345 is expected to round to two decimals, giving 12.35; the next room's zero price is
        // expected to show as 免费 instead.
        assertEquals("12.35", text(list, 1, R.id.tv_class_my_live));
        // This room's time keeps month, day, hours and minutes, while the next room's time also
        // keeps its year; both drop the seconds.
        assertEquals("06-15 19:30", text(list, 1, R.id.tv_time_my_live));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ll_liveing).getVisibility());
        assertEquals("学习回放", text(list, 1, R.id.tv_play));
        assertEquals("免费", text(list, 2, R.id.tv_class_my_live));
        assertEquals("2030-06-16 20:00", text(list, 2, R.id.tv_time_my_live));
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.ll_liveing).getVisibility());
        assertEquals("暂无回放", text(list, 2, R.id.tv_play));
    }
}
