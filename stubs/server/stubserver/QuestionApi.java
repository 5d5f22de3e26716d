// Part of the stub backend (see StubServer): the questions area's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** Questions calls: course classes (1012) and the user's exam date (1146). */
final class QuestionApi {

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
    }
}
