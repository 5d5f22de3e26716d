package com.hj.jinkao.cfafrm.questions.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.DataReportRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.cfafrm.questions.bean.QuestionResultBean;
import com.hj.jinkao.cfafrm.questions.contract.QuestionContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** QuestionPresenter's countdown (1149) and mock exam (1084, 1085) calls reach the view. */
@RunWith(RobolectricTestRunner.class)
public class QuestionPresenterTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * A single recording view is shared by the presenter for the whole test, so its fields build
     * up across calls.
     */
    private final View view = new View();

    @Test
    public void countdownAndMockExamReachTheView() {
        // login returns the user's record on the stub server; the test later adds examDate to it
        // and reads mockExams from it, so the server serves and updates this same object.
        JsonObject user = backend.login("13800000001");
        QuestionPresenter presenter = new QuestionPresenter(backend.context(), view);
        presenter.getMyExamCalc();
        backend.idle();
        // With no exam date on the user, the presenter never calls showMyExamCalc.
        assertNull(view.calc);

        JsonObject date = new JsonObject();
        date.addProperty("courseId", "2");
        date.addProperty("courseName", "CFA二级");
        date.addProperty("cdate", "2030-06-15");
        date.addProperty("hasexam", "0");
        user.add("examDate", date);
        presenter.getMyExamCalc();
        backend.idle();
        assertEquals("2030-06-15", view.calc.getCdate());
        // Besides reaching the view, the reply stores the course name on the application object.
        assertEquals("CFA二级", ((Myapplication) backend.context().getApplicationContext()).courseName);

        // Both requests are sent before a single idle, so their replies are handled together.
        presenter.getEaxmList("101");
        presenter.signUpExam("101", "1", "e101");
        backend.idle();
        assertNotNull(view.dryRun);
        assertEquals(1, view.signedUp);
        // Signing up appends the exam id to the user's mockExams array.
        assertEquals("e101", user.getAsJsonArray("mockExams").get(0).getAsString());

        presenter.getEaxmList("999");
        backend.idle();
        assertEquals("该科目暂无模考", view.messages.get(view.messages.size() - 1));
        // The counter is back to zero, so every showLoadingDialog was matched by a
        // closeLoadingDialog.
        assertEquals(0, view.loading);
    }

    /** Records what the presenter shows. */
    private static class View implements QuestionContract.View {
        /**
         * Messages are kept in arrival order, so the last entry is the most recent.
         */
        final List<String> messages = new ArrayList<>();
        GetMyExamCalcRequestBean calc;
        ExamDryRunRequestionBean.ResultBean dryRun;
        int signedUp;
        /**
         * Goes up on show and down on close of the loading dialog.
         */
        int loading;

        @Override public void setPresenter(QuestionContract.Presenter presenter) { }
        @Override public void showLoadingDialog() { loading++; }
        @Override public void closeLoadingDialog() { loading--; }
        @Override public void showMessage(String msg) { messages.add(msg); }
        @Override public void showQuesitonData(QuestionResultBean questionData) { }
        @Override public void showDataReport(DataReportRequestBean dataReportRequestBean) { }
        @Override public void showDryRunInfo(ExamDryRunRequestionBean.ResultBean resultBean) { dryRun = resultBean; }
        @Override public void singUpExamSeccuss() { signedUp++; }
        @Override public void showMyExamCalc(GetMyExamCalcRequestBean myExamCalc) { calc = myExamCalc; }
    }
}
