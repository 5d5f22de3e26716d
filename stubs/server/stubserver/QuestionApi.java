// Part of the stub backend (see StubServer): the questions area's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Questions calls: course classes (1012) and the user's exam date (1146); the question-bank index
 * (1028), course classes to switch to (1029, 1145), data report (1041), wrong-answer (1036) and
 * collection (1037) lists, chapter practice list (1030), an attempt's answer report (1040), exam
 * countdown (1149) and mock exams (1084, 1085).
 *
 * <p>Each user's attempts and collected questions are kept here, per user id, for every subject;
 * the exercise calls (ExamApi) write them through {@link #addAttempt} and {@link #collections}.
 * An attempt: subjectId, chapterId or exampaperId, usetime (seconds) and answers
 * [{questionId, questiontype, right}], answered (how many were answered; all when left out); addAttempt
 * adds reportid, names, counts, score and time.
 * A collection: {subjectId, chapterId, exampaperId, questionId}.
 */
public final class QuestionApi {

    private QuestionApi() {
    }

    static void register(StubServer s) {
        // The course classes of seed "classify", all or those of one courseCode.
        s.open("getCourseClassify", (p, u) -> {
            JsonArray out = new JsonArray();
            String code = p.getOrDefault("courseCode", "");
            for (JsonElement e : s.list("classify")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (!code.isEmpty() && !code.equals(c.get("courseCode").getAsString())) continue;
                c.addProperty("courseImg", s.fileUrl(c.get("courseImg").getAsString()));
                out.add(c);
            }
            return ok(out);
        });
        // Saves the user's exam date (kept on the user as "examDate") and answers it with the days left.
        s.route("setExamDate", (p, u) -> {
            JsonObject course = s.find("classify", "id", p.get("courseId"));
            if (course == null) return fail("请选择课程");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            Date date;
            try {
                date = f.parse(p.getOrDefault("caldate", ""));
            } catch (ParseException e) {
                return fail("考试日期格式错误");
            }
            JsonObject exam = new JsonObject();
            exam.addProperty("courseId", p.get("courseId"));
            exam.addProperty("courseName", course.get("courseName").getAsString());
            exam.addProperty("cdate", f.format(date));
            exam.addProperty("hasexam", "1".equals(p.get("hasexam")) ? "1" : "0");
            long days = TimeUnit.MILLISECONDS.toDays(date.getTime() - f.parse(f.format(new Date())).getTime());
            exam.addProperty("day", String.valueOf(Math.max(0, days)));
            u.add("examDate", exam);
            return ok(exam, "考试时间设置成功");
        });
        // The index of the question bank; a courseCode switches the user's course (a visitor's stays the default).
        s.visitor("getNewQuestionIndex", (p, u) -> {
            String code = p.getOrDefault("courseCode", "");
            if (!code.isEmpty() && u != null) u.addProperty("courseCode", code);
            JsonObject index = new JsonObject();
            index.addProperty("courseCode", str(u, "courseCode"));
            return ok(index);
        });
        s.route("getAllCourseClass", (p, u) -> ok(courseClasses(s)));
        s.route("getMyCourseClass", (p, u) -> ok(null).with("bigClass", courseClasses(s)));
        s.visitor("getDataRrportList", (p, u) -> dataReport(s, u, p.getOrDefault("subjectId", ""), page(p)));
        s.route("getEorrExamList", (p, u) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement set : sets(s, attempts(s, str(u, "userid")), p.get("subjectId")))
                if (!wrongIds(s, str(u, "userid"), str(set.getAsJsonObject(), "chapterId"), str(set.getAsJsonObject(), "exampaperId")).isEmpty())
                    rows.add(set);
            return paged(rows, page(p));
        });
        s.route("getCollectionExamList", (p, u) -> paged(sets(s, collections(s, str(u, "userid")), p.get("subjectId")), page(p)));
        s.route("getModuleExamList", (p, u) -> {
            // whichOne: questions answered in the chapter's latest attempt; lastExam: the chapter
            // of the latest attempt.
            JsonArray attempts = attempts(s, str(u, "userid"));
            JsonArray out = new JsonArray();
            int lastAttempt = -1;
            JsonElement last = null;
            for (JsonElement e : s.list("qChapters")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (!str(c, "subjectId").equals(p.get("subjectId"))) continue;
                for (int i = 0; i < attempts.size(); i++) {
                    JsonObject a = attempts.get(i).getAsJsonObject();
                    if (!str(a, "chapterId").equals(str(c, "chapterId"))) continue;
                    c.add("whichOne", a.get("answered"));
                    if (i > lastAttempt) {
                        lastAttempt = i;
                        last = c;
                    }
                }
                out.add(c);
            }
            return ok(out).with("recordCount", out.size()).with("lastExam", last);
        });
        s.route("getAnswerReport", (p, u) -> {
            for (JsonElement e : attempts(s, str(u, "userid")))
                if (str(e.getAsJsonObject(), "reportid").equals(p.get("reportId"))) return ok(e);
            return fail("报告不存在");
        });
        s.route("getExamList", (p, u) -> {
            JsonObject exam = s.find("qMockExams", "subjectId", p.getOrDefault("subjectId", ""));
            if (exam == null) return fail("该科目暂无模考");
            exam = exam.deepCopy();
            exam.addProperty("signUp", signUps(u).contains(exam.get("examId")) ? "1" : "0");
            return ok(exam);
        });
        s.route("signUpExam", (p, u) -> {
            JsonObject exam = s.find("qMockExams", "examId", p.getOrDefault("examId", ""));
            if (exam == null) return fail("模考不存在");
            if (!signUps(u).contains(exam.get("examId"))) signUps(u).add(exam.get("examId"));
            return ok(null, "报名成功");
        });
        // The countdown to the exam date the user set (1146), with ranks by practice and by rate.
        s.route("getMyExamCalc", (p, u) -> {
            if (!u.has("examDate")) return ok(null).with("hasdata", "0");
            JsonObject d = u.getAsJsonObject("examDate");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long days = TimeUnit.MILLISECONDS.toDays(f.parse(str(d, "cdate")).getTime() - f.parse(f.format(new Date())).getTime());
            return ok(null).with("hasdata", "1").with("courseId", str(d, "courseId")).with("courseName", str(d, "courseName"))
                    .with("hasexam", str(d, "hasexam")).with("cdate", str(d, "cdate")).with("day", String.valueOf(Math.max(0, days)))
                    .with("pm1", String.valueOf(rank(s, str(u, "userid"), null, false)))
                    .with("pm2", String.valueOf(rank(s, str(u, "userid"), null, true)));
        });
    }

    /** The attempts of a user, all subjects, oldest first (the list itself: changes are kept). */
    public static JsonArray attempts(StubServer s, String userId) {
        return perUser(s, "qAttempts", userId);
    }

    /** The questions a user collected (the list itself: add or remove to collect or uncollect). */
    public static JsonArray collections(StubServer s, String userId) {
        return perUser(s, "qCollections", userId);
    }

    /**
     * Records an attempt (see the class comment) and returns it with its reportid, chapterName or
     * exampaperName, createtime, totalcount, rightcount, rightpersent and totalscore.
     */
    public static JsonObject addAttempt(StubServer s, String userId, JsonObject a) {
        int seq = 1;
        for (Map.Entry<String, JsonElement> e : s.data("qAttempts").entrySet()) seq += e.getValue().getAsJsonArray().size();
        a.addProperty("reportid", "r" + seq);
        a.addProperty("chapterName", name(s, "qChapters", "chapterId", str(a, "chapterId"), "chapterName"));
        a.addProperty("exampaperName", name(s, "qPapers", "exampaperId", str(a, "exampaperId"), "name"));
        a.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        int total = a.getAsJsonArray("answers").size();
        int right = 0;
        for (JsonElement e : a.getAsJsonArray("answers")) if (e.getAsJsonObject().get("right").getAsBoolean()) right++;
        a.addProperty("totalcount", total);
        a.addProperty("rightcount", right);
        a.addProperty("rightpersent", percent(right, total) + "%");
        a.addProperty("totalscore", String.format(Locale.US, "%.1f", total == 0 ? 0.0 : 100.0 * right / total));
        if (!a.has("usetime")) a.addProperty("usetime", 0);
        if (!a.has("answered")) a.addProperty("answered", total);
        attempts(s, userId).add(a);
        return a;
    }

    /** The ids of the questions of a chapter or paper whose latest answer by the user was wrong. */
    public static Set<String> wrongIds(StubServer s, String userId, String chapterId, String exampaperId) {
        Map<String, Boolean> latest = new LinkedHashMap<>();
        for (JsonElement e : attempts(s, userId)) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "chapterId").equals(chapterId) || !str(a, "exampaperId").equals(exampaperId)) continue;
            for (JsonElement q : a.getAsJsonArray("answers"))
                latest.put(str(q.getAsJsonObject(), "questionId"), q.getAsJsonObject().get("right").getAsBoolean());
        }
        Set<String> wrong = new LinkedHashSet<>();
        for (Map.Entry<String, Boolean> e : latest.entrySet()) if (!e.getValue()) wrong.add(e.getKey());
        return wrong;
    }

    private static JsonArray perUser(StubServer s, String key, String userId) {
        JsonObject all = s.data(key);
        if (!all.has(userId)) all.add(userId, new JsonArray());
        return all.getAsJsonArray(userId);
    }

    private static JsonArray signUps(JsonObject u) {
        if (!u.has("mockExams")) u.add("mockExams", new JsonArray());
        return u.getAsJsonArray("mockExams");
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int page(Map<String, String> p) {
        try {
            return Math.max(1, Integer.parseInt(p.getOrDefault("pageNo", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(100f * part / whole);
    }

    private static String name(StubServer s, String key, String idField, String id, String nameField) {
        JsonObject o = id.isEmpty() ? null : s.find(key, idField, id);
        return o == null ? "" : str(o, nameField);
    }

    /** Page {@code page} (10 a page) of {@code rows}, with their total. */
    private static StubServer.Reply paged(JsonArray rows, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) out.add(rows.get(i));
        return ok(out).with("total", rows.size());
    }

    private static final int PAGE = 10;

    /** The chapters and papers (once each, in order, with their names) of a subject that the entries name. */
    private static JsonArray sets(StubServer s, JsonArray entries, String subjectId) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray sets = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "subjectId").equals(subjectId) || !seen.add(str(o, "chapterId") + "|" + str(o, "exampaperId"))) continue;
            JsonObject set = new JsonObject();
            set.addProperty("chapterId", str(o, "chapterId"));
            set.addProperty("exampaperId", str(o, "exampaperId"));
            set.addProperty("name", name(s, "qChapters", "chapterId", str(o, "chapterId"), "chapterName")
                    + name(s, "qPapers", "exampaperId", str(o, "exampaperId"), "name"));
            sets.add(set);
        }
        return sets;
    }

    private static JsonArray courseClasses(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("qCourseClasses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("courseImg", s.fileUrl(str(c, "courseImg")));
            out.add(c);
        }
        return out;
    }

    /** Page {@code page} of the user's attempts in a subject, newest first, with the totals. */
    private static StubServer.Reply dataReport(StubServer s, JsonObject u, String subjectId, int page) {
        JsonArray mine = new JsonArray();
        int seconds = 0;
        int questions = 0;
        int right = 0;
        double scores = 0;
        JsonArray all = u == null ? new JsonArray() : attempts(s, str(u, "userid"));
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (!str(a, "subjectId").equals(subjectId)) continue;
            mine.add(a);
            seconds += a.get("usetime").getAsInt();
            questions += a.get("totalcount").getAsInt();
            right += a.get("rightcount").getAsInt();
            scores += Double.parseDouble(str(a, "totalscore"));
        }
        int bank = 0;
        for (JsonElement e : s.list("qChapters"))
            if (str(e.getAsJsonObject(), "subjectId").equals(subjectId)) bank += e.getAsJsonObject().get("totalcount").getAsInt();
        int papers = 0;
        for (JsonElement e : s.list("qPapers"))
            if (str(e.getAsJsonObject(), "subjectId").equals(subjectId)) {
                papers++;
                bank += e.getAsJsonObject().get("totalcount").getAsInt();
            }
        int rate = percent(right, questions);
        return paged(mine, page).with("totalCount", mine.size()).with("totalmintes", seconds)
                .with("score", mine.size() == 0 ? "" : String.format(Locale.US, "%.1f", scores / mine.size()))
                .with("rightpersent", rate + "%").with("totalright", rate + "%").with("totalquestionCount", questions)
                .with("yuceScore", questions == 0 ? 0.0 : 100.0 * right / questions).with("chapterquestionCount", bank)
                .with("exampaperCount", papers).with("allSubjectQuestionCount", bank)
                .with("paiming", mine.size() == 0 ? 0 : rank(s, str(u, "userid"), subjectId, true));
    }

    /**
     * The user's place (1 = first) among the users with attempts (in a subject, or in all when
     * subjectId is null), by right rate or else by number of attempts.
     */
    private static int rank(StubServer s, String userId, String subjectId, boolean byRate) {
        Map<String, Double> value = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> user : s.data("qAttempts").entrySet()) {
            int n = 0;
            int total = 0;
            int right = 0;
            for (JsonElement e : user.getValue().getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (subjectId != null && !str(a, "subjectId").equals(subjectId)) continue;
                n++;
                total += a.get("totalcount").getAsInt();
                right += a.get("rightcount").getAsInt();
            }
            if (n > 0) value.put(user.getKey(), byRate ? (double) right / Math.max(1, total) : n);
        }
        Double mine = value.get(userId);
        int place = 1;
        for (Double v : value.values()) if (mine != null && v > mine) place++;
        return place;
    }
}
