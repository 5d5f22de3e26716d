/*
 * Builds the study home screen: a turning top banner, a bottom promo image, and a course list that
 * may open with a featured (bestsub) entry. initView and onRefresh send the same three requests:
 * two banner calls and one course call. onSuccess tells the replies apart by request ID and fills
 * mBannerBean, mBottomBannerBean and courseList. Whichever reply or error comes first hides the
 * refresh spinner. Each click handler checks login first, then opens a screen chosen by the
 * entry's terminal type or its list position. onResume and onPause start and stop banner turning.
 */
package com.hj.jinkao.cfafrm.study.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.cfafrm.course.ui.CourseDetailActivity;
import com.hj.jinkao.cfafrm.hjsdk.core.HuajinSDK;
import com.hj.jinkao.cfafrm.login.ui.RegisterActivity;
import com.hj.jinkao.cfafrm.main.bean.BannerBean;
import com.hj.jinkao.cfafrm.main.bean.ChangeTabEvent;
import com.hj.jinkao.cfafrm.main.bean.CourseAndSubjectBean;
import com.hj.jinkao.cfafrm.main.ui.ConsultationNewActivity;
import com.hj.jinkao.cfafrm.main.ui.NetworkImageHolderView;
import com.hj.jinkao.cfafrm.my.ui.ChoicenessCoursePlayerAliActivity;
import com.hj.jinkao.cfafrm.my.ui.CommonFileListActivity;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.study.adapter.CfaStudyExamParsingAdapter;
import com.hj.jinkao.cfafrm.utils.AppUtils;
import com.hj.jinkao.cfafrm.utils.CheckLoginUtils;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.MeiQiaUtils;
import com.hj.jinkao.cfafrm.widgets.EmptyView;
import com.hj.jinkao.cfafrm.widgets.VpSwipeRefreshLayout;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 学习页面
 */

public class CfaStudyFragment extends BaseFragment implements MyStringCallback, OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener{

    private View view;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//广告栏
    /**
     * Rebuilt from each successful 10007 reply with one URL per result entry, in result order, so
     * a page index is also an index into mBannerBean.getResult(), which onItemClick relies on.
     */
    private List<String> networkImages = new ArrayList<>();//banner中的图片列表
    @BindView(R.id.srl_home)
    VpSwipeRefreshLayout srlHome;// 下拉刷新刷新
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_boutique)
    ImageView imgBoutique;
    @BindView(R.id.tv_immediately_consult)
    TextView tvImmediatelyConsult;
    // 课程列表适配器
    private CfaStudyExamParsingAdapter cfaStudyExamParsingAdapter;
    //存放数据列表
    private List<CourseAndSubjectBean.ResultBean> courseList ;
    /**
     * Shared by all three requests. Whichever reply or error arrives first clears it and hides
     * the spinner, and the later replies skip that step.
     */
    private boolean isRefresh = false;//是否下拉刷新
    /**
     * Holds the last parsed 1165 reply, assigned before its state code is checked, so it can hold
     * a failed reply.
     */
    private CourseAndSubjectBean mCourseAndSubjectBean;

    /**
     * Read by onItemClick; it stays null until the first successful 10007 reply.
     */
    private BannerBean mBannerBean;
    /** True while courseList starts with the bestsub (boutique) entry. */
    private boolean hasBestsub;
    /**
     * Read by the imgBoutique click handler; it stays null until a successful 1163 reply. Only its
     * first result entry is used, both for the image and for the click target.
     */
    private BannerBean mBottomBannerBean;

    /**
     * Takes no arguments; all the fragment's data comes from the requests started in initView.
     */
    public static CfaStudyFragment newInstance(){

        return new CfaStudyFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the returned root is attached by the framework, not by the
        // inflater.
        view = inflater.inflate(R.layout.fragment_cfa_study, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        // The requests are sent first; the spinner, courseList and the adapter that the replies
        // update are set up in the lines below.
        getBannerData();
        getAllCourse();
        srlHome.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlHome.setSize(SwipeRefreshLayout.DEFAULT);
        srlHome.setOnRefreshListener(this);
        // The first load shows the spinner, and isRefresh lets the first reply or error to arrive
        // turn it off.
        srlHome.setRefreshing(true);
        isRefresh = true;

        // The adapter is given this list; the course reply edits it in place and calls
        // notifyDataSetChanged instead of handing the adapter a new list.
        courseList = new ArrayList<>();
        cfaStudyExamParsingAdapter = new CfaStudyExamParsingAdapter(R.layout.item_cfa_study_exam_parsing, courseList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(cfaStudyExamParsingAdapter);
        // Screen width minus 30dp leaves 15dp on each side, matching the 15dp left margin set
        // below.
        int width = AppUtils.getScreenWidth(getContext())- DisplayUtil.dip2px(getContext(),30);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps integer precision. A 1080px screen at density 3 gives
        // width = 1080 - 90 = 990 and height = 990*150/375 = 396.
        layoutParams.height = width*150/375;//图片比例为150/375
        layoutParams.width = width;
        layoutParams.leftMargin = DisplayUtil.dip2px(getContext(),15);
        layoutParams.bottomMargin = DisplayUtil.dip2px(getContext(),15);
        imgBoutique.setLayoutParams(layoutParams);

    }

    /**
     * 获取所有科目
     */
    private void getAllCourse() {

        // The fragment itself is the callback, and the course list reply is parsed in the 1165
        // branch of onSuccess.
        NetworkRequestAPI.getAllCourseAndSubjects(mActivity, this);//请求所有科目
    }

    @Override
    protected void initListener() {
        // A logged-in tap records a "startQQ" Umeng event, then opens the MeiQia chat with this
        // page's label as the source. A logged-out tap goes to the register screen instead.
        tvImmediatelyConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    MobclickAgent.onEvent(mActivity, "startQQ");
                    MeiQiaUtils.startMeiQia(mActivity, "首页学习页面");
                }
            }
        });

        // Login here is checked through CheckLoginUtils, not isLogin. position indexes courseList,
        // so when hasBestsub is true, index 0 is the inserted bestsub row and index 1 is the first
        // real subject.
        cfaStudyExamParsingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                boolean isLogin =  CheckLoginUtils.checkLogin(mActivity);
                if(isLogin){
                    String subjectId=courseList.get(position).getSubjectId();
                    String SubjectCode=courseList.get(position).getSubjectCode();
                    String SubjectName=courseList.get(position).getSubjectName();
                    String CourseId=courseList.get(position).getCourseId();

                    // Item 0, when it is the bestsub entry, opens the player and passes item 1's
                    // fields as the paired free course. With a single item those fields are empty
                    // strings.
                    if(position==0 && hasBestsub){//处理精品免费代码
                        if(courseList.size()>1){
                            String courseId = courseList.get(1).getCourseId();
                            String freeCourseSubjectCode = courseList.get(1).getSubjectCode();
                            String freeCourseSubjectId = courseList.get(1).getSubjectId();
                            String freeCourseSubjectName = courseList.get(1).getSubjectName();
                            ChoicenessCoursePlayerAliActivity.start(mActivity, subjectId, SubjectName, "", CourseId, SubjectCode,
                                    courseId, freeCourseSubjectCode, freeCourseSubjectId, freeCourseSubjectName);

                        }else{
                            ChoicenessCoursePlayerAliActivity.start(mActivity, subjectId, SubjectName, "", CourseId, SubjectCode,
                                    "", "","", "");
                        }
                    }else{
                        // Every other row opens course detail, and so does index 0 when there is
                        // no bestsub entry; the last argument is always an empty string.
                        CourseDetailActivity.start(mActivity,CourseId, SubjectCode,subjectId,SubjectName,"");
                    }
                }
            }
        });

        // Only the first bottom banner entry is used. The tap does nothing until a successful 1163
        // reply has set mBottomBannerBean, or when its result is empty.
        imgBoutique.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isLogin()){
                    if(mBottomBannerBean != null ){

                        if(mBottomBannerBean.getResult().size() == 0 || mBottomBannerBean.getResult().get(0) == null){
                            return;
                        }

                        // Terminal type picks the target. "21" opens a consultation page with the
                        // title and link. "20" treats the link as a course id. "22" asks, through
                        // EventBus, for tab "2". "23" opens the file list. Any other type opens
                        // nothing but is still tracked below.
                        String type = mBottomBannerBean.getResult().get(0).getTerminal_type();
                        if("21".equals(type)){
                            String title = mBottomBannerBean.getResult().get(0).getTitle();
                            String link = mBottomBannerBean.getResult().get(0).getLink();
                            ConsultationNewActivity.start(mActivity, title, link);
                        }else if("20".equals(type)){
                            String id = mBottomBannerBean.getResult().get(0).getLink();
                            // A null or empty id skips navigation, but the tracking below still
                            // runs.
                            if(id != null && !"".equals(id)){
                                CourseDescriptionActivity.start(mActivity,id);
                            }
                        }else if("22".equals(type)){
                            //发送eventBus消息，切换标签页
                            EventBus.getDefault().post(new ChangeTabEvent("2"));
                        }else if("23".equals(type)){
                            if(!isLogin()){
                                return;
                            }
                            CommonFileListActivity.start(mActivity);
                        }

                        // Tracking runs for every type after any navigation: a Zhuge "banner"
                        // event, then a HuajinSDK "CFAbanner" event carrying the banner title.
                        ZhugeSDK.getInstance().track(mActivity, "banner");
                        JSONObject eventObject = new JSONObject();
                        try {
                            eventObject.put("底部banner标题", mBottomBannerBean.getResult().get(0).getTitle());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(mActivity, "CFAbanner", eventObject);
                    }
                }

            }
        });
    }

    /**
     * 获取banner
     */
    private void getBannerData(){
        // Sends both banner requests. onSuccess tells their replies apart by request ID: 10007
        // fills the top carousel and 1163 fills the bottom image.
        NetworkRequestAPI.getBanner(mActivity, this);
        NetworkRequestAPI.getBanner(mActivity,"11",this);
    }

    /**
     * Called after each successful top banner reply to rebuild the pages from networkImages and
     * attach this fragment as the page click listener, so taps reach onItemClick(int).
     */
    private void initConvenientBanner(){
        int screenWidth = ScreenUtils.getScreenWidth(mActivity) - DisplayUtil.dip2px(mActivity, 40f);
        // If the bound field is still null, the view is looked up again by id before use.
        if(convenientBanner == null){
            convenientBanner = (ConvenientBanner) findView(R.id.convenientBanner);
        }
        // Minimum height is 42% of the screen width minus 40dp. For example, 1080px at density 3
        // gives 1080 - 120 = 960, and 960 * 0.42 = 403.2, which the cast truncates to 403.
        convenientBanner.setMinimumHeight((int) (screenWidth * 0.42));
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_cfa_indicator, R.mipmap.ic_page_cfa_indicator_focused});
        //设置监听
        convenientBanner.setOnItemClickListener(this);
    }

    //开始自动翻页
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(5000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void onBefore(int requestID) {

    }

    /**
     * Every branch works the same way. It parses the reply with Gson, then maps the state code
     * through StateCodeUitls. On "success" it applies the data. On "9" it shows the logout dialog
     * with the server message. Any other code shows that message as a toast. A null parse shows a
     * generic toast and logs the raw text. Every branch ends by hiding the spinner if it is still
     * up. Unknown request IDs are ignored.
     */
    @Override
    public void onSuccess(int requestID, String s) {

        switch (requestID) {
            case 10007:
                BannerBean bannerBean = JsonUtils.GsonToBean(s, BannerBean.class);
                if (bannerBean != null) {

                    String stateCode = bannerBean.getStateCode();
                    String msg = bannerBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        // Kept only with the pages it builds, so a page click always finds its entry.
                        mBannerBean = bannerBean;
                        // Clearing first replaces the old pages instead of adding to them.
                        networkImages.clear();
                        for (int i = 0; i < bannerBean.getResult().size(); i++) {
                            networkImages.add(bannerBean.getResult().get(i).getUrl());
                        }
                        initConvenientBanner();
                        convenientBanner.notifyDataSetChanged();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity,msg);
                    } else {
                        ToastUtils.showShort(mActivity, msg);
                    }
                }else{
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
                // Only the first of the three replies turns the spinner off, because this check
                // stops the later ones.
                if(isRefresh){
                    isRefresh = false;
                    srlHome.setRefreshing(isRefresh);
                }

                break;

            case 1165:
                mCourseAndSubjectBean = JsonUtils.GsonToBean(s, CourseAndSubjectBean.class);
                if(mCourseAndSubjectBean != null){

                    String stateCode = mCourseAndSubjectBean.getStateCode();
                    String msg = mCourseAndSubjectBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,
                            stateCode, mActivity))){
                        // An empty result clears courseList and sets the empty view.
                        if(mCourseAndSubjectBean.getResult().size()>0){
                            courseList.clear();
                            courseList.addAll(mCourseAndSubjectBean.getResult());
                            // hasBestsub is recomputed on each non-empty reply. The first bestsub
                            // entry is copied field by field into a ResultBean and inserted at
                            // index 0, so the adapter shows it as an ordinary row. For example, 3
                            // subjects plus a bestsub give courseList a size of 4, and item 1 is
                            // the course paired with it on click.
                            hasBestsub = mCourseAndSubjectBean.getBestsub()!=null&&mCourseAndSubjectBean.getBestsub().size()>0;
                            if(hasBestsub){
                                CourseAndSubjectBean.ResultBean t =new CourseAndSubjectBean.ResultBean();
                                List<CourseAndSubjectBean.BestsubBean> tList=mCourseAndSubjectBean.getBestsub();
                                t.setCourseCode(tList.get(0).getCourseCode());
                                t.setCourseId(tList.get(0).getCourseId());
                                t.setCourseName(tList.get(0).getCourseName());
                                t.setEngName(tList.get(0).getEngName());
                                t.setPerdesp(tList.get(0).getPerdesp());
                                t.setSubjectCode(tList.get(0).getSubjectCode());
                                t.setSubjectId(tList.get(0).getSubjectId());
                                t.setSubjectName(tList.get(0).getSubjectName());
                                courseList.add(0,t);
                            }
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setHasFixedSize(true);
                            cfaStudyExamParsingAdapter.notifyDataSetChanged();
                        }else{
                            courseList.clear();
                            // The empty view carries the "暂无课程" message and a placeholder image,
                            // and it is set on the adapter in place of rows.
                            EmptyView emptyView = new EmptyView(mActivity, true);
                            emptyView.setMessage("暂无课程");
                            emptyView.setTipImg(R.mipmap.ic_video_cfa_emp);
                            cfaStudyExamParsingAdapter.setEmptyView(emptyView);
                        }
                        cfaStudyExamParsingAdapter.notifyDataSetChanged();
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, msg);
                    } else {
                        ToastUtils.showShort(mActivity, msg);
                    }
                }else{
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
                if (isRefresh) {
                    isRefresh = false;
                    srlHome.setRefreshing(isRefresh);
                }
                break;
            case 1163:

                BannerBean bottomBannerBean = JsonUtils.GsonToBean(s, BannerBean.class);
                if (bottomBannerBean != null) {

                    String stateCode = bottomBannerBean.getStateCode();
                    String msg = bottomBannerBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))){
                        // Only a successful reply is kept: a failed one has no result for the click.
                        mBottomBannerBean = bottomBannerBean;
                        // An empty result leaves the current image as it is. Otherwise the first
                        // entry's URL is loaded, with ic_banner_cfa_bitmap shown if loading fails.
                        if(mBottomBannerBean.getResult().size() > 0){
                            String url = mBottomBannerBean.getResult().get(0).getUrl();
                            ImageLoader.loadNormalImgWithError(mActivity, url,
                                    R.mipmap.ic_banner_cfa_bitmap, imgBoutique);
                        }

                    }else if("9".equals(StateCodeUitls
                            .getEorrInfoByStateCode(requestID, stateCode, mActivity))){
                        CommonDialogUtils.CreateLoginOutDialog(mActivity,msg);
                    }else{
                        ToastUtils.showShort(mActivity, msg);
                    }
                }else{
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
                if(isRefresh){
                    isRefresh = false;
                    srlHome.setRefreshing(isRefresh);
                }
                break;
        }
    }

    /**
     * Handles all three requests the same way, whatever the requestID. Already shown data stays as
     * it was.
     */
    @Override
    public void onError(int requestID, String message) {
        // Shows the message and, like a reply, hides the spinner.
        ToastUtils.showShort(mActivity, message);
        if (isRefresh) {
            isRefresh = false;
            srlHome.setRefreshing(isRefresh);
        }
    }

    @Override
    public void onAfter(int requestID) {

    }

    //顶部滚动栏 item 点击事件
    @Override
    public void onItemClick(int position) {
        if(isLogin()){
            if(mBannerBean != null ){

                if(mBannerBean.getResult().get(position) == null){
                    return;
                }

                String type = mBannerBean.getResult().get(position).getTerminal_type();
                if("21".equals(type)){
                    String title = mBannerBean.getResult().get(position).getTitle();
                    String link = mBannerBean.getResult().get(position).getLink();
                    ConsultationNewActivity.start(mActivity, title, link);
                }else if("20".equals(type)){
                    String id = mBannerBean.getResult().get(position).getLink();
                    if(id != null && !"".equals(id)){
                        CourseDescriptionActivity.start(mActivity,id);
                    }

                }else if("22".equals(type)){
                    //发送eventBus消息，切换标签页
                    EventBus.getDefault().post(new ChangeTabEvent("2"));
                }else if("23".equals(type)){
                    if(!isLogin()){
                        return;
                    }
                    CommonFileListActivity.start(mActivity);
                }

                ZhugeSDK.getInstance().track(mActivity, "banner");
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("banner标题", mBannerBean.getResult().get(position).getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "CFAbanner", eventObject);
            }
        }

    }
    /**
     * Sends the same three requests again. The current lists stay on screen until the replies
     * replace them, and isRefresh is set so the first reply or error hides the pull spinner.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        getBannerData();
        getAllCourse();
    }

    /**
     * Reads the isLogin flag on the application object. When it is false, this opens
     * RegisterActivity with true and returns false, so callers simply stop; each caller does its
     * own navigation only on true.
     */
    private boolean isLogin(){

        Myapplication application = (Myapplication) mActivity.getApplicationContext();
        if(!application.isLogin){
            RegisterActivity.start(mActivity, true);
            return false;
        }else{
            return true;
        }
    }
}
