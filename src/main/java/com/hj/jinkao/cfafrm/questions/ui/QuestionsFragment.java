/*
 * Drives the question-bank home screen: initView requests the bottom banner and the course's
 * subjects through NetworkRequestAPI with this fragment as the MyStringCallback, and asks
 * QuestionPresenter for the index data. The subjects reply (request 1165) fills the shared subject
 * list, selects the first subject, saves its code and ID to shared preferences, asks the presenter
 * for that subject's data report and builds the subject popup. showDataReport then fills the
 * practice count, time, score and inner wave. EventBus events for course changes, finished
 * assignments and login re-request the index or the report, and each index reply starts a new
 * subjects request. Wave helpers start in onResume and are cancelled in onPause.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.cfafrm.hjsdk.core.HuajinSDK;
import com.hj.jinkao.cfafrm.login.bean.LoginEventMessage;
import com.hj.jinkao.cfafrm.login.ui.RegisterActivity;
import com.hj.jinkao.cfafrm.main.bean.BannerBean;
import com.hj.jinkao.cfafrm.main.bean.CourseAndSubjectBean;
import com.hj.jinkao.cfafrm.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.cfafrm.main.ui.ConsultationNewActivity;
import com.hj.jinkao.cfafrm.my.ui.CommonFileListActivity;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.questions.adapter.QuestionSubjectAdapter;
import com.hj.jinkao.cfafrm.questions.bean.DataReportRequestBean;
import com.hj.jinkao.cfafrm.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.cfafrm.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.cfafrm.questions.bean.QuestionResultBean;
import com.hj.jinkao.cfafrm.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.cfafrm.questions.contract.QuestionContract;
import com.hj.jinkao.cfafrm.questions.presenter.QuestionPresenter;
import com.hj.jinkao.cfafrm.utils.AppUtils;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.MyRecylerViewDecoration;
import com.hj.jinkao.cfafrm.widgets.WaveView.WaveHelper;
import com.hj.jinkao.cfafrm.widgets.WaveView.WaveView;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.jinkaoedu.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsFragment extends BaseFragment implements QuestionContract.View , MyStringCallback {

    @BindView(R.id.civ_my_fraciton)
    CircleImageView civMyFraciton;
    @BindView(R.id.ll_question_classify)
    RelativeLayout llQuestionClassify;
    @BindView(R.id.tv_fraction)
    TextView tvFraction;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;
    @BindView(R.id.wv_bg)
    WaveView wvBg;
    @BindView(R.id.tv_question_subject_name)
    TextView tvQuestionSubjectName;
    @BindView(R.id.ll_module_exam)
    LinearLayout llModuleExam;
    @BindView(R.id.ll_error_question)
    LinearLayout llErrorQuestion;
    @BindView(R.id.ll_oid_exam)
    LinearLayout llOidExam;
    @BindView(R.id.ll_collection_question)
    LinearLayout llCollectionQuestion;
    @BindView(R.id.wv_fraciton)
    WaveView wvFraciton;
    @BindView(R.id.tv_buy_state)
    TextView tvBuyState;

    /**
     * Set in onDestroy; showLoadingDialog checks it so no dialog is shown once the fragment is
     * gone.
     */
    private boolean mIsDestroyed = false;
    /**
     * Content view of popupWindow, inflated anew by initPopupWindowView each time the popup is
     * rebuilt.
     */
    private View mPopupWindowView;
    private Dialog loadingDialog;
    private QuestionPresenter mQuestionPresenter;
    /**
     * Helper for the inner circular score wave; stays null until a report with a score arrives,
     * and each such report cancels and replaces it.
     */
    private WaveHelper mWaveHelper1;
    /**
     * Helper for the outer square wave, created in initView at a fixed 0.5 level; onPause and
     * onResume use it without a null check, so it must exist before they run.
     */
    private WaveHelper mWaveHelper;
    /**
     * Shared by reference with the popup adapter and its item-click handler, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<CourseAndSubjectBean.ResultBean> subjectChildrenBeanList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Course code from the last QuestionsIndexMessageEvent, passed to the course-selection screen
     * from the popup; empty until such an event arrives.
     */
    private String mCouserClassCode = "";
    /**
     * The current subject's ID, code and name are set from the first subject of each subjects
     * reply or from a popup pick, and are passed to every screen opened from here; empty until the
     * first reply.
     */
    private String mCurrentSubectID = "";
    private String mCurrentSubectCode = "";
    private String mCurrentSubectName = "";
    private String mCurrentSubectisBuy = "1";
    /**
     * Right-answer ratio in the range produced by dividing a percentage by 100, e.g. 85 becomes
     * 0.85; used as the inner wave level.
     */
    private float mRightpersent = 0;
    @BindView(R.id.ll_famous_liquor)
    LinearLayout llFamousLiquor;
    @BindView(R.id.bottom_img)
    ImageView bottomImg;

    /**
     * Holds only a successful banner reply; while null, taps on the bottom image do nothing.
     */
    private BannerBean mBottomBannerBean;
    @BindView(R.id.iv_hand)
    ImageView ivHand;
    @BindView(R.id.iv_down_show)
    ImageView ivDownShow;
    /**
     * Saved under "isShowTrariff" each time a subject is chosen; nothing here changes it from "0".
     */
    private String mIsShow = "0";
    private String hasData = "0";

    /**
     * Takes no arguments; all state is filled later by network replies and events.
     */
    public static QuestionsFragment newInstance() {
        QuestionsFragment fragment = new QuestionsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        return view;

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        //初始化loadingDialog
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据加载中...");
        //获取底部的banner
        NetworkRequestAPI.getBanner(mActivity, "11", this);
        // Must be created before getQuestionIndex below and before any subjects reply, which calls
        // getDataRrport on it.
        mQuestionPresenter = new QuestionPresenter(mActivity, this);
        //获取所有科目
        getAllCourse();
        //获取题库首页数据
        mQuestionPresenter.getQuestionIndex("yes", "");
        //设置外层的波浪
        wvBg.setShapeType(WaveView.ShapeType.SQUARE);
        wvBg.setWaveColor(
                Color.parseColor("#66f8aa44"),
                Color.parseColor("#f8aa44"));
        //得到外层水的helper
        mWaveHelper = new WaveHelper(wvBg, 0.5f);

        //里层水波
        wvFraciton.setShapeType(WaveView.ShapeType.CIRCLE);
        wvFraciton.setWaveColor(
                Color.parseColor("#4cf8aa44"),
                Color.parseColor("#21f8aa44"));
        wvFraciton.setBorder(4, Color.parseColor("#dddddd"));
        // Registers the three @Subscribe handlers below; onDestroy unregisters, so the pair must
        // stay together.
        EventBus.getDefault().register(this);
        // The banner spans the screen minus 15dp on each side and keeps a 375:150 ratio. For
        // example, a 1000 px content width gives 1000 * 150 / 375 = 400 px high; multiplying
        // before dividing keeps integer precision.
        int contentWidth = AppUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 30);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = contentWidth * 150 / 375;
        layoutParams.width = contentWidth;
        layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 40);
        layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 15);
        layoutParams.bottomMargin = DisplayUtil.dip2px(getContext(), 15);
        bottomImg.setLayoutParams(layoutParams);
    }

    private void getAllCourse() {
        // The reply is parsed in the 1165 branch of onSuccess, which selects the first subject and
        // rebuilds the popup.
        NetworkRequestAPI.getAllCourseAndSubjects(mActivity,   this);

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_module_exam, R.id.ll_oid_exam, R.id.ll_famous_liquor, R.id.ll_error_question, R.id.ll_collection_question,
            R.id.ll_question_classify, R.id.civ_my_fraciton, R.id.bottom_img, R.id.ll_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_my_fraciton: //点击我的分数进入数据报告页面
                if (isLogin()) {
                    DataReportActivity.start(mActivity, mCurrentSubectID, mCurrentSubectName);
                }
                break;
            case R.id.ll_question_classify:  //显示popwindow对科目进行分类
                showPopupWindow();
                break;
            case R.id.ll_module_exam: //点击跳转到章节练习界面
                if (isLogin()) {
                    ModuleExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, true, mCurrentSubectName);
                }
                break;
            case R.id.ll_error_question: //点击跳转到错题界面
                if (isLogin()) {
                    EorrExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, mCurrentSubectName);
                }
                break;
            case R.id.ll_collection_question: //点击调整到收藏界面
                if (isLogin()) {
                    CollectionExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, mCurrentSubectName);
                }
                break;
            case R.id.ll_record:
                if (isLogin()) {
                    DataReportActivity.start(mActivity, mCurrentSubectID, mCurrentSubectName);
                }
                break;
            case R.id.bottom_img:
                // Proceeds only when a successful banner reply has arrived with a non-null first
                // item; only that first item is ever used.
                if (isLogin() && mBottomBannerBean != null && mBottomBannerBean.getResult().size() > 0
                        && mBottomBannerBean.getResult().get(0) != null) {
                    // "21" opens the link as a web page, "20" treats the link as a course ID, "22"
                    // does nothing, and "23" opens the common file list.
                    String type = mBottomBannerBean.getResult().get(0).getTerminal_type();
                    if ("21".equals(type)) { //打开网页
                        String title = mBottomBannerBean.getResult().get(0).getTitle();
                        String link = mBottomBannerBean.getResult().get(0).getLink();
                        ConsultationNewActivity.start(mActivity, title, link);
                    } else if ("20".equals(type)) {
                        String courseId = mBottomBannerBean.getResult().get(0).getLink();
                        // An empty or null course ID opens nothing, but the tracking below still
                        // runs.
                        if (courseId != null && !"".equals(courseId)) {
                            CourseDescriptionActivity.start(mActivity, courseId);
                        }
                    } else if ("22".equals(type)) {

                    } else if ("23".equals(type)) {
                        if (!isLogin()) {
                            break;
                        }
                        CommonFileListActivity.start(mActivity);
                    }
                    // Both analytics events fire after the type branch for every type, including
                    // types none of the branches match.
                    ZhugeSDK.getInstance().track(mActivity, "banner");
                    JSONObject eventObject = new JSONObject();
                    // JSONObject.put declares JSONException; a failure only loses the title, and
                    // the event is still tracked.
                    try {
                        eventObject.put("底部banner标题", mBottomBannerBean.getResult().get(0).getTitle());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HuajinSDK.getInstance().track(mActivity, "CFABottombanner", eventObject);
                }
                break;
        }
    }

    private void showPopupWindow() {
        // popupWindow stays null until a subjects reply with results arrives, so before that the
        // tap does nothing; afterwards each tap toggles it.
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(llQuestionClassify);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Called for every successful subjects reply with results, so each one replaces the popup and
     * its adapter.
     */
    private void initPopupWindow() {
        initPopupWindowView();//初始化mPopupWindowView
        popupWindow = new PopupWindow(mPopupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // ARGB value with alpha 0xb0, about 69% opaque black, behind the popup's content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

        /* 点击popwindow外部关闭*/
        popupWindow.setOutsideTouchable(true);
        // Focusable together with outside-touchable lets a touch outside or the back key dismiss
        // the popup.
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The adapter is built on subjectChildrenBeanList itself, so item positions map directly to
     * entries in that list.
     */
    private void initPopupWindowView() {
        mPopupWindowView = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_question_classify, null);
        RecyclerView rvQuestionClassify = (RecyclerView) mPopupWindowView.findViewById(R.id.rv_question_classify);
        RelativeLayout layout = (RelativeLayout) mPopupWindowView.findViewById(R.id.ll_question_exam);
        // The row under the subjects switches the course.
        layout.setOnClickListener(v -> {
            popupWindow.dismiss();
            NewSelectCourseClassActivity.start(mActivity, mCouserClassCode);
        });
        QuestionSubjectAdapter questionClassifyAdapter = new QuestionSubjectAdapter(R.layout.item_question_classfiy, subjectChildrenBeanList);
        rvQuestionClassify.setLayoutManager(new LinearLayoutManager(mActivity));
        rvQuestionClassify.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvQuestionClassify.setAdapter(questionClassifyAdapter);
        rvQuestionClassify.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // The chosen subject becomes current and is saved to shared preferences, the same
                // keys the subjects reply writes for the first subject.
                mCurrentSubectCode = subjectChildrenBeanList.get(position).getSubjectCode();
                mCurrentSubectID = subjectChildrenBeanList.get(position).getSubjectId();
                mCurrentSubectName = subjectChildrenBeanList.get(position).getSubjectName();
                SharePreferencesUtil.saveData(mActivity, "isShowTrariff", mIsShow);
                SharePreferencesUtil.saveData(mActivity, "subjectCode", mCurrentSubectCode);
                SharePreferencesUtil.saveData(mActivity, "subjectID", mCurrentSubectID);
                String subjectName;
                // Names longer than 12 characters are cut to their first 12 plus "...": a
                // 15-character name shows 12 characters and the ellipsis; 12 or fewer show
                // unchanged.
                if (subjectChildrenBeanList.get(position).getSubjectName().length() > 12) {
                    subjectName = subjectChildrenBeanList.get(position).getSubjectName().substring(0, 12) + "...";
                } else {
                    subjectName = subjectChildrenBeanList.get(position).getSubjectName();
                }
                tvQuestionSubjectName.setText(subjectName);
                tvBuyState.setVisibility(View.GONE);
                // All flags are cleared first so exactly one subject is marked selected after the
                // pick.
                for (CourseAndSubjectBean.ResultBean bean : subjectChildrenBeanList) {
                    bean.setSelected(false);
                }
                subjectChildrenBeanList.get(position).setSelected(true);
                questionClassifyAdapter.notifyDataSetChanged();
                // The inner wave hides until showDataReport re-enables it, which it does only if
                // the new report carries a score.
                wvFraciton.setShowWave(false);
                mQuestionPresenter.getDataRrport(mCurrentSubectID);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        // Any shown dialog is dismissed before showing it again; after onDestroy the flag and the
        // nulled dialog both keep it from reappearing.
        closeLoadingDialog();
        if (!mIsDestroyed) {
            if (loadingDialog != null)
                loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void showQuesitonData(QuestionResultBean questionResultBean) {
        // The index follows the user's course, so its subjects and report are loaded anew.
        getAllCourse();
    }

    /**
     * A null report changes nothing on screen, including the still-hidden inner wave.
     */
    @Override
    public void showDataReport(DataReportRequestBean dataReportRequestBean) {
        if (dataReportRequestBean != null) {
            tvQuestionNum.setText(dataReportRequestBean.getTotalCount() + "次");
            int totalTime = dataReportRequestBean.getTotalmintes();
            StringBuilder sb = new StringBuilder();
            // The total is split as seconds. For example, 3725 / 3600 = 1 hour, 3725 % 3600 = 125,
            // and 125 / 60 = 2, so it shows "01时02分". Leftover seconds are dropped.
            long hourTime = totalTime / 3600;
            long minuteTime = totalTime % 3600 / 60;

            processTime(sb, hourTime);
            sb.append("时");

            processTime(sb, minuteTime);
            sb.append("分");

            tvQuestionTime.setText(sb);

            //设置分数
            if (dataReportRequestBean.getResult() != null && !"".equals(dataReportRequestBean.getScore())) {
                tvFraction.setText(dataReportRequestBean.getScore());
                String rightpersent = dataReportRequestBean.getRightpersent();
                // Drops the string's final character, such as a trailing percent sign, and divides
                // by 100: "85%" gives 85, then 0.85. The string must be non-empty and numeric
                // apart from that last character.
                mRightpersent = Float.valueOf(rightpersent.substring(0, rightpersent.length() - 1)) / 100;
                wvFraciton.setShowWave(true);
                // The previous helper is cancelled before being replaced, so only one animator
                // drives the inner wave.
                if (mWaveHelper1 != null) mWaveHelper1.cancel();
                mWaveHelper1 = new WaveHelper(wvFraciton, mRightpersent);

                mWaveHelper1.start();
            } else {
                // With no score, the wave stays hidden because every caller that requests a report
                // hides it first.
                tvFraction.setText("0.0");
            }
            // The flag defaults to true and is cleared on the first report, so the hand hint plays
            // once until preferences are cleared.
            boolean isFirst = (boolean) SharePreferencesUtil.getData(mActivity, "isFirstQuestion", true);
            if (isFirst) {
                ivHand.setVisibility(View.VISIBLE);
                startAnimation(ivHand, civMyFraciton);
                SharePreferencesUtil.saveData(mActivity, "isFirstQuestion", false);
            }
        }
    }

    @Override
    public void showDryRunInfo(ExamDryRunRequestionBean.ResultBean resultBean) {

    }

    @Override
    public void singUpExamSeccuss() {

    }

    @Override
    public void showMyExamCalc(GetMyExamCalcRequestBean getMyExamCalcRequestBean) {

    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07", and 12 gives "12"; values of 100 or more
     * keep all their digits, and negatives are appended unchanged.
     */
    private void processTime(StringBuilder sb, long convertTime) {
        if (convertTime == 0) {
            sb.append("00");
        } else if (convertTime < 10 && convertTime > 0) {
            sb.append("0" + convertTime);
        } else {
            sb.append(convertTime);
        }
    }

    @Override
    public void setPresenter(QuestionContract.Presenter presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set and the dialog dropped before unregistering, so later presenter calls to
        // showLoadingDialog show nothing.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 切换课程时重新请求题库首页数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionsIndexMessageEvent event) {
        wvFraciton.setShowWave(false);
        String courseCode = event.getCourseCode();
        // Kept so the popup's course-switch row can open the selection screen on the current
        // course.
        mCouserClassCode = courseCode;
        // The index reply reaches showQuesitonData, which reloads the subjects for the new course
        // and so the report of its first subject.
        mQuestionPresenter.getQuestionIndex("no", courseCode);
    }

    /**
     * 做题成功后重新请求数据报告
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        boolean isSucess = event.isSucess();
        // The wave is hidden in every case, but only a successful assignment requests a new report
        // that can show it again.
        wvFraciton.setShowWave(false);
        if (isSucess) {
            mQuestionPresenter.getDataRrport(mCurrentSubectID);
        }
    }

    /**
     * Moves the hand from its current spot toward the score circle while shrinking it to 0.7 and
     * raising alpha from 0.8 to 1, then hides it.
     */
    public void startAnimation(ImageView imageView, CircleImageView circleImageView) {
        //获得动画结束的坐标
        float toX = circleImageView.getX() + circleImageView.getWidth() / 2 - 20;
        float toY = circleImageView.getY() + circleImageView.getHeight() / 2 - 20;
        float fromX = imageView.getX();
        //设置开始动画的Y坐标
        float fromY = imageView.getY();
        final ObjectAnimator toYAnimator = ObjectAnimator.ofFloat(imageView, "y",
                fromY, toY);
        final ObjectAnimator toXAnimator = ObjectAnimator.ofFloat(imageView, "x",
                fromX, toX);

        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.7f);
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.7f);
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.8f, 1f);

        /**设置移动次数**/
        toXAnimator.setRepeatCount(3);
        toYAnimator.setRepeatCount(3);
        scaleXAnimator.setRepeatCount(3);
        scaleYAnimator.setRepeatCount(3);
        alphaAnimator.setRepeatCount(3);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(toXAnimator, toYAnimator, alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(1500);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
        // The listener is added just after start(), which still happens before the animation ends,
        // so onAnimationEnd runs and hides the hand.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停水波动画
        mWaveHelper.cancel();
        if (mWaveHelper1 != null) {
            mWaveHelper1.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWaveHelper.start();
        if (mWaveHelper1 != null) {
            mWaveHelper1.start();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage event) {
        if (event != null) {
            // Reloads the index exactly as initView does, and so also the subjects, report and
            // popup for the logged-in user.
            mQuestionPresenter.getQuestionIndex("yes", "");
        }
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Request 1163 is the bottom banner and 1165 the course's subjects; any other ID is
        // ignored. For each, StateCodeUitls maps the state code to "success", "9" (which opens the
        // logout dialog) or anything else (a toast of the server message).
        switch (requestID) {
            case 1163:
                BannerBean bottomBannerBean = JsonUtils.GsonToBean(response, BannerBean.class);
                if (bottomBannerBean != null) {
                    String stateCode = bottomBannerBean.getStateCode();
                    String message = bottomBannerBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        // Only a successful reply is kept: a failed one has no result for the click.
                        mBottomBannerBean = bottomBannerBean;
                        // An empty result keeps the banner reply but loads no image.
                        if (bottomBannerBean.getResult().size() > 0) {
                            String imgUrl = bottomBannerBean.getResult().get(0).getUrl();
                            ImageLoader.loadNormalImgWithError(mActivity, imgUrl, R.mipmap.ic_banner_cfa_bitmap, bottomImg);
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + response);
                }
                break;
            case 1165:
                CourseAndSubjectBean courseAndSubjectBean = JsonUtils.GsonToBean(response, CourseAndSubjectBean.class);
                if (courseAndSubjectBean != null) {
                    String stateCode = courseAndSubjectBean.getStateCode();
                    String message = courseAndSubjectBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        // An empty subject list leaves the previous subjects, current selection
                        // and popup unchanged.
                        if (courseAndSubjectBean.getResult().size() > 0) {
                            // Refilled in place because the popup adapter and its click handler
                            // hold this same list.
                            subjectChildrenBeanList.clear();
                            subjectChildrenBeanList.addAll(courseAndSubjectBean.getResult());
                            mCurrentSubectCode = subjectChildrenBeanList.get(0).getSubjectCode();
                            mCurrentSubectID = subjectChildrenBeanList.get(0).getSubjectId();
                            mCurrentSubectName = subjectChildrenBeanList.get(0).getSubjectName();
                            SharePreferencesUtil.saveData(mActivity, "isShowTrariff", mIsShow);
                            SharePreferencesUtil.saveData(mActivity, "subjectCode", mCurrentSubectCode);
                            SharePreferencesUtil.saveData(mActivity, "subjectID", mCurrentSubectID);
                            String subjectName;
                            if (subjectChildrenBeanList.get(0).getSubjectName().length() > 12) {
                                subjectName = subjectChildrenBeanList.get(0).getSubjectName().substring(0, 12) + "...";
                            } else {
                                subjectName = subjectChildrenBeanList.get(0).getSubjectName();
                            }
                            // Only the first subject is marked selected here; the other entries
                            // keep the flags they were parsed with.
                            subjectChildrenBeanList.get(0).setSelected(true);
                            tvQuestionSubjectName.setText(subjectName);
                            wvFraciton.setShowWave(false);
                            // Hides the inner wave until the new report arrives, then requests
                            // that report for the first subject.
                            mQuestionPresenter.getDataRrport(mCurrentSubectID);
                            // The popup is built only after the list is filled, so its adapter
                            // starts with the current subjects.
                            initPopupWindow();
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + response);
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Every failed request, banner or subjects, only shows the message; no state is changed.
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void onAfter(int requestID) {

    }

    private boolean isLogin() {
        // Reads the login flag kept on the application object; when it is false, opens
        // registration and returns false so callers skip their navigation.
        Myapplication myapplication = (Myapplication) mActivity.getApplicationContext();
        if (!myapplication.isLogin) {
            RegisterActivity.start(mActivity, true);
            return false;
        }
        return true;
    }

}
