/*
 * Shows one course's description. start passes the course ID and onCreate keeps it. initView
 * requests the course info with this activity as the callback, and onSuccess parses the reply and
 * fills the title bar, name, summary and web view. Reply states are handled as in ReplyCallback:
 * "success" fills the screen, "9" opens the login dialog, any other state shows the reply's
 * message, and a body that is not JSON shows a generic error.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.course.bean.CourseClassChildren;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A course's description: its name, summary and introduction page (3104).
 */
public class CourseDescriptionActivity extends BaseActivity implements MyStringCallback {
    private MytitleBar mybar;
    private TextView tvCourseName;
    private TextView tvCourseDescription;
    private WebView wvCourseHtml;
    private String mCourseId;

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDescriptionActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept before setContentView so the ID is set whenever initView sends the request.
        mCourseId = getIntent().getStringExtra("courseId");
        setContentView(R.layout.activity_course_description);
    }

    @Override
    protected void findView() {
        mybar = findViewById(R.id.mybar);
        tvCourseName = findViewById(R.id.tv_course_name);
        tvCourseDescription = findViewById(R.id.tv_course_description);
        wvCourseHtml = findViewById(R.id.wv_course_html);
    }

    @Override
    protected void initView() {
        NetworkRequestAPI.getCourseInfoByCourseId(this, mCourseId, this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // StateCodeUitls maps the raw stateCode to a state for this request. Only its
            // "success" and "9" results get their own handling here.
            String state = StateCodeUitls.getEorrInfoByStateCode(requestID, json.optString("stateCode"), this);
            if ("success".equals(state)) {
                CourseClassChildren course = JsonUtils.GsonToBean(json.optString("result"), CourseClassChildren.class);
                mybar.setTitleText(course.getCourseName());
                tvCourseName.setText(course.getCourseName());
                tvCourseDescription.setText(course.getCourseDescription());
                // coursehtml is handed to loadUrl, so it is loaded as an address, not as markup.
                wvCourseHtml.loadUrl(course.getCoursehtml());
            } else if ("9".equals(state)) {
                CommonDialogUtils.CreateLoginOutDialog(this, json.optString("message"));
            } else {
                showToast(json.optString("message"));
            }
        } catch (JSONException e) {
            // Only a body that is not valid JSON lands here, because optString does not throw.
            showToast("未知错误");
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // A network failure only shows a toast and leaves the fields empty.
        showToast(message);
    }

    @Override
    public void onAfter(int requestID) {

    }
}
