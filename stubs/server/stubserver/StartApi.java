// Part of the stub backend (see StubServer): the app start's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.ok;

/** Start calls, open to anyone: the splash ad, banners (10007 top, 1163 by position) and courses with subjects (1165). */
final class StartApi {

    private StartApi() {
    }

    static void register(StubServer s) {
        // The splash ad of seed "adInfo", its image and page as served URLs.
        s.open("getAdInfo", (p, u) -> {
            JsonObject ad = s.data("adInfo").deepCopy();
            ad.addProperty("imgUrl", s.fileUrl(ad.get("imgUrl").getAsString()));
            ad.addProperty("link", s.fileUrl(ad.get("link").getAsString()));
            return ok(ad);
        });
        // The banners of seed "banners" at the asked position ("" is the top carousel). A web
        // page banner (type 21) links to a served file; other types' links are ids.
        s.open("getBanner", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                if (!b.get("position").getAsString().equals(p.getOrDefault("position", ""))) continue;
                b.addProperty("url", s.fileUrl(b.get("url").getAsString()));
                if ("21".equals(b.get("terminal_type").getAsString())) b.addProperty("link", s.fileUrl(b.get("link").getAsString()));
                out.add(b);
            }
            return ok(out);
        });
        // The courses' subjects, with the boutique subjects beside them under "bestsub"; once the
        // user has picked a course class (QuestionApi's courseCode), only that class's subjects.
        s.open("getAllCourseAndSubjects", (p, u) -> {
            String code = u != null && u.has("courseCode") ? u.get("courseCode").getAsString() : "";
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("courseAndSubjects"))
                if (code.isEmpty() || code.equals(e.getAsJsonObject().get("classCode").getAsString())) out.add(e);
            return ok(out).with("bestsub", s.list("bestsub"));
        });
    }
}
