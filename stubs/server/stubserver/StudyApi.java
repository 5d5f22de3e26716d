// Part of the stub backend (see StubServer): the study area's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Study calls: a subject's chapters and videos with the user's watch records, saving a record,
 * a course with its teachers and subjects, the course catalog, the subject's videos for download,
 * phone submissions, and adding subjects to the shopping cart (seed key "shoppingCar", one entry
 * per user and subject, read by the cart's calls).
 */
final class StudyApi {

    private StudyApi() {
    }

    static void register(StubServer s) {
        // The subject's chapters; only the chapter of the last watched video (else the first)
        // carries its videos, the last watched one flagged islastvideo "1".
        s.route("getCourseSubjectChapterList", (p, u) -> {
            String subjectId = p.get("subjectId");
            JsonObject last = null;
            for (JsonElement e : s.list("studyRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userid").getAsString().equals(userId(u)) && r.get("subjectId").getAsString().equals(subjectId)
                        && (last == null || r.get("time").getAsLong() > last.get("time").getAsLong())) last = r;
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("studyChapters")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("subjectId").getAsString().equals(subjectId)) continue;
                JsonObject chapter = c.deepCopy();
                String chapterId = c.get("chapterId").getAsString();
                if (last == null ? out.size() == 0 : chapterId.equals(last.get("chapterId").getAsString())) {
                    JsonArray videos = videos(s, u, chapterId);
                    for (JsonElement v : videos) {
                        JsonObject video = v.getAsJsonObject();
                        boolean isLast = last != null && video.get("exampointId").getAsString().equals(last.get("exampointId").getAsString());
                        video.addProperty("islastvideo", isLast ? "1" : "0");
                    }
                    chapter.add("videos", videos);
                }
                out.add(chapter);
            }
            return out.size() == 0 ? fail("该科目暂无课程") : ok(out);
        });
        s.route("getChapterListByChapterId", (p, u) -> ok(videos(s, u, p.get("chapterId"))));
        // Every video of the subject, chapter by chapter.
        s.route("getSubjectVideoList", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("studyChapters")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("subjectId").getAsString().equals(p.get("subjectId"))) out.addAll(videos(s, u, c.get("chapterId").getAsString()));
            }
            return ok(out);
        });
        // Keeps where the user is in a video (seconds); the furthest point only grows.
        s.route("saveVideoRecord", (p, u) -> {
            if (s.find("studyVideos", "exampointId", p.get("exampointId")) == null) return fail("视频不存在");
            JsonObject r = record(s, u, p.get("exampointId"));
            if (r == null) {
                r = new JsonObject();
                r.addProperty("userid", userId(u));
                r.addProperty("exampointId", p.get("exampointId"));
                r.addProperty("maxseetime", "0");
                s.list("studyRecords").add(r);
            }
            long max = Math.max(num(r.get("maxseetime").getAsString()), Math.max(num(p.get("maxseetime")), num(p.get("seetime"))));
            r.addProperty("subjectId", p.get("subjectId"));
            r.addProperty("chapterId", p.get("chapterId"));
            r.addProperty("seetime", String.valueOf(num(p.get("seetime"))));
            r.addProperty("maxseetime", String.valueOf(max));
            r.addProperty("time", System.nanoTime());
            return ok(r);
        });
        // A course, its subjects and catalog are open to anyone: the detail page asks for a login only to play, buy or use the cart.
        s.open("getCourseInfoByCourseId", (p, u) -> {
            JsonObject c = s.find("studyCourses", "courseId", p.get("courseId"));
            if (c == null) return fail("课程不存在");
            JsonObject course = c.deepCopy();
            course.addProperty("coursehtml", s.fileUrl(c.get("coursehtml").getAsString()));
            course.addProperty("courseImg1", s.fileUrl(c.get("courseImg1").getAsString()));
            for (JsonElement t : course.getAsJsonArray("teachers")) {
                JsonObject teacher = t.getAsJsonObject();
                teacher.addProperty("teacherImg", s.fileUrl(teacher.get("teacherImg").getAsString()));
            }
            course.add("subjectChildren", subjects(s, p.get("courseId")));
            return ok(course);
        });
        StubServer.Handler catalog = (p, u) -> ok(subjects(s, p.get("courseId")));
        s.open("getCourseDetalChapter", catalog);
        s.open("getCourseSubjedtCatalogList", catalog);
        s.route("submitPhoneNumber", (p, u) -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
            JsonObject o = new JsonObject();
            o.addProperty("userid", userId(u));
            o.addProperty("phone", phone);
            s.list("studyPhones").add(o);
            return ok(null, "提交成功");
        });
        s.route("addShoppingCar", (p, u) -> {
            String[] ids = p.getOrDefault("subjectIds", "").split(",");
            JsonArray cart = s.list("shoppingCar");
            for (String id : ids) {
                JsonObject subject = s.find("studySubjects", "subjectId", id);
                if (subject == null) return fail("请选择商品");
                boolean has = false;
                int last = 0;
                for (JsonElement e : cart) {
                    JsonObject item = e.getAsJsonObject();
                    has |= item.get("userid").getAsString().equals(userId(u)) && item.get("subjectId").getAsString().equals(id);
                    last = Math.max(last, item.get("id").getAsInt());
                }
                if (has) continue;
                JsonObject item = subject(s, subject);
                item.addProperty("id", String.valueOf(last + 1));
                item.addProperty("userid", userId(u));
                cart.add(item);
            }
            return ok(null, "已加入购物车");
        });
    }

    private static String userId(JsonObject u) {
        return u.get("userid").getAsString();
    }

    private static long num(String v) {
        try {
            return v == null ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject record(StubServer s, JsonObject u, String exampointId) {
        for (JsonElement e : s.list("studyRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userid").getAsString().equals(userId(u)) && r.get("exampointId").getAsString().equals(exampointId)) return r;
        }
        return null;
    }

    /** A chapter's videos with the user's times; a locked video has no address and no ccvid. */
    private static JsonArray videos(StubServer s, JsonObject u, String chapterId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("studyVideos")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("chapterId").getAsString().equals(chapterId)) continue;
            JsonObject video = new JsonObject();
            for (Map.Entry<String, JsonElement> f : v.entrySet()) if (!f.getKey().equals("file")) video.add(f.getKey(), f.getValue());
            boolean open = v.has("file");
            video.addProperty("alivid", open ? s.fileUrl(v.get("file").getAsString()) : "");
            if (!open) video.addProperty("ccvid", "");
            JsonObject r = record(s, u, v.get("exampointId").getAsString());
            video.addProperty("seetime", r == null ? "0" : r.get("seetime").getAsString());
            video.addProperty("maxseetime", r == null ? "0" : r.get("maxseetime").getAsString());
            out.add(video);
        }
        return out;
    }

    /** A copy of a seeded subject with its agreement page (subjecthtml) as a URL. */
    static JsonObject subject(StubServer s, JsonObject seeded) {
        JsonObject o = seeded.deepCopy();
        o.addProperty("subjecthtml", s.fileUrl(seeded.get("subjecthtml").getAsString()));
        return o;
    }

    /** The course's subjects, each with its chapters. */
    private static JsonArray subjects(StubServer s, String courseId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("studySubjects")) {
            JsonObject subject = e.getAsJsonObject();
            if (!subject.get("courseId").getAsString().equals(courseId)) continue;
            JsonObject o = subject(s, subject);
            JsonArray chapters = new JsonArray();
            for (JsonElement c : s.list("studyChapters")) {
                if (c.getAsJsonObject().get("subjectId").equals(subject.get("subjectId"))) chapters.add(c.getAsJsonObject().deepCopy());
            }
            o.add("chapters", chapters);
            out.add(o);
        }
        return out;
    }
}
