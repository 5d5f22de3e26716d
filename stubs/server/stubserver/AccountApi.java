// Part of the stub backend (see StubServer): the account calls.
package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

/**
 * Account calls: image codes (1068), SMS codes (1072, 1075, slider 1150), log in by password,
 * SMS code or open id, register, bind a phone to an open id (1076, 1077) and new passwords
 * (1155, 10006, 1156). Codes are kept per phone ("img:" + key for image codes) and printed.
 */
final class AccountApi {

    /** Segments a-g (top, upper right, lower right, bottom, lower left, upper left, middle) of 0-9. */
    private static final String[] SEGMENTS = {"1111110", "0110000", "1101101", "1111001", "0110011",
            "1011011", "1011111", "1110000", "1111111", "1111011"};

    private AccountApi() {
    }

    static void register(StubServer s) {
        // A new image code under a new key; the image is a base64 PNG of the digits.
        s.open("getImgVerificationCode", (p, u) -> {
            String key = UUID.randomUUID().toString();
            s.data("account").addProperty("lastImgKey", key);
            JsonObject r = new JsonObject();
            r.addProperty("codekey", key);
            r.addProperty("codeValue", png(s.newCode("img:" + key)));
            return ok(r);
        });
        s.open("sendVerificationCodeRelationPhone", (p, u) -> sms(s, p, false));
        s.open("newSendVerificationCodeForget", (p, u) -> sms(s, p, true));
        // The slider check has passed when the app sends its session id, signature and token.
        s.open("getHDCode", (p, u) -> {
            if (p.getOrDefault("sig", "").isEmpty() || p.getOrDefault("hdtoken", "").isEmpty()) return fail("请先完成滑动验证");
            if ("forget".equals(p.get("type")) && s.userByPhone(p.get("phone")) == null) return fail("该手机号未注册");
            s.newCode(p.get("phone"));
            return ok(null, "验证码已发送");
        });
        s.open("pwdhdCheckCode", (p, u) -> check(s, p) ? ok(null) : fail("验证码错误"));
        // A new password for a phone whose code was checked by pwdhdCheckCode.
        s.open("modifyPassword", (p, u) -> {
            String phone = p.get("phone"), pass = p.getOrDefault("newPassword", "");
            if (!verified(s, phone)) return fail("请先验证手机号");
            if (pass.isEmpty() || !pass.equals(p.get("passwordAgain"))) return fail("两次密码不一致");
            s.userByPhone(phone).addProperty("password", pass);
            return ok(null, "密码修改成功");
        });
        // The logged-in user's new password, with an SMS code sent to the phone.
        s.route("resetOrForgetPwd", (p, u) -> {
            if (!check(s, p)) return fail("验证码错误");
            if (p.getOrDefault("pass", "").isEmpty()) return fail("密码不能为空");
            s.userByPhone(p.get("phone")).addProperty("password", p.get("pass"));
            return ok(null, "密码修改成功");
        });
        s.open("login", (p, u) -> {
            JsonObject user = s.userByPhone(p.get("account"));
            if (user == null) user = s.find("users", "username", p.get("account"));
            if (user == null) return fail("该账号未注册");
            return user.get("password").getAsString().equals(p.get("password")) ? session(s, user) : fail("密码错误");
        });
        s.open("smsCodeLogin", (p, u) -> {
            if (!check(s, p)) return fail("验证码错误");
            JsonObject user = s.userByPhone(p.get("phone"));
            return user == null ? fail("该手机号未注册") : session(s, user);
        });
        // An open id no user is bound to answers "18": the app then binds a phone to it.
        s.open("terraceLogin", (p, u) -> {
            JsonObject user = s.find("users", "openid", p.get("openId"));
            return user == null ? reply("18", "请绑定手机号", null) : session(s, user);
        });
        s.open("register", (p, u) -> {
            if (!check(s, p)) return fail("验证码错误");
            if (s.userByPhone(p.get("phone")) != null) return fail("该手机号已注册");
            if (p.getOrDefault("password", "").length() < 6) return fail("密码至少6位");
            return session(s, newUser(s, p.get("phone"), p.get("password")));
        });
        // Binds the open id to the phone's user; a phone with no user answers "19" (set a password).
        s.open("relationPhone", (p, u) -> {
            if (!check(s, p)) return fail("验证码错误");
            JsonObject user = s.userByPhone(p.get("phone"));
            if (user == null) return reply("19", "请设置密码", null);
            return bind(s, user, p);
        });
        s.open("setPwdRelationPhone", (p, u) -> {
            if (!verified(s, p.get("phone"))) return fail("请先验证手机号");
            JsonObject user = s.userByPhone(p.get("phone"));
            return bind(s, user != null ? user : newUser(s, p.get("phone"), p.get("password")), p);
        });
    }

    /** Sends an SMS code after a right image code; {@code registered}: only to a known phone. */
    private static Object sms(StubServer s, Map<String, String> p, boolean registered) {
        String phone = p.getOrDefault("phone", "");
        if (phone.length() != 11) return fail("手机号格式错误");
        if (!s.checkCode("img:" + p.get("imgCodeKey"), p.get("imgCode"))) return fail("图片验证码错误");
        if (registered && s.userByPhone(phone) == null) return fail("该手机号未注册");
        s.newCode(phone);
        return ok(null, "验证码已发送");
    }

    /** True when p's code is the phone's last SMS code; the phone then counts as verified. */
    private static boolean check(StubServer s, Map<String, String> p) {
        boolean right = s.checkCode(p.get("phone"), p.get("code"));
        if (right) s.data("verified").addProperty(p.get("phone"), true);
        return right;
    }

    private static boolean verified(StubServer s, String phone) {
        return phone != null && s.data("verified").has(phone);
    }

    private static JsonObject newUser(StubServer s, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(1000 + s.list("users").size() + 1));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("username", phone);
        user.addProperty("nickname", "");
        user.addProperty("avatar", "");
        s.list("users").add(user);
        return user;
    }

    private static Object bind(StubServer s, JsonObject user, Map<String, String> p) {
        user.addProperty("openid", p.get("openid"));
        user.addProperty("terraceType", p.get("terracetype"));
        return session(s, user);
    }

    /** A login reply: a new token and the user (no nickname if unset), with seed "appUpdate". */
    private static Object session(StubServer s, JsonObject user) {
        JsonObject r = s.data("appUpdate").deepCopy();
        r.addProperty("token", s.newToken(user));
        for (String k : new String[]{"userid", "username", "nickname", "phone"}) r.add(k, user.get(k));
        r.addProperty("image", s.fileUrl(user.get("avatar").getAsString()));
        if (r.get("nickname").getAsString().isEmpty()) r.remove("nickname");
        return ok(r, "登录成功");
    }

    /** Draws the code as seven-segment digits (no fonts needed) and returns the PNG in base64. */
    private static String png(String code) throws IOException {
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1565C0));
        int[][] bars = {{2, 0, 12, 3}, {14, 2, 3, 14}, {14, 18, 3, 14}, {2, 32, 12, 3}, {0, 18, 3, 14}, {0, 2, 3, 14}, {2, 16, 12, 3}};
        for (int i = 0; i < code.length(); i++) {
            String on = SEGMENTS[code.charAt(i) - '0'];
            for (int b = 0; b < 7; b++)
                if (on.charAt(b) == '1') g.fillRect(6 + 24 * i + bars[b][0], 3 + bars[b][1], bars[b][2], bars[b][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
