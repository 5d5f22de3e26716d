// Part of the stub backend (see StubServer): the exercise calls (questions, answers, collect, notes, asks).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Exercise calls: a chapter's or paper's questions (seed "qQuestions": options, answer, analysis)
 * with the caller's collect flag and note, and the collected or wrongly answered ones; submitting
 * answers (graded here and recorded as an attempt through QuestionApi, so the data report and the
 * wrong-answer list follow); collect/uncollect (QuestionApi's collections); notes; asks on a
 * question ("qAsks") and their likes;
 * the special-training list ("qTrariffs").
 */
final class ExamApi {

    private ExamApi() {
    }

    static void register(StubServer s) {
        s.route("getQuestionExamByChapterId", (p, u) -> ok(questions(s, u, p.get("chapterId"), "", null)));
        s.route("getQuestionExmaByExampaperId", (p, u) -> ok(questions(s, u, "", p.get("exampaperId"), null)));
        s.route("getCollectionExamByExampaperOrChapter", (p, u) -> {
            Set<String> ids = new java.util.HashSet<>();
            for (JsonElement c : QuestionApi.collections(s, uid(u))) ids.add(str(c.getAsJsonObject(), "questionId"));
            return ok(questions(s, u, p.get("chapterId"), p.get("exampaperId"), ids));
        });
        s.route("getEorrExamByExampaperOrChapter", (p, u) -> ok(questions(s, u, p.get("chapterId"), p.get("exampaperId"),
                QuestionApi.wrongIds(s, uid(u), str(p, "chapterId"), str(p, "exampaperId")))));
        // json: {"usetime": seconds, "answers": [{"questionId", "answer"}]}; every question of the set is graded.
        s.route("saveModuleExamRecord", (p, u) -> {
            JsonObject record = new JsonParser().parse(p.getOrDefault("json", "{}")).getAsJsonObject();
            JsonObject given = new JsonObject();
            if (record.has("answers")) for (JsonElement a : record.getAsJsonArray("answers"))
                given.addProperty(str(a.getAsJsonObject(), "questionId"), str(a.getAsJsonObject(), "answer"));
            return ok(attempt(s, u, p, given, record.has("usetime") ? record.get("usetime").getAsInt() : 0, false), "提交成功");
        });
        s.route("oneUncompleteQuestion", (p, u) -> {
            JsonObject given = new JsonObject();
            given.addProperty(str(p, "questionId"), str(p, "answer"));
            return ok(attempt(s, u, p, given, 0, true), "提交成功");
        });
        s.route("collectionExam", (p, u) -> {
            JsonArray mine = QuestionApi.collections(s, uid(u));
            for (int i = 0; i < mine.size(); i++)
                if (str(mine.get(i).getAsJsonObject(), "questionId").equals(p.get("questionId"))) {
                    mine.remove(i);
                    return ok(flag("0"), "已取消收藏");
                }
            if (s.find("qQuestions", "questionId", str(p, "questionId")) == null) return fail("试题不存在");
            JsonObject c = new JsonObject();
            for (String k : new String[]{"subjectId", "chapterId", "exampaperId", "questionId"}) c.addProperty(k, str(p, k));
            mine.add(c);
            return ok(flag("1"), "收藏成功");
        });
        s.route("saveOrUpNote", (p, u) -> {
            if (str(p, "content").trim().isEmpty()) return fail("笔记内容不能为空");
            JsonObject n;
            if (str(p, "noteid").isEmpty()) {
                n = new JsonObject();
                JsonObject seq = s.data("noteSeq");
                seq.addProperty("n", (seq.has("n") ? seq.get("n").getAsInt() : 0) + 1);
                n.addProperty("id", seq.get("n").getAsInt());
                n.addProperty("userid", uid(u));
                for (String k : new String[]{"subjectId", "chapterId", "exampaperId", "questionId"}) n.addProperty(k, str(p, k));
                s.list("notes").add(n);
            } else if ((n = note(s, u, p.get("noteid"))) == null) return fail("笔记不存在");
            n.addProperty("mark", p.get("content"));
            n.addProperty("updatetime", now());
            return ok(n, "保存成功");
        });
        s.route("deleteNote", (p, u) -> {
            JsonObject n = note(s, u, p.get("noteid"));
            if (n == null) return fail("笔记不存在");
            s.list("notes").remove(n);
            return ok(null, "删除成功");
        });
        // The caller's notes in a subject, newest first, with the question; "key" keeps those whose text holds it.
        s.route("getMyNotesBySubjectId", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("notes")) {
                JsonObject n = e.getAsJsonObject();
                if (!str(n, "userid").equals(uid(u)) || !str(n, "subjectId").equals(p.get("subjectId"))
                        || !str(n, "mark").contains(str(p, "key"))) continue;
                JsonObject o = n.deepCopy();
                o.add("question", s.find("qQuestions", "questionId", str(n, "questionId")));
                o.addProperty("name", name(s, str(n, "chapterId"), str(n, "exampaperId")));
                out.add(o);
            }
            JsonArray newest = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
            return ok(newest).with("total", newest.size());
        });
        // My asks on the question (result) and the other users' asks on it with their likes (greatUserAsk).
        s.route("findUserAskByUserId", (p, u) -> {
            JsonArray mine = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement e : s.list("qAsks")) {
                JsonObject a = e.getAsJsonObject();
                if (!str(a, "questionId").equals(p.get("questionId"))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("content", str(a, "content"));
                d.addProperty("createtime", str(a, "createtime"));
                d.addProperty("reply", str(a, "answer"));
                d.addProperty("teacher", a.has("teacher") ? str(a, "teacher") : null);
                d.addProperty("replytime", str(a, "replytime"));
                d.add("imgs", new JsonArray());
                if (str(a, "userid").equals(uid(u))) {
                    mine.add(d);
                    continue;
                }
                JsonObject asker = s.find("users", "userid", str(a, "userid"));
                JsonArray great = likes(a);
                d.addProperty("userName", asker == null ? "" : str(asker, "nickname").isEmpty() ? str(asker, "username") : str(asker, "nickname"));
                d.addProperty("isMain", "1");
                d.addProperty("headImgUrl", asker == null ? "" : s.fileUrl(str(asker, "avatar")));
                d.addProperty("dogreatNum", String.valueOf(great.size()));
                d.addProperty("isDoGreat", great.contains(u.get("userid")) ? "1" : "0");
                JsonObject thread = new JsonObject();
                thread.addProperty("askid", str(a, "askid"));
                JsonArray detail = new JsonArray();
                detail.add(d);
                thread.add("userAskDetail", detail);
                others.add(thread);
            }
            return ok(mine).with("greatUserAsk", others);
        });
        s.route("saveUserAsk", (p, u) -> {
            if (str(p, "content").trim().isEmpty()) return fail("问题内容不能为空");
            JsonObject a = new JsonObject();
            a.addProperty("userid", uid(u));
            a.addProperty("askid", "qask" + (s.list("qAsks").size() + 1));
            for (String k : new String[]{"questionId", "subjectId", "chapterId", "exampaperId", "content"}) a.addProperty(k, str(p, k));
            a.addProperty("answer", "");
            a.addProperty("createtime", now());
            a.add("again", new JsonArray());
            s.list("qAsks").add(a);
            return ok(null, "提问成功").with("createtime", str(a, "createtime"));
        });
        // doFlag "1" likes the ask, anything else takes the like back.
        s.route("doOrCancelGreate", (p, u) -> {
            JsonObject a = s.find("qAsks", "askid", str(p, "askid"));
            if (a == null) return fail("提问不存在");
            JsonArray great = likes(a);
            great.remove(u.get("userid"));
            if ("1".equals(p.get("doFlag"))) great.add(u.get("userid"));
            return ok(null, "1".equals(p.get("doFlag")) ? "点赞成功" : "已取消点赞");
        });
        s.route("getTrariffList", (p, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("qTrariffs")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (!str(t, "subjectId").equals(p.get("subjectId"))) continue;
                t.addProperty("url", s.fileUrl(str(t, "url")));
                out.add(t);
            }
            return ok(out);
        });
    }

    /** The set's questions (a chapter's or a paper's), those in {@code only} when given, with the caller's collect flag and note. */
    private static JsonArray questions(StubServer s, JsonObject u, String chapterId, String exampaperId, Set<String> only) {
        JsonArray out = new JsonArray();
        chapterId = chapterId == null ? "" : chapterId;
        exampaperId = exampaperId == null ? "" : exampaperId;
        for (JsonElement e : s.list("qQuestions")) {
            JsonObject q = e.getAsJsonObject();
            String id = str(q, "questionId");
            boolean inSet = chapterId.isEmpty() ? !exampaperId.isEmpty() && exampaperId.equals(str(q, "exampaperId")) : chapterId.equals(str(q, "chapterId"));
            if (!inSet || only != null && !only.contains(id)) continue;
            q = q.deepCopy();
            String collected = "0";
            for (JsonElement c : QuestionApi.collections(s, uid(u))) if (str(c.getAsJsonObject(), "questionId").equals(id)) collected = "1";
            q.addProperty("isCollection", collected);
            for (JsonElement n : s.list("notes"))
                if (str(n.getAsJsonObject(), "userid").equals(uid(u)) && str(n.getAsJsonObject(), "questionId").equals(id)) q.add("questionMark", n);
            out.add(q);
        }
        return out;
    }

    /**
     * Grades {@code given} (questionId to answer) against the set of the call, unanswered questions
     * as wrong (or only the given ones), and records it as an attempt.
     */
    private static JsonObject attempt(StubServer s, JsonObject u, Map<String, String> p, JsonObject given, int usetime, boolean onlyGiven) {
        JsonObject a = new JsonObject();
        a.addProperty("subjectId", str(p, "subjectId"));
        a.addProperty("chapterId", str(p, "chapterId"));
        a.addProperty("exampaperId", str(p, "exampaperId"));
        a.addProperty("usetime", usetime);
        JsonArray answers = new JsonArray();
        int answered = 0;
        for (JsonElement e : questions(s, u, str(p, "chapterId"), str(p, "exampaperId"), null)) {
            JsonObject q = e.getAsJsonObject();
            if (onlyGiven && !given.has(str(q, "questionId"))) continue;
            if (given.has(str(q, "questionId")) && !given.get(str(q, "questionId")).getAsString().isEmpty()) answered++;
            JsonObject r = new JsonObject();
            r.addProperty("questionId", str(q, "questionId"));
            r.add("questiontype", q.get("questiontype"));
            r.addProperty("right", given.has(str(q, "questionId")) && str(q, "answer").equals(given.get(str(q, "questionId")).getAsString()));
            answers.add(r);
        }
        a.add("answers", answers);
        a.addProperty("answered", answered);
        return QuestionApi.addAttempt(s, uid(u), a);
    }

    private static JsonObject note(StubServer s, JsonObject u, String id) {
        for (JsonElement e : s.list("notes")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "id").equals(id) && str(n, "userid").equals(uid(u))) return n;
        }
        return null;
    }

    private static JsonArray likes(JsonObject ask) {
        if (!ask.has("great")) ask.add("great", new JsonArray());
        return ask.getAsJsonArray("great");
    }

    private static JsonObject flag(String collected) {
        JsonObject o = new JsonObject();
        o.addProperty("isCollection", collected);
        return o;
    }

    private static String name(StubServer s, String chapterId, String exampaperId) {
        JsonObject c = s.find("qChapters", "chapterId", chapterId);
        JsonObject p = s.find("qPapers", "exampaperId", exampaperId);
        return c != null ? str(c, "chapterName") : p != null ? str(p, "name") : "";
    }

    private static String uid(JsonObject u) {
        return str(u, "userid");
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
