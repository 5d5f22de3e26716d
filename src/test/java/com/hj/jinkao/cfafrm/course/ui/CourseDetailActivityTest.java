/*
 * Checks the course detail, description and subject-player screens against the stub backend, with
 * every video 60 seconds long and a user logged in. One test reads the detail lists, adds to the
 * cart and opens the catalog tab. Another goes from the free course player to the description and
 * to the other subject's player. A third shows the detail without a session token. Lists are read
 * through texts(), which lays them out before joining the shown texts.
 */
package com.hj.jinkao.cfafrm.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.my.ui.ChoicenessCoursePlayerAliActivity;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Course detail, description and subject player, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseDetailActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        // Every media source reports 60 seconds with no preparation delay, so the players can
        // start right away.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        backend.login("13800000001");
    }

    /** The texts shown in a view, lists laid out first, joined by "|". */
    private static String texts(View v) {
        // Hidden views and their children add nothing to the text.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof RecyclerView) {
            // Measuring and laying out makes a list bind rows before its children are read.
            v.measure(0, 0);
            v.layout(0, 0, 1000, 3000);
        }
        // A TextView gives its text plus the "|" separator and ends the walk on that branch.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void detailShowsTeachersSubjectsCatalogAndAddsToCart() {
        Intent intent = new Intent(backend.context(), CourseDetailActivity.class).putExtra("courseId", "1")
                .putExtra("subjectCode", "CFA1").putExtra("subjectId", "101").putExtra("subjectName", "CFA一级全科");
        CourseDetailActivity a = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        backend.idle();
        assertEquals("CFA一级", ((TextView) a.findViewById(R.id.tv_course_name)).getText().toString());
        assertTrue(texts(a.findViewById(R.id.rv_teacher_list)).contains("王老师|CFA持证人，十年教学经验|"));
        // Subject 101, passed in the Intent, shows as selected, and the free subject offers the
        // select button.
        assertEquals("道德与职业标准|免费|选择|CFA一级全科|￥1200|已选|", texts(a.findViewById(R.id.rv_subject_list)));

        // Adding to the cart stores exactly one entry, for user 1001 and subject 101, with the
        // agreement URL on the server.
        a.findViewById(R.id.tv_into_shopcar).performClick();
        backend.idle();
        JsonObject item = backend.server().list("shoppingCar").get(0).getAsJsonObject();
        assertEquals("101", item.get("subjectId").getAsString());
        assertEquals("1001", item.get("userid").getAsString());
        assertEquals(backend.server().baseUrl() + "files/agreement_cfa1.html", item.get("subjecthtml").getAsString());
        assertEquals(1, backend.server().list("shoppingCar").size());

        a.findViewById(R.id.tv_tab_catalog).performClick();
        // Switching tabs posts work on the main looper, which is idled before the catalog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The catalog groups chapters by subject, and a chapter that can be previewed shows the
        // trial label.
        assertEquals("道德与职业标准|第一章 职业道德准则|试听|第二章 执业行为标准|CFA一级全科|第一章 货币时间价值|试听|",
                texts(a.findViewById(R.id.rv_course_catalog)));
    }

    @Test
    public void descriptionAndOtherSubjectOpenFromTheFreeCoursePlayer() {
        // The free player gets FRM subject 201 and names CFA subject 101 as its other subject.
        Intent intent = new Intent(backend.context(), ChoicenessCoursePlayerAliActivity.class).putExtra("subjectId", "201")
                .putExtra("subjectName", "FRM一级全科").putExtra("courseId", "3").putExtra("s1SubjectId", "101").putExtra("s1SubjectName", "CFA一级全科");
        ChoicenessCoursePlayerAliActivity free = Robolectric.buildActivity(ChoicenessCoursePlayerAliActivity.class, intent).setup().get();
        backend.idle();

        free.findViewById(R.id.tv_course_detail).performClick();
        // The description screen is built from the Intent that the detail link started.
        CourseDescriptionActivity d = Robolectric.buildActivity(CourseDescriptionActivity.class,
                shadowOf(free).getNextStartedActivity()).setup().get();
        backend.idle();
        assertEquals("FRM一级", ((TextView) d.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("FRM一级全科课程。", ((TextView) d.findViewById(R.id.tv_course_description)).getText().toString());

        free.findViewById(R.id.tv_other_section).performClick();
        // The other-subject link starts the subject player for subject 101, which then plays its
        // first video, 1.1.
        CoursePlayerAliActivity p = Robolectric.buildActivity(CoursePlayerAliActivity.class,
                shadowOf(free).getNextStartedActivity()).setup().get();
        backend.idle();
        assertTrue(p.aliVodPlayerView.isPlaying());
        assertEquals("1.1 利率与现值", p.videoIdText.getText().toString());
        assertEquals("CFA一级全科", ((TextView) p.findViewById(R.id.tv_course_subject_name)).getText().toString());
        // The subject player names no course and no other subject, so it offers no links to them.
        assertEquals(View.GONE, p.findViewById(R.id.tv_course_detail).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.tv_other_section).getVisibility());
    }

    /** A visitor (no session token) sees the course too: only playing, the cart and buying ask for a login. */
    @Test
    public void detailShowsWithoutASession() {
        // An empty token makes this run as a visitor with no session.
        SharePreferencesUtil.saveData(backend.context(), "token", "");
        CourseDetailActivity a = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(backend.context(), CourseDetailActivity.class).putExtra("courseId", "3")).setup().get();
        backend.idle();
        assertEquals("FRM一级", ((TextView) a.findViewById(R.id.tv_course_name)).getText().toString());
        // Without a subjectId extra, no subject shows as selected.
        assertEquals("FRM一级全科|￥1500|选择|", texts(a.findViewById(R.id.rv_subject_list)));
    }
}
