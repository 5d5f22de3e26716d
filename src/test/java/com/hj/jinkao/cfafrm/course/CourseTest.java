/*
 * Walks the course and buying screens on a tall screen qualifier. It covers the course home and
 * category lists, selecting and deleting cart items, confirming an order through address entry to
 * the cashier, a free order reaching the order list, order-list paging and actions, and chat row
 * colours. Activities are built by start(), which keeps each controller for tearDown and idles the
 * backend. follow() checks that the last started Intent targets the expected class before building
 * it, so screens chain as the app chains them. Screen content is compared as one string produced
 * by texts().
 */
package com.hj.jinkao.cfafrm.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.ui.AddAddressActivity;
import com.hj.jinkao.cfafrm.course.ui.CashierWithWebActivity;
import com.hj.jinkao.cfafrm.course.ui.CourseActivity;
import com.hj.jinkao.cfafrm.course.ui.CourseDetailActivity;
import com.hj.jinkao.cfafrm.course.ui.OrderListDetailActivity;
import com.hj.jinkao.cfafrm.course.ui.OrderListManagerActivity;
import com.hj.jinkao.cfafrm.course.ui.ShoppingCarActivity;
import com.hj.jinkao.cfafrm.main.MainNewActivity;
import com.hj.jinkao.cfafrm.main.adapter.ChactAdapter;
import com.hj.jinkao.cfafrm.main.ui.AllCourseClassifyActivity;
import com.hj.jinkao.cfafrm.main.ui.ClassifyDetailActivity;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Course home and lists, cart, confirming an order, order list, chat rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Holds every controller built in a test, in the order of creation, so that tearDown can end
     * each activity.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        // Runs pause, stop and destroy on each activity the test started.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        backend.idle();
        return c.get();
    }

    /** Starts the activity that from started last, which must be cls. */
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent it returns, and asserting the class name fails
        // early when a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private void click(View v) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // the test here.
        assertTrue(v.performClick());
        backend.idle();
    }

    /** The texts shown in a view, lists laid out first, joined by "|". */
    private static String texts(View v) {
        // A view that is invisible or gone adds nothing, and its children are skipped with it.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof RecyclerView) {
            // Measuring and laying out a list makes it bind rows for a 1000 by 3000 pixel area;
            // this is checked before the TextView case because a list is a ViewGroup.
            v.measure(0, 0);
            v.layout(0, 0, 1000, 3000);
        }
        // A TextView, buttons included, gives its text plus the separator, and nothing more is
        // read under it.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        // The loop only runs for a ViewGroup, so a leaf view that is not text adds nothing;
        // children are visited depth-first in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // texts() is called for its layout side effect, because a view holder only exists for a
        // position that has been laid out.
        texts(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Puts the study seed's subjects in the user's cart, as addShoppingCar does. */
    private void cart(String userId, String... subjectIds) {
        // Cart entries are added straight to the server list, bypassing the screens.
        JsonArray cart = backend.server().list("shoppingCar");
        for (String id : subjectIds) {
            // Each seeded subject is deep-copied, so changes to a cart entry leave studySubjects
            // untouched.
            JsonObject item = backend.server().find("studySubjects", "subjectId", id).deepCopy();
            // Ids run on from the current cart size: an empty cart given subjects 101 and 201 gets
            // ids "1" and "2".
            item.addProperty("id", String.valueOf(cart.size() + 1));
            item.addProperty("userid", userId);
            cart.add(item);
        }
    }

    @Test
    public void courseHomeHotCoursesAndACategorysCoursesOpenACourse() {
        MainNewActivity main = start(MainNewActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rb_main_course)).setChecked(true);
        backend.idle();
        // Hot courses show with name, price and point count, and a course with no price shows as
        // free.
        assertEquals("热门课程|更多|FRM一级|￥1500.00|1考点|CFA一级|免费|5考点|", texts(main.findViewById(R.id.fl_hot_course)));
        click(main.findViewById(R.id.tv_more_couser));

        CourseActivity courses = follow(main, CourseActivity.class);
        assertEquals("CFA一级|CFA二级|FRM一级|", texts(courses.findViewById(R.id.rv_course_classify_list)));
        assertEquals("CFA一级|免费|5考点|", texts(courses.findViewById(R.id.rv_course_list)));
        // Row 2 of the category list is FRM一级, and the course list is filtered to that category's
        // course.
        click(row(courses, R.id.rv_course_classify_list, 2));
        assertEquals("FRM一级|￥1500.00|1考点|", texts(courses.findViewById(R.id.rv_course_list)));
        click(row(courses, R.id.rv_course_list, 0));
        // Opening that course passes courseId 3.
        assertEquals("3", shadowOf(courses).getNextStartedActivity().getStringExtra("courseId"));
    }

    @Test
    public void aCourseWithoutASubjectPriceListsAsFree() {
        // Subject 201 loses its price, and the course that holds it then lists as free.
        backend.server().find("studySubjects", "subjectId", "201").remove("subjectPrice");
        CourseActivity courses = start(CourseActivity.class, new Intent().putExtra("courseCode", "FRM1"));
        assertEquals("FRM一级|免费|1考点|", texts(courses.findViewById(R.id.rv_course_list)));
    }

    @Test
    public void allCategoriesGridOpensACategorysDetail() {
        AllCourseClassifyActivity all = start(AllCourseClassifyActivity.class, new Intent());
        GridView grid = all.findViewById(R.id.gv_all_classify);
        assertEquals(3, grid.getAdapter().getCount());
        // The arguments are the view, position 2 and id 2; position 2 is the FRM一级 category.
        grid.performItemClick(grid, 2, 2);

        ClassifyDetailActivity detail = follow(all, ClassifyDetailActivity.class);
        assertEquals("FRM一级", text(detail, R.id.mybar_tv_title));
        assertEquals("FRM一级考纲解读|考试动态|", texts(detail.findViewById(R.id.fl_cousult_list)));
        assertEquals("FRM一级直播：风险概述|", texts(detail.findViewById(R.id.fl_course_list)));
    }

    @Test
    public void cartSelectsDeletesAfterTheDialogTotalsAndChecksOut() {
        backend.login("13800000001");
        cart("1001", "101", "201");
        ActivityController<ShoppingCarActivity> c = Robolectric.buildActivity(ShoppingCarActivity.class).setup();
        controllers.add(c);
        backend.idle();
        ShoppingCarActivity car = c.get();
        // Both cart items start selected: 1200 plus 1500 gives a total of 2700.00.
        assertEquals("CFA一级全科|￥1200|删除|FRM一级全科|￥1500|删除|", texts(car.findViewById(R.id.rv_shoopcar)));
        assertEquals("2700.00", text(car, R.id.tv_total_price));

        // Clicking row 1 deselects the FRM item, leaving 1200.00.
        click(row(car, R.id.rv_shoopcar, 1));
        assertEquals("1200.00", text(car, R.id.tv_total_price));
        // Deleting first asks in a dialog, and the server cart keeps both entries until that
        // dialog is confirmed.
        click(row(car, R.id.rv_shoopcar, 0).findViewById(R.id.tv_delete));
        assertEquals("确定要删除\"CFA一级全科\"吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(2, backend.server().list("shoppingCar").size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        assertEquals("FRM一级全科|￥1500|删除|", texts(car.findViewById(R.id.rv_shoopcar)));
        // The remaining FRM item is still deselected, so the total drops to 0.00.
        assertEquals("0.00", text(car, R.id.tv_total_price));
        assertEquals(1, backend.server().list("shoppingCar").size());

        // Checking out with nothing selected only shows a toast.
        click(car.findViewById(R.id.tv_accounts));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        click(car.findViewById(R.id.iv_all_select));
        assertEquals("1500.00", text(car, R.id.tv_total_price));
        click(car.findViewById(R.id.tv_accounts));
        // Checkout passes the selected items as the serializable "list" extra, here one item.
        assertEquals(1, ((List<?>) shadowOf(car).getNextStartedActivity().getSerializableExtra("list")).size());

        // An emptied cart reloads to a zero total and one empty view, however often it resumes.
        backend.server().list("shoppingCar").remove(0);
        // The cart is resumed twice on purpose, so that a reload which added a second empty view
        // would show in the child count.
        c.pause().resume();
        backend.idle();
        c.pause().resume();
        backend.idle();
        assertEquals("", texts(car.findViewById(R.id.rv_shoopcar)));
        assertEquals("0.00", text(car, R.id.tv_total_price));
        LinearLayout content = car.findViewById(R.id.ll_conntent);
        // The content layout holds the empty view plus one other child, and no more.
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof EmptyView);
    }

    @Test
    public void checkoutWithANewAddressLeavesTheOrderUnpaidAtTheCashier() {
        // User 1002 gets only the FRM subject, so checkout carries a 1500 order.
        backend.login("13800000002");
        cart("1002", "201");
        ShoppingCarActivity car = start(ShoppingCarActivity.class, new Intent());
        click(car.findViewById(R.id.tv_accounts));
        OrderListDetailActivity order = follow(car, OrderListDetailActivity.class);
        // The order screen formats the total as "1500.0", unlike the cart's "1500.00".
        assertEquals("1500.0", text(order, R.id.tv_total_price));

        // Submitting is checked in order: first that the agreement is ticked, then that an address
        // is filled.
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.ll_agree));
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请先去填写收货地址信息", ShadowToast.getTextOfLatestToast());

        click(order.findViewById(R.id.tv_add_adress));
        AddAddressActivity add = follow(order, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.edt_name)).setText("小红");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("1390000");
        ((EditText) add.findViewById(R.id.edt_address)).setText("北京市海淀区1号");
        // A seven-digit phone number is rejected, and the address screen stays open.
        click(add.findViewById(R.id.tv_save_address));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900000002");
        click(add.findViewById(R.id.tv_save_address));
        assertTrue(add.isFinishing());
        // The add screen's result is handed to the order screen by hand; the Intent is built for
        // the same component the order screen started, so the request can be matched.
        shadowOf(order).receiveResult(new Intent(order, AddAddressActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("小红|13900000002|北京市海淀区1号|", texts(order.findViewById(R.id.ll_adress)));

        click(order.findViewById(R.id.tv_submit_order));
        CashierWithWebActivity cashier = follow(order, CashierWithWebActivity.class);
        // The cashier page URL points at the stub backend.
        assertTrue(cashier.getIntent().getStringExtra("url").startsWith(backend.server().baseUrl()));
        click(cashier.findViewById(R.id.tv_pay));
        // Pressing pay on the cashier still shows the order as unpaid, and the stored order keeps
        // state 0.
        assertEquals("未支付", text(cashier, R.id.tv_pay_state));
        JsonObject made = backend.server().find("orders", "userid", "1002");
        assertEquals("订单号：" + made.get("order_id").getAsString(), text(cashier, R.id.tv_order_code));
        assertEquals(0, made.get("state").getAsInt());
        assertEquals("1500", made.get("dprice").getAsString());
        // Submitting the order emptied the user's cart on the server.
        assertEquals(0, backend.server().list("shoppingCar").size());
    }

    @Test
    public void freeOrderFromTheCourseDetailLandsInTheOrderListAsPaid() throws Exception {
        backend.login("13800000001");
        // The detail is opened for the free subject 11.
        CourseDetailActivity detail = start(CourseDetailActivity.class, new Intent().putExtra("courseId", "1")
                .putExtra("subjectCode", "CFA1-ETH").putExtra("subjectId", "11").putExtra("subjectName", "道德与职业标准"));
        click(detail.findViewById(R.id.ll_shop_car));
        // The cart button opens the shopping cart screen.
        assertEquals(ShoppingCarActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail.findViewById(R.id.tv_order_live));

        OrderListDetailActivity order = follow(detail, OrderListDetailActivity.class);
        // The order row shows the subject at ￥0 with its agreement link.
        assertEquals("道德与职业标准|￥0|课程协议|", texts(order.findViewById(R.id.rv_shoopcar)));
        click(row(order, R.id.rv_shoopcar, 0).findViewById(R.id.tv_agreement));
        String agreement = shadowOf(order).getNextStartedActivity().getStringExtra("url");
        // The agreement URL is served by the stub server at a files path.
        assertEquals(backend.server().baseUrl() + "files/agreement_cfa1_eth.html", agreement);
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(agreement).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole page, which is then searched for the
            // agreement title.
            assertTrue(page.useDelimiter("\\A").next().contains("道德与职业标准课程协议"));
        }
        // The order screen is prefilled with user 1001's saved address name, so no address step is
        // needed here.
        assertEquals("小明", text(order, R.id.tv_name));
        click(order.findViewById(R.id.ll_agree));
        click(order.findViewById(R.id.tv_submit_order));

        // A free order skips the cashier and goes straight to the order list, with the new order
        // JK2005 first and marked paid.
        OrderListManagerActivity orders = follow(order, OrderListManagerActivity.class);
        assertTrue(texts(orders.findViewById(R.id.rv_order_list)).startsWith("订单号：JK2005|"));
        assertTrue(texts(orders.findViewById(R.id.rv_order_list)).contains("|已支付|道德与职业标准|￥0|合计：￥0|去学习|"));
    }

    @Test
    public void orderListPagesOpensTheCashierForUnpaidAndGoesToStudy() {
        backend.login("13800000001");
        // The main screen is left on the course tab, so that going to study from an order can be
        // checked against its tabs.
        MainNewActivity main = start(MainNewActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rb_main_course)).setChecked(true);
        backend.idle();
        OrderListManagerActivity orders = start(OrderListManagerActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        // Three orders a page: every page loads as the list reaches its end, then load-more ends.
        assertEquals("订单号：JK1004|2026-12-01 20:45|未支付|CFA一级全科|￥1200|合计：￥1200|去支付|"
                + "订单号：JK1003|2026-11-20 14:12|已支付|CFA一级全科|￥1200|FRM一级全科|￥1500|合计：￥2700|去学习|"
                + "订单号：JK1002|2026-11-05 09:30|已支付|道德与职业标准|￥0|合计：￥0|去学习|"
                + "订单号：JK1001|2026-11-02 10:00|已支付|FRM一级全科|￥1500|合计：￥1500|去学习|没有更多数据了|", texts(list));
        // Scrolls back to the top so that the rows read below are laid out again.
        list.scrollToPosition(0);
        // The action in row 2 belongs to the unpaid JK1004, and its cashier Intent carries that
        // order's code and total.
        click(row(orders, R.id.rv_order_list, 2).findViewById(R.id.tv_order_action));
        Intent cashier = shadowOf(orders).getNextStartedActivity();
        assertEquals("JK1004", cashier.getStringExtra("orderCode"));
        assertEquals("1200", cashier.getStringExtra("totalPrice"));

        // Row 6 holds a paid order's study action, which returns to the main screen with the tab
        // at index 1 checked.
        click(row(orders, R.id.rv_order_list, 6).findViewById(R.id.tv_order_action));
        assertEquals(MainNewActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        assertEquals(1, tabs.indexOfChild(main.findViewById(tabs.getCheckedRadioButtonId())));
    }

    @Test
    public void chatRowsTakeTheirSendersColour() {
        // The liveRoomId is stored as s1, the id of the second message's sender.
        SharePreferencesUtil.saveData(backend.context(), "liveRoomId", "s1");
        RecyclerView rv = new RecyclerView(backend.context());
        rv.setLayoutManager(new LinearLayoutManager(backend.context()));
        // The adapter is driven on a bare RecyclerView with no activity around it.
        rv.setAdapter(new ChactAdapter(R.layout.item_chact, Arrays.asList(new ChatMessage("t1", "王老师", "teacher", "大家好"),
                new ChatMessage("s1", "小明", "student", "老师好"), new ChatMessage("s2", "小红", "student", "收到"))));
        // Each row shows the sender name and the sender with the message.
        assertEquals("王老师 : |王老师: 大家好|小明 : |小明: 老师好|小红 : |小红: 收到|", texts(rv));
        int[] colours = {backend.context().getResources().getColor(R.color.tv_yellow),
                backend.context().getResources().getColor(R.color.liget_violet), Color.BLACK};
        for (int i = 0; i < 3; i++) {
            // The teacher's row is yellow, the row from the stored room id s1 is violet, and the
            // other student's row is black.
            assertEquals(colours[i], ((TextView) rv.getChildAt(i).findViewById(R.id.tv_chact_content)).getCurrentTextColor());
        }
    }
}
