/*
 * Covers the My section screens that load lists from the test backend and act on them: unbinding a
 * device, exchanging, sending and using coupons, a learning chart, logistics, feedback with an
 * image, follow-up questions and study files. Screens are opened with the helpers and backend rule
 * inherited from ScreenTest; row and text add RecyclerView lookups on top. The first account,
 * which has data, serves most tests and the second covers the empty cases. Changes are confirmed
 * on screen, often after a pause and resume, and where possible in the backend's own records.
 */
package com.hj.jinkao.cfafrm.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.ui.CourseActivity;
import com.hj.jinkao.cfafrm.my.ui.AskQuestionAgain;
import com.hj.jinkao.cfafrm.my.ui.CommonFileListActivity;
import com.hj.jinkao.cfafrm.my.ui.CouponActivity;
import com.hj.jinkao.cfafrm.my.ui.DevicesActivity;
import com.hj.jinkao.cfafrm.my.ui.ExchangeCouponActivity;
import com.hj.jinkao.cfafrm.my.ui.FeedBackActivity;
import com.hj.jinkao.cfafrm.my.ui.LogisticsDetailsInfoActivity;
import com.hj.jinkao.cfafrm.my.ui.MyAskQuestion;
import com.hj.jinkao.cfafrm.my.ui.MyLearningDataActivity;
import com.hj.jinkao.cfafrm.my.ui.MyLogisticsListActivity;
import com.hj.jinkao.cfafrm.my.ui.SendCouponActivity;
import com.hj.jinkao.cfafrm.my.ui.VerifyPhoneActivity;
import com.hj.jinkao.cfafrm.reisttantion.ui.ReadFileActivity;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The screens with backend lists: devices, coupons, chart, logistics, feedback, questions, files. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest extends ScreenTest {
    /**
     * Idles the main looper first so a pending adapter update is bound before the lookup;
     * findViewHolderForAdapterPosition gives null for a position not laid out, so asking for one
     * off screen throws here.
     */
    static View row(Activity a, int rvId, int pos) {
        RecyclerView rv = a.findViewById(rvId);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Casts whatever view has that id to TextView, so the id must name one under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceIsUnboundWithItsCode() {
        backend.login("13800000001");
        ActivityController<DevicesActivity> c = build(DevicesActivity.class, null);
        DevicesActivity devices = c.get();
        assertEquals("Android 手机", text(devices.getWindow().getDecorView(), R.id.tv_device_name_phone));
        assertEquals("iPad", text(devices.getWindow().getDecorView(), R.id.tv_device_name_ipad));
        // Deleting the phone does not unbind at once; it opens a phone verification screen.
        click(devices.findViewById(R.id.btn_delete_phone));
        VerifyPhoneActivity verify = follow(devices, VerifyPhoneActivity.class);
        click(verify.findViewById(R.id.btn_get_code));
        // A wrong code must toast and leave the verification screen open.
        type(verify, R.id.edt_verify_code, "x");
        click(verify.findViewById(R.id.btn_unbind));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The real code is read from the backend, keyed by purpose and phone, after the button
        // above made it issue one.
        type(verify, R.id.edt_verify_code, backend.server().lastCode("unbind:13800000001"));
        click(verify.findViewById(R.id.btn_unbind));
        assertTrue(verify.isFinishing());
        // Pausing and resuming the list screen, then idling, is how the test sees the reloaded
        // devices: the phone slot is now empty while the iPad stays.
        c.pause().resume();
        backend.idle();
        assertEquals(View.VISIBLE, devices.findViewById(R.id.tv_no_phone).getVisibility());
        assertEquals(View.GONE, devices.findViewById(R.id.tv_no_ipad).getVisibility());
    }

    @Test
    public void couponIsExchangedSentAndUsed() {
        backend.login("13800000001");
        ActivityController<CouponActivity> c = build(CouponActivity.class, null);
        CouponActivity coupons = c.get();
        RecyclerView rv = coupons.findViewById(R.id.rv_coupon);
        // The first account starts with one coupon.
        assertEquals(1, rv.getAdapter().getItemCount());
        click(coupons.findViewById(R.id.mybar_tv_menu));
        ExchangeCouponActivity exchange = follow(coupons, ExchangeCouponActivity.class);
        type(exchange, R.id.edt_coupon_code, "WRONG");
        click(exchange.findViewById(R.id.btn_coupon_ok));
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        // An invalid code keeps the exchange screen open for another try.
        assertFalse(exchange.isFinishing());
        type(exchange, R.id.edt_coupon_code, "NEW2027");
        click(exchange.findViewById(R.id.btn_coupon_ok));
        assertTrue(exchange.isFinishing());
        c.pause().resume();
        backend.idle();
        // The exchanged coupon is appended as row 1, after the existing one.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("新学员立减券", text(row(coupons, R.id.rv_coupon, 1), R.id.tv_coupon_name));

        // Row 0 is the original coupon; sending it to the second account removes it from this
        // list.
        click(row(coupons, R.id.rv_coupon, 0).findViewById(R.id.btn_send));
        SendCouponActivity send = follow(coupons, SendCouponActivity.class);
        type(send, R.id.edt_coupon_code, "13800000002");
        click(send.findViewById(R.id.btn_coupon_ok));
        assertTrue(send.isFinishing());
        c.pause().resume();
        backend.idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        // The backend record confirms the coupon moved to the recipient's user id, not only that
        // it left the screen.
        JsonObject given = backend.server().find("coupons", "couponid", "c1");
        assertEquals("1002", given.get("userid").getAsString());

        // Row 0 is now the exchanged coupon; its go button opens the course screen.
        click(row(coupons, R.id.rv_coupon, 0).findViewById(R.id.btn_goto));
        assertEquals(CourseActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredLoginOpensTheLogoutDialog() {
        backend.login("13800000001");
        // A token the backend will not accept makes the first request fail as an expired login,
        // which shows a dialog.
        SharePreferencesUtil.saveData(backend.context(), "token", "stale");
        start(DevicesActivity.class, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyCouponListShowsItsEmptyView() {
        // The second account has no coupons, so the screen swaps the list out for its empty view.
        backend.login("13800000002");
        CouponActivity coupons = start(CouponActivity.class, null);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.ll_emp).getVisibility());
        assertEquals(View.GONE, coupons.findViewById(R.id.rv_coupon).getVisibility());
    }

    @Test
    public void learningChartDrawsEachDay() {
        // The chart is drawn onto an offscreen bitmap of its own size, so it must already have a
        // nonzero width and height, which createBitmap requires.
        View chart = start(MyLearningDataActivity.class, null).findViewById(R.id.chartView);
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // Robolectric's legacy canvas shadow records each drawText call, so the test can count
        // them: 14 texts, the last a day label.
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        assertEquals(14, shadow.getTextHistoryCount());
        assertEquals("12-07", shadow.getDrawnTextEvent(13).text);
    }

    @Test
    public void logisticsWithoutExpressNumberSaysSoAndOtherOpensTrace() {
        backend.login("13800000001");
        MyLogisticsListActivity list = start(MyLogisticsListActivity.class, null);
        // Row 1 has no express number, so it only toasts and starts nothing.
        click(row(list, R.id.rv_logistics, 1));
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        click(row(list, R.id.rv_logistics, 0));
        LogisticsDetailsInfoActivity detail = follow(list, LogisticsDetailsInfoActivity.class);
        assertEquals("顺丰速运", text(detail.getWindow().getDecorView(), R.id.tv_company));
        // The signed-for entry comes first in the trace text.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_traces).startsWith("2026-11-03 14:20  已签收"));
    }

    @Test
    public void feedbackIsSentWithItsImage() throws Exception {
        backend.login("13800000001");
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        // Row 0 of the image list starts a picker for result.
        click(row(feedback, R.id.rv_feedback_img, 0));
        File img = new File(feedback.getCacheDir(), "shot.png");
        // The file holds three bytes; the test checks that one image reaches the backend, not what
        // it contains.
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Feeds the picker's result back as if the user chose this file.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(img)));
        assertEquals(2, ((RecyclerView) feedback.findViewById(R.id.rv_feedback_img)).getAdapter().getItemCount());
        type(feedback, R.id.edt_feedback, "视频卡顿");
        click(feedback.findViewById(R.id.mybar_tv_menu));
        assertTrue(feedback.isFinishing());
        // The first entry of the backend's feedback list is this submission, with exactly one
        // image.
        JsonObject sent = backend.server().list("feedback").get(0).getAsJsonObject();
        assertEquals("视频卡顿", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("imgs").size());
    }

    @Test
    public void followUpQuestionAppearsInMyQuestions() {
        backend.login("13800000001");
        MyAskQuestion asks = start(MyAskQuestion.class, null);
        // Tapping a question opens the follow-up screen for it.
        click(row(asks, R.id.rv_my_ask_question, 0));
        AskQuestionAgain again = follow(asks, AskQuestionAgain.class);
        type(again, R.id.edt_ask_content, "那么有效久期呢？");
        click(again.findViewById(R.id.mybar_tv_menu));
        assertTrue(again.isFinishing());
        // row() idles before reading, so the refreshed first row already shows the follow-up with
        // its prefix.
        assertEquals("追问：那么有效久期呢？", text(row(asks, R.id.rv_my_ask_question, 0), R.id.tv_ask_again));
    }

    @Test
    public void emptyQuestionListShowsEmptyView() {
        backend.login("13800000002");
        MyAskQuestion asks = start(MyAskQuestion.class, null);
        RecyclerView rv = asks.findViewById(R.id.rv_my_ask_question);
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike coupons, this list shows emptiness as a single adapter item holding the empty
        // message.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(rv.getChildAt(0).findViewById(R.id.empty_tv_message).isShown());
    }

    @Test
    public void studyFileOpens() {
        backend.login("13800000001");
        CommonFileListActivity files = start(CommonFileListActivity.class, null);
        // Row 1 is the second file; row 0 is the one opened.
        assertEquals("FRM一级考纲", text(row(files, R.id.rv_common_file_list, 1), R.id.tv_file_title));
        click(row(files, R.id.rv_common_file_list, 0));
        ReadFileActivity read = follow(files, ReadFileActivity.class);
        // The reader's WebView loads the file from the backend's files path.
        assertEquals(backend.server().baseUrl() + "files/cfa1_formulas.html",
                shadowOf((WebView) read.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
