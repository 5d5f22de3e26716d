// Part of the stub backend (see StubServer): the My tab's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * My calls, each on the caller's own rows (field "userid"): profile upload (1023), devices and
 * unbinding (1602, 1130, 1131), coupons with exchange codes and gifts (1601, 1605, 1606),
 * logistics (1603, 1604), feedback (1607), questions and follow-ups (1608, 1135), study files (1162).
 */
final class MyApi {

    private MyApi() {
    }

    static void register(StubServer s) {
        // Nickname and avatar: an empty nickname or no file keeps the old value.
        s.route("uploadUserInfo", (p, u) -> {
            if (!p.getOrDefault("nickname", "").isEmpty()) u.addProperty("nickname", p.get("nickname"));
            if (p.containsKey("headImg")) u.addProperty("avatar", p.get("headImg"));
            JsonObject r = new JsonObject();
            r.addProperty("image", s.fileUrl(u.get("avatar").getAsString()));
            r.addProperty("nickname", u.get("nickname").getAsString());
            return ok(r, "修改成功");
        });
        s.route("getBindDeviceList", (p, u) -> ok(mine(s, "devices", u)));
        s.route("unBindDeviceSendCode", (p, u) -> {
            s.newCode("unbind:" + u.get("phone").getAsString());
            return ok(null, "验证码已发送");
        });
        s.route("unBindDevice", (p, u) -> {
            if (!s.checkCode("unbind:" + u.get("phone").getAsString(), p.get("code"))) return fail("验证码错误");
            JsonObject d = own(s, "devices", "deviceid", p.get("deviceid"), u);
            if (d == null) return fail("设备不存在");
            s.list("devices").remove(d);
            return ok(null, "解绑成功");
        });
        // Coupons not yet used when isuse is "yes", else all of them.
        s.route("getMyCoupon", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(s, "coupons", u)) {
                if (!"yes".equals(p.get("isuse")) || !e.getAsJsonObject().get("used").getAsBoolean()) out.add(e);
            }
            return ok(out);
        });
        // An exchange code gives its coupon once.
        s.route("exchangeCoupon", (p, u) -> {
            JsonObject code = s.find("couponCodes", "code", p.getOrDefault("code", "").trim());
            if (code == null) return fail("兑换码无效");
            if (!code.get("usedBy").getAsString().isEmpty()) return fail("兑换码已被使用");
            code.addProperty("usedBy", uid(u));
            JsonObject c = new JsonObject();
            c.addProperty("userid", uid(u));
            c.addProperty("couponid", "c" + s.list("coupons").size() + "_" + code.get("code").getAsString());
            for (String k : new String[]{"name", "price", "endtime"}) c.add(k, code.get(k));
            c.addProperty("used", false);
            s.list("coupons").add(c);
            return ok(null, "兑换成功");
        });
        // An unused coupon moves to the registered user with that phone.
        s.route("sendCoupon", (p, u) -> {
            JsonObject c = own(s, "coupons", "couponid", p.get("couponid"), u);
            if (c == null || c.get("used").getAsBoolean()) return fail("优惠券不可赠送");
            JsonObject to = s.userByPhone(p.getOrDefault("phone", "").trim());
            if (to == null) return fail("该手机号未注册");
            if (to == u) return fail("不能赠送给自己");
            c.add("userid", to.get("userid"));
            return ok(null, "赠送成功");
        });
        s.route("getMyLogisticsList", (p, u) -> {
            JsonArray out = mine(s, "logistics", u);
            for (JsonElement e : out) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("imgUrl", s.fileUrl(o.get("imgUrl").getAsString()));
                o.remove("traces");
            }
            return ok(out);
        });
        s.route("getLogisticsDetail", (p, u) -> {
            JsonObject o = own(s, "logistics", "expressNo", p.get("expressNo"), u);
            if (o == null || p.getOrDefault("expressNo", "").isEmpty()) return fail("暂无物流信息");
            JsonObject r = new JsonObject();
            r.add("companyName", o.get("companyName"));
            r.add("traces", o.get("traces"));
            return ok(r);
        });
        // The pictures arrive as img0, img1, ... (their served URLs).
        s.route("submitFeedBack", (p, u) -> {
            if (p.getOrDefault("content", "").trim().isEmpty()) return fail("请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("userid", uid(u));
            f.addProperty("content", p.get("content"));
            JsonArray imgs = new JsonArray();
            for (int i = 0; p.containsKey("img" + i); i++) imgs.add(p.get("img" + i));
            f.add("imgs", imgs);
            f.addProperty("createtime", now());
            s.list("feedback").add(f);
            return ok(null, "提交成功");
        });
        s.route("getMyAskQuestion", (p, u) -> ok(mine(s, "asks", u)));
        s.route("askQuestionAgain", (p, u) -> {
            JsonObject a = own(s, "asks", "askid", p.get("askQuestionId"), u);
            if (a == null) return fail("问题不存在");
            if (!a.has("again")) a.add("again", new JsonArray());
            a.getAsJsonArray("again").add(p.get("content"));
            return ok(null, "追问成功");
        });
        s.route("getCommonFileList", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("commonFiles")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("url", s.fileUrl(o.get("url").getAsString()));
                out.add(o);
            }
            return ok(out);
        });
    }

    private static String uid(JsonObject u) {
        return u.get("userid").getAsString();
    }

    /** Copies of the caller's rows of list {@code key}. */
    private static JsonArray mine(StubServer s, String key, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (uid(u).equals(str(o, "userid"))) out.add(o.deepCopy());
        }
        return out;
    }

    /** The caller's row of list {@code key} whose {@code field} is {@code value}, or null. */
    private static JsonObject own(StubServer s, String key, String field, String value, JsonObject u) {
        for (JsonElement e : s.list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (uid(u).equals(str(o, "userid")) && str(o, field).equals(value)) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
