/*
 * Shows the user's course classes as a sectioned list, with a header row for each big class
 * followed by its child classes, and lets the user pick one child. The course code passed to start
 * is read in onCreate. It preselects the matching child when the list arrives, and it is the value
 * posted in a QuestionsIndexMessageEvent on each row click. getClassList attaches the adapter to
 * courseClassSections before sending the request, and onSuccess appends to that same list and then
 * calls notifyDataSetChanged. Loading is shown in onBefore and closed in onAfter around the
 * request. The back key is swallowed, while the OK button finishes the activity.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.adapter.NewSelectCourseClassAdapter;
import com.hj.jinkao.cfafrm.questions.bean.CourseClassRequestResultBean;
import com.hj.jinkao.cfafrm.questions.bean.CourseClassResultBean;
import com.hj.jinkao.cfafrm.questions.bean.CourseClassSection;
import com.hj.jinkao.cfafrm.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.MyRecylerViewDecoration;
import com.jinkaoedu.commonlibrary.ActivityManager;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewSelectCourseClassActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.rv_exam_list)
    RecyclerView rvExamList;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private NewSelectCourseClassAdapter newSelectCourseClassAdapter;
    /**
     * Starts as empty, but onCreate overwrites it with the intent extra, which is null when start
     * was not used; a null code equals no child's code, so nothing is preselected.
     */
    private String mCourseCode = "";

    /**
     * Holds headers and children in display order and is the list given to the adapter's
     * constructor; click handling indexes it by the clicked adapter position.
     */
    private List<CourseClassSection> courseClassSections = new ArrayList<>();

    public static void start(Context context, String courseCode) {
        Intent intent = new Intent(context, NewSelectCourseClassActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCourseCode = getIntent().getStringExtra("courseCode");

        }
        setContentView(R.layout.activity_new_select_course_class);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The dialog is set up before getClassList sends the request whose onBefore callback calls
        // showLoading.
        initLoadingDialog("数据加载中...");
        getClassList();
    }

    /**
     * 初始化列表并请求课程列表
     */
    private void getClassList() {
        // The adapter takes one layout for child rows and one for header rows; it is attached
        // while the list is still empty, and onSuccess fills it later.
        newSelectCourseClassAdapter = new NewSelectCourseClassAdapter(R.layout.item_course_class_new,
                R.layout.item_course_class_head, courseClassSections);
        rvExamList.setLayoutManager(new LinearLayoutManager(this));
        rvExamList.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvExamList.setAdapter(newSelectCourseClassAdapter);
        // This activity is passed as the MyStringCallback, so the reply arrives through onBefore,
        // onSuccess, onError and onAfter below.
        NetworkRequestAPI.getMyCourseClass(this, this);
    }

    @Override
    protected void initListener() {
        rvExamList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into courseClassSections, which
                // relies on the adapter showing that list in the same order.
                CourseClassSection item = courseClassSections.get(position);
                // Clicking a header changes no selection, yet the adapter is still refreshed and
                // the current code is posted again.
                if (!item.isHeader) {
                    // Clearing every child first keeps at most one child selected.
                    for (CourseClassSection courseClassSection : courseClassSections) {
                        if (!courseClassSection.isHeader) {
                            courseClassSection.t.setSelect(false);
                        }
                    }
                    item.t.setSelect(true);
                    mCourseCode = item.t.getCourseCode();
                }
                newSelectCourseClassAdapter.notifyDataSetChanged();
                // The event carries the newly chosen code, or the unchanged one after a header
                // click.
                EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
            }
        });


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(NewSelectCourseClassActivity.this);
            }
        });
    }


    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String result) {

        switch (requestID) {
            // 1145 is the only request id handled; replies for any other id fall through with no
            // effect.
            case 1145:
                CourseClassRequestResultBean courseClassRequestResultBean = JsonUtils.GsonToBean(result, CourseClassRequestResultBean.class);
                if (courseClassRequestResultBean != null) {
                    final String message = courseClassRequestResultBean.getMessage();
                    String stateCode = courseClassRequestResultBean.getStateCode();
                    // The state code is turned into a result string: "success" builds the list,
                    // "9" opens the dialog from CreateLoginOutDialog with the server message, and
                    // anything else toasts that message.
                    String errorInfoByStateCode = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this);
                    // position ends as the list index of the child whose code matches mCourseCode,
                    // and count is always the index the next appended row will take.
                    int position = 0;
                    int count = 0;

                    if ("success".equals(errorInfoByStateCode)) {
                        List<CourseClassResultBean> bigClasses = courseClassRequestResultBean.getBigClass();
                        if (bigClasses != null) {
                            for (int i = 0; i < courseClassRequestResultBean.getBigClass().size(); i++) {
                                CourseClassResultBean bigClassBean = courseClassRequestResultBean.getBigClass().get(i);
                                if (bigClassBean != null) {
                                    CourseClassSection sectionHead = new CourseClassSection(true, bigClassBean.getCourseName(), bigClassBean.getCourseImg());
                                    courseClassSections.add(sectionHead);
                                    count++;
                                    List<CourseClassResultBean.ClassChildrenBean> children = bigClassBean.getClassChildren();
                                    if (children != null) {
                                        for (int index = 0; index < bigClassBean.getClassChildren().size(); index++) {
                                            CourseClassResultBean.ClassChildrenBean classChildrenBean = bigClassBean.getClassChildren().get(index);
                                            // Each child stores its big class's color and name, so
                                            // a child row carries them without needing its header.
                                            classChildrenBean.setColor(bigClassBean.getColor());
                                            classChildrenBean.setBigClass(bigClassBean.getCourseName());
                                            if (classChildrenBean.getCourseCode().equals(mCourseCode)) {
                                                classChildrenBean.setSelect(true);
                                                // Example: big class A with two children, then big
                                                // class B. Header A takes index 0 and count becomes
                                                // 1, and A's children take 1 and 2. If A's second
                                                // child matches, position becomes 2 before count
                                                // moves on, and header B then takes 3. With no match
                                                // position stays 0, and with several matches the
                                                // last one wins.
                                                position = count;//获取选中课程位置滚动到相应位置
                                            }
                                            CourseClassSection section = new CourseClassSection(classChildrenBean);

                                            courseClassSections.add(section);
                                            count++;
                                        }
                                    }
                                }
                            }

                        }
                        newSelectCourseClassAdapter.notifyDataSetChanged();
                        // Brings the preselected child into view; with no match this is the top of
                        // the list.
                        rvExamList.scrollToPosition(position);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(this, message);
                    }

                } else {
                    // A null result from GsonToBean leads to a parse-error toast instead of any
                    // list change.
                    ToastUtils.showShort(this, "解析错误，请重试");
                }
                break;

        }

    }

    @Override
    public void onError(int requestID, String error) {
        // A failed request only produces a toast, and the list stays as it was.
        showToast(error);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key means back does not close this screen; tvOk does.
            return true;
        }
        return false;
    }


}
