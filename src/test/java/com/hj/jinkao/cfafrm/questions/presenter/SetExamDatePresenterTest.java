/*
 * Runs SetExamDatePresenter against the stub backend with a recording view. One test lists the
 * main courses and then saves an exam date for the second, checking both the view and the user's
 * record on the server; the other replaces the saved token after login and checks that the request
 * fails into a shown logout dialog instead of a result.
 */
package com.hj.jinkao.cfafrm.questions.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.questions.bean.SetExamDateRequestBean;
import com.hj.jinkao.cfafrm.questions.contract.SetExamDateContract;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Exam date: SetExamDatePresenter through NetworkRequestAPI against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class SetExamDatePresenterTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The same recording view is passed to every presenter a test creates.
     */
    private final View view = new View();

    @Test
    public void mainClassesThenExamDateIsSaved() {
        backend.login("13800000001");
        SetExamDatePresenter presenter = new SetExamDatePresenter(backend.context(), view);

        presenter.getMainClassList();
        backend.idle();
        // Three main courses arrive; the second is CFA二级, and its image path comes back joined
        // onto the stub server's base URL.
        assertEquals(3, view.classes.size());
        assertEquals("CFA二级", view.classes.get(1).getCourseName());
        assertEquals(backend.server().baseUrl() + "files/course_cfa2.png", view.classes.get(1).getCourseImg());

        // The course id is turned into a string by concatenating it with an empty string.
        presenter.setExamDate("" + view.classes.get(1).getId(), "2030-06-15", "1");
        backend.idle();
        assertEquals("CFA二级", view.saved.getCourseName());
        assertEquals("2030-06-15", view.saved.getCdate());
        assertEquals("考试时间设置成功", view.messages.get(view.messages.size() - 1));
        // A zero count means the loading dialog opened and closed the same number of times.
        assertEquals(0, view.loading);
        // The date is read from the user's examDate object on the server, so the save reached the
        // backend and not only the view.
        assertEquals("2030-06-15", backend.server().userByPhone("13800000001")
                .getAsJsonObject("examDate").get("cdate").getAsString());
    }

    @Test
    public void staleTokenOpensLogoutDialog() {
        backend.login("13800000001");
        // Overwriting the token after login makes the backend reject the request with the old
        // credentials.
        SharePreferencesUtil.saveData(backend.context(), "token", "stale");
        new SetExamDatePresenter(backend.context(), view).setExamDate("1", "2030-06-15", "0");
        backend.idle();
        assertNull(view.saved);
        // No result reaches the view; the latest dialog is showing with the expired-login message
        // instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("登录信息已过期，请重新登录",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
    }

    /** Records what the presenter shows. */
    private static class View implements SetExamDateContract.View {
        final List<String> messages = new ArrayList<>();
        List<ClassifyResultBean.ClassifyBean> classes;
        SetExamDateRequestBean.ResultBean saved;
        /**
         * Goes up on show and down on close of the loading dialog.
         */
        int loading;

        @Override public void setPresenter(SetExamDateContract.Presenter presenter) { }
        @Override public void showLoadingDialog() { loading++; }
        @Override public void closeLoadingDialog() { loading--; }
        @Override public void showMessage(String message) { messages.add(message); }
        @Override public void setExamSuccess(SetExamDateRequestBean.ResultBean resultBean) { saved = resultBean; }
        @Override public void showMainClass(List<ClassifyResultBean.ClassifyBean> classifyList) { classes = classifyList; }
    }
}
