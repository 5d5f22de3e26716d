/*
 * Shows every course and its classes as one sectioned list and lets the user pick a class. Before
 * closing, it reports the chosen course code to other screens as an EventBus
 * QuestionsIndexMessageEvent. The code passed in through start decides which class is marked
 * selected when the list arrives. initView builds the adapter over courseClassSections and fires
 * the course request with this activity as the callback; onBefore and onAfter show and hide the
 * loading dialog, and onSuccess flattens the response into header and item sections. mCourseCode
 * is shared state: it is set from the intent, replaced by a tap, and read by both ways of leaving
 * the screen.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.adapter.QuestionExamAdapter;
import com.hj.jinkao.cfafrm.questions.bean.CourseClassRequestResultBean;
import com.hj.jinkao.cfafrm.questions.bean.CourseClassResultBean;
import com.hj.jinkao.cfafrm.questions.bean.CourseClassSection;
import com.hj.jinkao.cfafrm.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.MyRecylerViewDecoration;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCourseClassActivity extends BaseActivity implements MyStringCallback{

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.rv_exam_list)
    RecyclerView rvExamList;
    private QuestionExamAdapter questionExamAdapter;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy, so a late network callback does not show the dialog on a destroyed
     * activity.
     */
    private boolean mIsDestroyed = false;
    /**
     * Course code of the selected class. The intent value replaces this default, and
     * getStringExtra returns null when the extra is absent.
     */
    private String mCourseCode = "";

    /**
     * Entry point for callers. The code passed here decides which class starts out selected.
     */
    public static void start(Context context, String courseCode) {
        Intent starter = new Intent(context, SelectCourseClassActivity.class);
        starter.putExtra("courseCode", courseCode);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course_class);
        if (getIntent() != null){
            mCourseCode  = getIntent().getStringExtra("courseCode");
        }
    }

    @Override
    protected void findView() {
        initBar();
    }

    private void initBar() {
        mybarTvTitle.setText("切换课程");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("完成");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    // 数据集合
    private List<CourseClassSection> courseClassSections = new ArrayList<>();

    @Override
    protected void initView() {
        // Two row layouts are used, one for class rows and one for course headers. The adapter is
        // given courseClassSections, which onSuccess fills later.
        questionExamAdapter = new QuestionExamAdapter(R.layout.item_course_class, R.layout.item_course_class_head, courseClassSections);
        rvExamList.setLayoutManager(new LinearLayoutManager(this));
        rvExamList.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvExamList.setAdapter(questionExamAdapter);
        // The dialog is created before the request below, so onBefore has a dialog to show.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The result arrives in onSuccess with request id 1029, or in onError.
        NetworkRequestAPI.getAllCourseClass(this, this);
    }

    @Override
    protected void initListener() {
        rvExamList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes courseClassSections directly, because the list holds headers
                // and items together.
                CourseClassSection classSection = courseClassSections.get(position);
                if (!classSection.isHeader) {
                    // Every class is cleared first so that only one class is selected at a time.
                    // Headers carry no class object and are skipped.
                    for (CourseClassSection section : courseClassSections) {
                        if (!section.isHeader) {
                            section.t.setSelect(false);
                        }
                    }
                    classSection.t.setSelect(true);
                    mCourseCode = classSection.t.getCourseCode();
                }
                // A tap on a header changes nothing, yet it still refreshes the list and, after
                // the delay, posts the current code and closes.
                questionExamAdapter.notifyDataSetChanged();
                // The 200 ms delay gives the redrawn list time to show the new mark before the
                // event is posted and the screen finishes. The Handler is created on the main
                // thread, so the runnable runs there too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
                        finish();
                        ActivityManager.getInstance().killActivity(SelectCourseClassActivity.this);
                    }
                },200);
            }
        });
    }

    /**
     * Back closes without posting anything, so the listening screen keeps its old course. The menu
     * button posts mCourseCode, which is still the code passed in if nothing was tapped.
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    /**
     * Closing first keeps a repeated onBefore from stacking dialogs. After onDestroy, both the
     * flag and the nulled dialog prevent a new show.
     */
    public void showLoadingDialog() {
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Umeng analytics session and page tracking, using the inherited activityName as the page
     * name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    /**
     * The dialog is dismissed and dropped here, so a callback that arrives after destruction finds
     * null and does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    /**
     * Only request 1029 is handled, and any other id is ignored. Example: a result with course A
     * (classes a1, a2) and course B (class b1) adds five sections in the order A, a1, a2, B, b1;
     * if mCourseCode equals a2's code, a2 is marked selected.
     */
    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1029:
                // 获取所有班次的课程
                CourseClassRequestResultBean courseClassRequestResultBean = JsonUtils.GsonToBean(response, CourseClassRequestResultBean.class);
                // A null bean means the response could not be parsed, which leads to the toast at
                // the end.
                if (courseClassRequestResultBean != null) {
                    String message = courseClassRequestResultBean.getMessage();
                    String resultCode = courseClassRequestResultBean.getStateCode();
                    // The state code is mapped to "success", "9" or some other value. "9" opens
                    // the CreateLoginOutDialog dialog with the server message, and any other value
                    // shows that message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, resultCode, this))) {
                        if (courseClassRequestResultBean.getResult() != null) {
                            for (int i = 0; i < courseClassRequestResultBean.getResult().size(); i++) {
                                CourseClassResultBean courseClassResultBean = courseClassRequestResultBean.getResult().get(i);
                                // Null courses are skipped. A course with no children still gets
                                // its header.
                                if (courseClassResultBean != null){
                                    CourseClassSection head = new CourseClassSection(true, courseClassResultBean.getCourseName(), courseClassResultBean.getCourseImg());
                                    courseClassSections.add(head);
                                    // 班级的课程添加
                                    if (courseClassResultBean.getClassChildren() != null ){
                                        for (int j = 0; j < courseClassResultBean.getClassChildren().size(); j++){
                                            CourseClassResultBean.ClassChildrenBean classChildrenBean = courseClassResultBean.getClassChildren().get(j);
                                            // Marks the class passed in at start, so the list
                                            // opens with it selected. The comparison is false when
                                            // mCourseCode is null.
                                            if (classChildrenBean.getCourseCode().equals(mCourseCode)){
                                                classChildrenBean.setSelect(true);
                                            }
                                            CourseClassSection item = new CourseClassSection(classChildrenBean);
                                            courseClassSections.add(item);
                                        }
                                    }
                                }
                            }
                        }
                        // The list is refreshed only on success. The error branches leave it
                        // unchanged.
                        questionExamAdapter.notifyDataSetChanged();
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, resultCode, this))){
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(this, message);
                    }
                } else {
                    ToastUtils.showShort(this, "解析错误，请重试");
                }
                break;
        }
    }

    /**
     * A network failure only shows a toast, and the list stays as it was.
     */
    @Override
    public void onError(int requestID, String errorMsg) {
        ToastUtils.showShort(this, errorMsg);
    }

    /**
     * Pairs with onBefore, hiding the dialog once the request ends.
     */
    @Override
    public void onAfter(int requestID) {
        closeLoadingDialog();
    }
}
