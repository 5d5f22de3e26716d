// Part of the stub backend (see StubServer): the course area's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Course calls: a category's courses (seed "courseCategory" links a courseCode to the study
 * seed's "studyCourses"), hot courses, recommendations, live lessons; and per user the shopping
 * cart ("shoppingCar", filled by StudyApi's addShoppingCar), addresses and orders. Submitting an
 * order takes its subjects out of the cart and makes an order at the subjects' prices, unpaid
 * (state 0), or paid (state 1) when it costs nothing.
 */
final class CourseApi {

    /** Orders per page of getOrderList. */
    private static final int PAGE_SIZE = 3;

    private CourseApi() {
    }

    static void register(StubServer s) {
        s.open("getCourseList", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("courseCategory")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("courseCode").getAsString().equals(p.get("courseCode"))) add(s, out, c.get("courseId").getAsString());
            }
            return ok(out);
        });
        s.open("getHotCourseList", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("hotCourses")) add(s, out, e.getAsJsonObject().get("courseId").getAsString());
            return ok(out);
        });
        s.open("getRecommendList", (p, u) -> ok(files(s, "recommends", "courseCode", p.get("courseCode"), "imgurl")));
        s.open("getLiveRadioList", (p, u) -> ok(files(s, "liveRadios", "classifyId", p.get("id"), "imgUrl")));
        s.route("getShoppingCarList", (p, u) -> ok(mine(s, "shoppingCar", u)));
        s.route("deleteShopCarItem", (p, u) -> {
            for (JsonElement e : mine(s, "shoppingCar", u)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                    s.list("shoppingCar").remove(e);
                    return ok(null, "删除成功");
                }
            }
            return fail("商品不存在");
        });
        s.route("getMyAddress", (p, u) -> {
            JsonArray mine = mine(s, "addresses", u);
            return ok(mine.size() == 0 ? null : mine.get(mine.size() - 1));
        });
        // Saves a new address (empty locationId) or changes one of the user's.
        s.route("saveAddress", (p, u) -> {
            String uname = p.getOrDefault("uname", "").trim(), address = p.getOrDefault("address", "").trim();
            if (uname.isEmpty() || address.isEmpty()) return fail("请填写收货人和地址");
            if (!p.getOrDefault("phone", "").matches("1\\d{10}")) return fail("手机号码格式不正确");
            JsonObject a = null;
            for (JsonElement e : mine(s, "addresses", u)) {
                if (e.getAsJsonObject().get("locationId").getAsString().equals(p.get("locationId"))) a = e.getAsJsonObject();
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("userid", u.get("userid").getAsString());
                a.addProperty("locationId", String.valueOf(s.list("addresses").size() + 1));
                s.list("addresses").add(a);
            }
            a.addProperty("uname", uname);
            a.addProperty("phone", p.get("phone"));
            a.addProperty("address", address);
            return ok(a);
        });
        s.route("submitOrder", (p, u) -> {
            boolean hasAddress = false;
            for (JsonElement e : mine(s, "addresses", u)) {
                hasAddress |= e.getAsJsonObject().get("locationId").getAsString().equals(p.get("locationId"));
            }
            if (!hasAddress) return fail("请先去填写收货地址信息");
            List<String> codes = Arrays.asList(p.getOrDefault("subjectCodes", "").split(","));
            JsonArray items = new JsonArray();
            double sum = 0;
            for (String code : codes) {
                JsonObject subject = s.find("studySubjects", "subjectCode", code);
                if (subject == null) return fail("科目不存在");
                JsonObject course = s.find("studyCourses", "courseId", subject.get("courseId").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("subjectName", subject.get("subjectName").getAsString());
                item.addProperty("price", subject.get("subjectPrice").getAsString());
                item.addProperty("subjectImg", course == null ? "" : course.get("courseImg1").getAsString());
                items.add(item);
                sum += Double.parseDouble(subject.get("subjectPrice").getAsString());
            }
            JsonArray cart = s.list("shoppingCar");
            for (JsonElement e : mine(s, "shoppingCar", u)) {
                if (codes.contains(e.getAsJsonObject().get("subjectCode").getAsString())) cart.remove(e);
            }
            JsonObject order = new JsonObject();
            order.addProperty("userid", u.get("userid").getAsString());
            order.addProperty("order_id", "JK" + (2001 + s.list("orders").size()));
            order.addProperty("dprice", sum == Math.floor(sum) ? String.valueOf((long) sum) : String.valueOf(sum));
            order.addProperty("state", sum == 0 ? 1 : 0);
            order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            order.add("order_items", items);
            s.list("orders").add(order);
            return ok(order.get("order_id").getAsString(), "下单成功");
        });
        // The user's orders, newest first, PAGE_SIZE a page (pageNo from 1); "totalPage" beside them.
        s.route("getOrderList", (p, u) -> {
            JsonArray mine = mine(s, "orders", u), out = new JsonArray();
            int page = Integer.parseInt(p.getOrDefault("pageNo", "1"));
            for (int i = mine.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && out.size() < PAGE_SIZE; i--) {
                JsonObject order = mine.get(i).getAsJsonObject().deepCopy();
                for (JsonElement item : order.getAsJsonArray("order_items")) {
                    JsonObject o = item.getAsJsonObject();
                    o.addProperty("subjectImg", s.fileUrl(o.get("subjectImg").getAsString()));
                }
                out.add(order);
            }
            return ok(out).with("totalPage", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        });
    }

    /** Adds the study seed's course courseId with its subjects, its files as URLs. */
    private static void add(StubServer s, JsonArray out, String courseId) {
        JsonObject c = s.find("studyCourses", "courseId", courseId);
        if (c == null) return;
        JsonObject course = c.deepCopy();
        course.addProperty("coursehtml", s.fileUrl(c.get("coursehtml").getAsString()));
        course.addProperty("courseImg1", s.fileUrl(c.get("courseImg1").getAsString()));
        JsonArray subjects = new JsonArray();
        for (JsonElement e : s.list("studySubjects")) {
            if (e.getAsJsonObject().get("courseId").getAsString().equals(courseId)) subjects.add(StudyApi.subject(s, e.getAsJsonObject()));
        }
        course.add("subjectChildren", subjects);
        out.add(course);
    }

    /** Copies of list's entries whose field equals value, the image field as a URL. */
    private static JsonArray files(StubServer s, String list, String field, String value, String img) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!o.get(field).getAsString().equals(value)) continue;
            o.addProperty(img, s.fileUrl(o.get(img).getAsString()));
            out.add(o);
        }
        return out;
    }

    /** The entries of list that belong to user u (the stored objects themselves). */
    private static JsonArray mine(StubServer s, String list, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(list)) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(u.get("userid").getAsString())) out.add(e);
        }
        return out;
    }
}
