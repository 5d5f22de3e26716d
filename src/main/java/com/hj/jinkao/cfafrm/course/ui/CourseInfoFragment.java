/*
 * Shows one course's detail page: its name, its description, an HTML intro in a WebView, its
 * teachers and a list of subjects that can be selected, put in the cart, ordered or played.
 * newInstance packs the course and subject strings into arguments, onCreate unpacks them, and
 * initView asks CourseInfoPresenter for the subject list and wires both RecyclerViews to the lists
 * mCourseClassTeachers and mCourseSubjectChildrens. Subjects delivered to showChapterList are
 * appended to that shared list, and the one whose code matches the argument is preselected. Cart,
 * order and play actions act only when the presenter reports a logged-in user, and scroll offsets
 * are broadcast over EventBus.
 */
package com.hj.jinkao.cfafrm.course.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.adapter.SubjectAdapter;
import com.hj.jinkao.cfafrm.course.adapter.TeacherAdapter;
import com.hj.jinkao.cfafrm.course.bean.CourseClassChildren;
import com.hj.jinkao.cfafrm.course.bean.CourseClassTeacher;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.bean.ScrollYMessageEvent;
import com.hj.jinkao.cfafrm.course.bean.SubjectBean;
import com.hj.jinkao.cfafrm.course.bean.TeacherBean;
import com.hj.jinkao.cfafrm.course.contract.CourseInfoContract;
import com.hj.jinkao.cfafrm.course.persenter.CourseInfoPresenter;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.LinearLayoutSpaceItemDecoration;
import com.hj.jinkao.cfafrm.utils.MeiQiaUtils;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;
import com.jinkaoedu.commonlibrary.widgets.MyScrollview;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the CourseInfoContract.View handed to the presenter in initView, so subject lists,
 * messages and the loading-dialog state come back through the overrides below.
 */
public class CourseInfoFragment extends BaseFragment implements CourseInfoContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.ll_call_us)
    LinearLayout llCallUs;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_odernum)
    TextView tvOdernum;

    @BindView(R.id.tv_order_live)
    TextView tvOrderLive;
    @BindView(R.id.tv_into_shopcar)
    TextView tvIntoShopcar;
    @BindView(R.id.tv_to_study)
    TextView tvToStudy;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_course_detail)
    TextView tvCourseDetail;

    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.ll_to_sublist)
    LinearLayout llToSublist;

    @BindView(R.id.myscroll)
    MyScrollview myscroll;

    private CourseInfoPresenter mCourseInfoPresenter;
    private TeacherAdapter teacherAdapter;
    private SubjectAdapter subjectAdapter;

    private List<TeacherBean> teacherBeanList=new ArrayList<>();
    private List<SubjectBean> subjectBeanList=new ArrayList<>();

    TextView tvShop;

    private String mParam1;
    private String mParam2;

    /**
     * Subject code from the arguments; showChapterList marks the subject with this code as
     * selected.
     */
    private String mSubjectCode;

    private String pCourseId; //此商品的课程ID
    private String pSubjectId; //此商品的科目ID
    private String pSubjectName; //此商品的科目名称
    private String pSubjectCode; //此商品的科目Code
    private String pSubjectHtml; //此商品的科目HTML链接

    /**
     * Id, name and HTML link of the preselected subject, set in showChapterList; if several
     * subjects share the code, the last one in the list wins.
     */
    private String mSubjectId;
    private String mSubjectName;
    private String mSubjectHtml;

    /**
     * The adapters are built on these same list instances, so items are added in place and the
     * adapter notified, rather than the lists being replaced.
     */
    public List<CourseClassTeacher> mCourseClassTeachers = new ArrayList<>();
    public List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();

    private CourseClassChildren mCourseClassChildren;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a late showLoadingDialog call does not show a dialog for a
     * destroyed fragment.
     */
    private boolean mIsDestroyed = false;

    @BindView(R.id.wv_info)
    WebView wvInfo;


    public CourseInfoFragment() {

    }

    /**
     * Stores the Serializable course object and the five strings in the argument bundle, which
     * onCreate reads back, including when the system recreates the fragment.
     */
    public static CourseInfoFragment newInstance(CourseClassChildren courseClassChildren, String subjectCode,String courseId,String subjectId,String subjectName,String subjectHtml) {

        CourseInfoFragment fragment = new CourseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseClassChildren", courseClassChildren);
        args.putString("subjectCode", subjectCode);
        args.putString("courseId", courseId);
        args.putString("subjectId", subjectId);
        args.putString("subjectName", subjectName);
        args.putString("subjectHtml", subjectHtml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subjectCode argument feeds both mSubjectCode and pSubjectCode. Without arguments
        // every field stays null, and initView then skips loading the course.
        if (getArguments() != null) {
            mCourseClassChildren = (CourseClassChildren) getArguments().getSerializable("courseClassChildren");
            mSubjectCode = getArguments().getString("subjectCode");
            pCourseId = getArguments().getString("courseId");
            pSubjectCode = getArguments().getString("subjectCode");
            pSubjectId = getArguments().getString("subjectId");
            pSubjectName = getArguments().getString("subjectName");
            pSubjectHtml = getArguments().getString("subjectHtml");
        }
    }

    /**
     * Inflates without attaching, so the container only supplies layout parameters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_course_info, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // One dialog is built here and reused; showLoadingDialog and closeLoadingDialog only
        // toggle it.
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据加载中...");
        mCourseInfoPresenter = new CourseInfoPresenter(mActivity, this);
        // With no course object nothing is requested or filled in, but the adapters below are
        // still set up on the empty lists.
        if(mCourseClassChildren!=null) {
            // Requests the subjects for this course id; the resulting list is handled by
            // showChapterList.
            mCourseInfoPresenter.getCourseDetalChapter(mCourseClassChildren.getCourseId());
            tvCourseName.setText(mCourseClassChildren.getCourseName());
            tvCourseDetail.setText(mCourseClassChildren.getCourseDescription());
            if(mCourseClassChildren.getTeachers()!=null){
                // Teachers are copied into the shared list before the adapter is created below, so
                // the first layout already shows them.
                mCourseClassTeachers.addAll(mCourseClassChildren.getTeachers());
            }

            wvInfo.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links containing wpa.qq.com open the consult screen instead of a page. Any
                    // other link loads inside this same WebView, and returning true keeps the
                    // system from handing it to another app.
                    if (url.contains("wpa.qq.com")) {
                        MeiQiaUtils.startMeiQia(mActivity, "课程详情页");
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            //开启webview的javaScript支持
            final WebSettings settings = wvInfo.getSettings();
            // The page gets JavaScript and DOM storage. LOAD_NO_CACHE makes each load fetch from
            // the network rather than reuse cached copies.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            wvInfo.loadUrl(mCourseClassChildren.getCoursehtml());
        }
        teacherAdapter = new TeacherAdapter(R.layout.item_teacher, mCourseClassTeachers);
        rvTeacherList.setLayoutManager(new LinearLayoutManager(mActivity));
        // A gap of 5 dp between teacher rows, converted to pixels for the screen density.
        rvTeacherList.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5)));
        rvTeacherList.setAdapter(teacherAdapter);

        rvSubjectList.setLayoutManager(new LinearLayoutManager(mActivity));
        subjectAdapter = new SubjectAdapter(R.layout.item_subject, mCourseSubjectChildrens);
        rvSubjectList.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5)));
        rvSubjectList.setAdapter(subjectAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initListener() {
        // The click position indexes mCourseSubjectChildrens directly, which matches because the
        // subject adapter shows that same list in the same order.
        rvSubjectList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps from a logged-out user do nothing here. A logged-in tap records a ZhugeSDK
                // event with the subject name and entry point, then opens the player with that
                // subject's id and name and an empty HTML string.
                if (mCourseInfoPresenter.isLogin()) {
                    String subjectId = mCourseSubjectChildrens.get(position).getSubjectId();
                    String subjectName = mCourseSubjectChildrens.get(position).getSubjectName();
                    String courseCode = mCourseSubjectChildrens.get(position).getSubjectCode();
                    String courseId = mCourseSubjectChildrens.get(position).getCourseId();
                    String subjectHtml="";
                    JSONObject eventObject = new JSONObject();
                    try {
                        eventObject.put("科目名",subjectName);
                        eventObject.put("入口","底部科目");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mActivity,"CFA播放视频", eventObject);
                    CoursePlayerAliActivity.start(mActivity, subjectId,subjectName, subjectHtml);
                }
            }
        });
        // Each scroll offset goes out as a ScrollYMessageEvent on the default EventBus; reaching
        // the top posts -1 instead of an offset.
        myscroll.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {
                EventBus.getDefault().post(new ScrollYMessageEvent(-1));
            }

            @Override
            public void onScroll(float y) {
                EventBus.getDefault().post(new ScrollYMessageEvent(y));
            }

            @Override
            public void onScrollChanged(float y) {

            }


        });
    }

    /**
     * One handler for every bound click target, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_into_shopcar, R.id.ll_shop_car, R.id.tv_order_live, R.id.ll_to_sublist, R.id.ll_call_us, R.id.ll_consult,
            R.id.tv_to_study})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.ll_consult:
                // Logs a Umeng event before opening the consult screen with the same source label
                // the WebView uses.
                MobclickAgent.onEvent(mActivity, "startQQ");
                MeiQiaUtils.startMeiQia(mActivity, "课程详情页");
                break;

            case R.id.ll_call_us:
                // Requests CALL_PHONE at runtime with request code 100, and both callbacks check
                // that code. When the permission is granted, a confirm dialog shows the number and
                // only its positive button places the call through ACTION_CALL. When it is denied,
                // a toast reports the failure.
                AndPermission.with(this)
                        .permission("android.permission.CALL_PHONE")
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                if (requestCode == 100) {

                                    CommonDialogUtils.showDoubleButtonDialoag(mActivity, "您确定要拨打客服电话：" + "400-000-0000", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                        @Override
                                        public void onPositiveClick() {
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.CALL");
                                            Uri data = Uri.parse("tel:" + "400-000-0000");
                                            intent.setData(data);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onNegtiveClick() {

                                        }
                                    });

                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                if (requestCode == 100) {
                                    showMessage("申请打电话权限失败");
                                }
                            }
                        })
                        .start();
                break;

            case R.id.ll_shop_car:
                // The cart page opens only for a logged-in user; otherwise the click has no
                // effect.
                if (mCourseInfoPresenter.isLogin()) {
                    MobclickAgent.onEvent(mActivity, "click_shopping_cart");
                    ShoppingCarActivity.start(mActivity);
                }
                break;

            case R.id.tv_into_shopcar:
                if (mCourseInfoPresenter.isLogin()) {
                    // Both strings come from the subjects in mCourseSubjectChildrens; an empty
                    // id or code string counts as nothing selected.
                    String subjectIds = mCourseInfoPresenter.getSubjectIds(mCourseSubjectChildrens);
                    String subjectCodes = mCourseInfoPresenter.getSubjectCodes(mCourseSubjectChildrens);
                    // The presenter's add-to-cart call and the Umeng event happen only when both
                    // strings are non-empty.
                    if (subjectIds.length() > 0 && subjectCodes.length()>0) {
                        mCourseInfoPresenter.addShoppingCar(subjectIds, subjectCodes);
                        MobclickAgent.onEvent(mActivity, "into_shopcar");
                    } else {
                        showMessage("请选择商品");
                    }
                }
                break;

            case R.id.tv_order_live:
                if (mCourseInfoPresenter.isLogin()) {
                    // Collects only subjects marked selected. With none selected a prompt is
                    // shown; otherwise the event is logged and the order page opens with them.
                    List<CourseDetailChapterRusultBean> courseSubjectChildrens=new ArrayList<>();
                    for (CourseDetailChapterRusultBean courseSubjectChildren:mCourseSubjectChildrens
                            ) {
                        if(courseSubjectChildren.isSelected()){
                            courseSubjectChildrens.add(courseSubjectChildren);
                        }
                    }

                    if(courseSubjectChildrens.size()==0) {
                        showMessage("请选择要购买的课题");
                    }else {
                        MobclickAgent.onEvent(mActivity, "buy_course_click");
                        OrderListDetailActivity.start(mActivity, courseSubjectChildrens);
                    }
                }
                break;

            case R.id.ll_to_sublist:
                // Scrolls by the WebView's current measured height. For example, a 1200 px WebView
                // moves the content 1200 px further down from wherever it is now.
                myscroll.smoothScrollBy(0,wvInfo.getHeight());
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    /**
     * With items, the badge and its container are shown and the badge text is the count, so three
     * items give "3". A null or empty list hides both and resets the text to 0.
     */
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> courseSubjectChildrens) {
        if (courseSubjectChildrens != null && courseSubjectChildrens.size() > 0) {
            tvShopcarNum.setVisibility(View.VISIBLE);
            rlShopcar.setVisibility(View.VISIBLE);
            tvShopcarNum.setText(courseSubjectChildrens.size() + "");
        } else {
            tvShopcarNum.setVisibility(View.GONE);
            rlShopcar.setVisibility(View.GONE);
            tvShopcarNum.setText("" + 0);
        }
    }

    public void showDeleteResult(boolean result){

    }
    /**
     * Appends rather than replaces, so a second delivery adds its items after the first. Each
     * subject whose code equals mSubjectCode is marked selected and its id, name and HTML
     * recorded; a null mSubjectCode matches nothing. The adapter is refreshed even when the
     * incoming list is null or empty.
     */
    @Override
    public void showChapterList(List<CourseDetailChapterRusultBean> courseDetailChapterRusultBeanList) {
        if (courseDetailChapterRusultBeanList != null && courseDetailChapterRusultBeanList.size() > 0) {
            mCourseSubjectChildrens.addAll(courseDetailChapterRusultBeanList);
            for (int i = 0; i <mCourseSubjectChildrens.size() ; i++) {
                if(mCourseSubjectChildrens.get(i).getSubjectCode().equals(mSubjectCode)){
                    mCourseSubjectChildrens.get(i).setSelected(true);
                    mSubjectId=mCourseSubjectChildrens.get(i).getSubjectId();
                    mSubjectName=mCourseSubjectChildrens.get(i).getSubjectName();
                    mSubjectHtml=mCourseSubjectChildrens.get(i).getSubjecthtml();
                }
            }
        }
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void addShopCarSuccess() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Closing first keeps the dialog from being shown on top of itself. After onDestroy, or
        // once the dialog reference is null, nothing is shown.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void closeLoadingDialog() {
        // Dismisses only a dialog that is currently showing, so repeated calls are harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void starQQ(String qq) {
        // Puts the given number into the uin query parameter and opens the resulting link with
        // ACTION_VIEW.
        String url = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before closing, so any later showLoadingDialog call is ignored. Nulling
        // the dialog drops its reference to the activity it was built with.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
