// Part of the stub backend (see StubServer): the CFA calls (exams, collections, records, notes, asks, videos, watch records).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * CFA calls. Seed: "cfaExams" (per course and exam type: name, class hour, questions with options,
 * key and analysis), "cfaAsks" (asks on questions; "great" lists the likers), "cfaModles",
 * "cfaReadings", "cfaPoints" (a stage's videos). Kept per user: "cfaCollections", "cfaRecords"
 * (graded here), "cfaSignOuts", "cfaNotes", "cfaWatchRecords".
 */
final class CfaApi {

    private CfaApi() {
    }

    static void register(StubServer s) {
        s.route("getAllQuestinsByExamId", (p, u) -> {
            for (JsonElement e : s.list("cfaExams")) {
                JsonObject x = e.getAsJsonObject();
                if (!str(x, "courseId").equals(p.get("courseId")) || !str(x, "examType").equals(p.get("examType"))) continue;
                JsonObject r = x.deepCopy();
                for (JsonElement q : r.getAsJsonArray("questions")) {
                    JsonObject n = note(s, u, str(x, "examId"), str(q.getAsJsonObject(), "questionId"));
                    q.getAsJsonObject().addProperty("examId", str(x, "examId"));
                    if (n != null) q.getAsJsonObject().add("questionMark", n);
                }
                return ok(r);
            }
            return fail("考试不存在");
        });
        // questionIds: "questionId:answer,..."; graded against the key.
        s.route("getSaveQuestionRecord", (p, u) -> {
            JsonObject r = new JsonObject();
            int right = 0;
            JsonArray answers = new JsonArray();
            for (String pair : str(p, "questionIds").split(",")) {
                String[] qa = pair.split(":", 2);
                JsonObject q = question(s, qa[0]);
                if (q == null || qa.length < 2) return fail("试题不存在");
                JsonObject a = new JsonObject();
                a.addProperty("questionId", qa[0]);
                a.addProperty("answer", qa[1]);
                a.addProperty("right", qa[1].equals(str(q, "answer")));
                right += qa[1].equals(str(q, "answer")) ? 1 : 0;
                answers.add(a);
            }
            r.addProperty("userid", uid(u));
            r.addProperty("examType", str(p, "examType"));
            r.add("answers", answers);
            r.addProperty("rightCount", right);
            r.addProperty("createtime", now());
            s.list("cfaRecords").add(r);
            return ok(r, "提交成功");
        });
        s.route("cfaCollectQuestion", (p, u) -> {
            JsonArray c = s.list("cfaCollections");
            for (int i = 0; i < c.size(); i++) {
                JsonObject o = c.get(i).getAsJsonObject();
                if (str(o, "userid").equals(uid(u)) && str(o, "questionId").equals(p.get("questionId"))) {
                    c.remove(i);
                    return ok(null, "已取消收藏");
                }
            }
            if (question(s, str(p, "questionId")) == null) return fail("试题不存在");
            JsonObject o = copy(p, "courseId", "examId", "chapterId", "questionId");
            o.addProperty("userid", uid(u));
            c.add(o);
            return ok(null, "收藏成功");
        });
        s.route("cfaGetCollectQuestionList", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("cfaCollections")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "userid").equals(uid(u)) && str(o, "examId").equals(p.get("examId"))) out.add(question(s, str(o, "questionId")));
            }
            return ok(out);
        });
        s.route("cfaSaveSignOut", (p, u) -> {
            JsonArray all = s.list("cfaSignOuts");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (str(o, "userid").equals(uid(u)) && str(o, "examId").equals(p.get("examId"))) all.remove(i);
            }
            JsonObject o = copy(p, "courseId", "examId", "isError", "questionRecord");
            o.addProperty("userid", uid(u));
            all.add(o);
            return ok(null, "保存成功");
        });
        s.route("getCfaNote", (p, u) -> ok(note(s, u, str(p, "examId"), str(p, "questionId"))));
        s.route("saveOrUpCfaNote", (p, u) -> {
            if (str(p, "edStr").trim().isEmpty()) return fail("笔记内容不能为空");
            JsonObject n = note(s, u, str(p, "examId"), str(p, "questionId"));
            if (n == null) {
                n = copy(p, "examId", "questionId", "subjectId", "classHour");
                n.addProperty("id", UUID.randomUUID().toString());
                n.addProperty("userid", uid(u));
                s.list("cfaNotes").add(n);
            }
            n.addProperty("mark", str(p, "edStr"));
            n.addProperty("updatetime", now());
            return ok(n, "保存成功");
        });
        s.route("deleteCfaNote", (p, u) -> {
            JsonObject n = s.find("cfaNotes", "id", str(p, "noteId"));
            if (n == null || !str(n, "userid").equals(uid(u))) return fail("笔记不存在");
            s.list("cfaNotes").remove(n);
            return ok(null, "删除成功");
        });
        s.route("saveCfaUserAsk", (p, u) -> {
            if (str(p, "content").trim().isEmpty()) return fail("请输入问题");
            JsonObject a = copy(p, "content", "courseId", "examId", "chapterId", "isPublic", "qUuid");
            a.addProperty("askId", UUID.randomUUID().toString());
            a.addProperty("userid", uid(u));
            a.addProperty("createtime", now());
            a.add("great", new JsonArray());
            s.list("cfaAsks").add(a);
            return ok(null, "提问成功");
        });
        // Mine under "result", the other users' public asks (each one main entry) under "greatUserAsk".
        s.route("getUserAskByQuuid", (p, u) -> {
            JsonArray mine = new JsonArray();
            JsonArray great = new JsonArray();
            for (JsonElement e : s.list("cfaAsks")) {
                JsonObject a = e.getAsJsonObject();
                if (!str(a, "qUuid").equals(p.get("qUuid"))) continue;
                JsonObject d = copy(a, "content", "createtime", "reply", "teacher", "replytime", "isPublic");
                d.add("imgs", new JsonArray());
                if (str(a, "userid").equals(uid(u))) {
                    mine.add(d);
                } else if ("1".equals(str(a, "isPublic"))) {
                    JsonObject asker = s.find("users", "userid", str(a, "userid"));
                    JsonArray likes = a.getAsJsonArray("great");
                    d.addProperty("qUuid", str(a, "askId"));
                    d.addProperty("isMain", "1");
                    d.addProperty("userName", asker == null ? "" : str(asker, "username"));
                    d.addProperty("headImgUrl", asker == null ? "" : s.fileUrl(str(asker, "avatar")));
                    d.addProperty("dogreatNum", String.valueOf(likes.size()));
                    d.addProperty("isDoGreat", likes.toString().contains("\"" + uid(u) + "\"") ? "1" : "0");
                    JsonObject g = new JsonObject();
                    JsonArray detail = new JsonArray();
                    detail.add(d);
                    g.add("userAskDetail", detail);
                    great.add(g);
                }
            }
            return ok(reply(mine, great));
        });
        s.route("doOrCancleGreat", (p, u) -> {
            JsonObject a = s.find("cfaAsks", "askId", str(p, "qUuid"));
            if (a == null) return fail("提问不存在");
            JsonArray likes = a.getAsJsonArray("great");
            for (int i = likes.size() - 1; i >= 0; i--) if (likes.get(i).getAsString().equals(uid(u))) likes.remove(i);
            if ("1".equals(p.get("state"))) likes.add(uid(u));
            return ok(null, "1".equals(p.get("state")) ? "点赞成功" : "已取消点赞");
        });
        s.route("getAllModleWithOneModleVideos", (p, u) -> ok(filter(s, "cfaModles", "stageId", str(p, "stageId"))));
        s.route("getAllReadingsByModleId", (p, u) -> ok(filter(s, "cfaReadings", "modleId", str(p, "modleId"))));
        // A reading's points with the served video and where the user stopped.
        s.route("getAllPointsByReadingId", (p, u) -> {
            JsonArray out = filter(s, "cfaPoints", "readingId", str(p, "readingId"));
            for (JsonElement e : out) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("videoUrl", s.fileUrl(str(o, "video")));
                JsonObject w = watch(s, u, str(o, "pointId"));
                o.addProperty("playpass", w == null ? 0 : Integer.parseInt(str(w, "playPass")));
                o.addProperty("maxseetime", w == null ? 0 : Float.parseFloat(str(w, "dura")));
            }
            return ok(out);
        });
        s.route("saveUserSeeCfaCourseRecord", (p, u) -> {
            JsonObject w = watch(s, u, str(p, "classHour"));
            if (w == null) {
                w = copy(p, "classHour");
                w.addProperty("userid", uid(u));
                s.list("cfaWatchRecords").add(w);
            }
            for (String k : new String[]{"playPass", "dura", "isFull"}) w.addProperty(k, str(p, k));
            return ok(null);
        });
    }

    private static JsonObject reply(JsonArray mine, JsonArray great) {
        JsonObject r = new JsonObject();
        r.add("result", mine);
        r.add("greatUserAsk", great);
        return r;
    }

    private static JsonObject question(StubServer s, String id) {
        for (JsonElement e : s.list("cfaExams"))
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("questions"))
                if (str(q.getAsJsonObject(), "questionId").equals(id)) return q.getAsJsonObject();
        return null;
    }

    private static JsonObject note(StubServer s, JsonObject u, String examId, String questionId) {
        for (JsonElement e : s.list("cfaNotes")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "userid").equals(uid(u)) && str(n, "examId").equals(examId) && str(n, "questionId").equals(questionId)) return n;
        }
        return null;
    }

    private static JsonObject watch(StubServer s, JsonObject u, String classHour) {
        for (JsonElement e : s.list("cfaWatchRecords")) {
            JsonObject w = e.getAsJsonObject();
            if (str(w, "userid").equals(uid(u)) && str(w, "classHour").equals(classHour)) return w;
        }
        return null;
    }

    private static JsonArray filter(StubServer s, String key, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(key)) if (str(e.getAsJsonObject(), field).equals(value)) out.add(e.deepCopy());
        return out;
    }

    private static JsonObject copy(Map<String, String> p, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(p, k));
        return o;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    private static String uid(JsonObject u) {
        return str(u, "userid");
    }

    private static String str(Map<String, String> p, String key) {
        return p.get(key) == null ? "" : p.get(key);
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
