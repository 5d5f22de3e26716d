/*
 * Course detail screen with two tabs. initView requests the course, and only a successful reply
 * makes onSuccess build both fragments, add them to fl_course_detail and hide the catalog, so the
 * info tab shows first. Tab clicks go through onClick to showTab, which swaps the visible fragment
 * and the tab colors. Until that reply arrives the fragments are null and tab clicks do nothing.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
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
 * A course's detail screen: loads the course (3104), then shows its introduction
 * (CourseInfoFragment) or its catalog (CourseCatalogFragment) by tab.
 */
public class CourseDetailActivity extends BaseActivity implements MyStringCallback, View.OnClickListener {
    private MytitleBar mybar;
    private TextView tvTabInfo;
    private TextView tvTabCatalog;
    private String mCourseId;
    /**
     * Subject data from the intent. It is not read here; it is passed unchanged to
     * CourseInfoFragment.
     */
    private String mSubjectCode;
    private String mSubjectId;
    private String mSubjectName;
    private String mSubjectHtml;
    /**
     * Both are null until the course loads. They are created together, so showTab checks only
     * mInfoFragment to know both exist.
     */
    private Fragment mInfoFragment;
    private Fragment mCatalogFragment;

    public static void start(Context context, String courseId, String subjectCode, String subjectId, String subjectName,
                             String subjectHtml) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjectHtml", subjectHtml);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCourseId = getIntent().getStringExtra("courseId");
        mSubjectCode = getIntent().getStringExtra("subjectCode");
        mSubjectId = getIntent().getStringExtra("subjectId");
        mSubjectName = getIntent().getStringExtra("subjectName");
        mSubjectHtml = getIntent().getStringExtra("subjectHtml");
        setContentView(R.layout.activity_course_detail);
    }

    @Override
    protected void findView() {
        mybar = findViewById(R.id.mybar);
        tvTabInfo = findViewById(R.id.tv_tab_info);
        tvTabCatalog = findViewById(R.id.tv_tab_catalog);
    }

    @Override
    protected void initView() {
        NetworkRequestAPI.getCourseInfoByCourseId(this, mCourseId, this);
    }

    @Override
    protected void initListener() {
        tvTabInfo.setOnClickListener(this);
        tvTabCatalog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the info tab selects the catalog. Only the two tabs have
        // this listener.
        showTab(v.getId() == R.id.tv_tab_info);
    }

    private void showTab(boolean info) {
        if (mInfoFragment == null) {
            // Ignores clicks that come before the course reply, so show and hide are never given
            // null fragments.
            return;
        }
        getSupportFragmentManager().beginTransaction().show(info ? mInfoFragment : mCatalogFragment)
                .hide(info ? mCatalogFragment : mInfoFragment).commit();
        // The selected tab takes btn_normal and the other tab takes font_normal.
        tvTabInfo.setTextColor(ContextCompat.getColor(this, info ? R.color.btn_normal : R.color.font_normal));
        tvTabCatalog.setTextColor(ContextCompat.getColor(this, info ? R.color.font_normal : R.color.btn_normal));
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        try {
            JSONObject json = new JSONObject(response);
            String state = StateCodeUitls.getEorrInfoByStateCode(requestID, json.optString("stateCode"), this);
            if ("success".equals(state)) {
                CourseClassChildren course = JsonUtils.GsonToBean(json.optString("result"), CourseClassChildren.class);
                mybar.setTitleText(course.getCourseName());
                // From here on both fragments are non-null. The subject extras go only to the info
                // fragment.
                mInfoFragment = CourseInfoFragment.newInstance(course, mSubjectCode, mCourseId, mSubjectId, mSubjectName, mSubjectHtml);
                mCatalogFragment = CourseCatalogFragment.newInstance(course);
                // Both fragments are added, and the catalog hidden, in one transaction. Later tab
                // switches then only show and hide, and keep each fragment's state.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_course_detail, mInfoFragment)
                        .add(R.id.fl_course_detail, mCatalogFragment).hide(mCatalogFragment).commit();
            } else if ("9".equals(state)) {
                // State "9" opens the login dialog with the reply's message, as ReplyCallback
                // does.
                CommonDialogUtils.CreateLoginOutDialog(this, json.optString("message"));
            } else {
                showToast(json.optString("message"));
            }
        } catch (JSONException e) {
            showToast("未知错误");
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // A network failure only shows a toast; the tabs stay empty and do nothing.
        showToast(message);
    }

    @Override
    public void onAfter(int requestID) {

    }
}
