// PLACEHOLDER (owned by account): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.login.ui;

import android.app.Activity;
import android.content.Context;

/** Placeholder of the login screen, with only the start QuestionPresenter calls. */
public class LoginActivity extends Activity {
    public static void start(Context context, boolean isBack) {
    }
}
