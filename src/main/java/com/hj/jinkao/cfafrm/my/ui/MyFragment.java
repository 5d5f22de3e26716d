/*
 * Builds the personal "my" page: a header with the avatar and nickname, and rows of menu entries.
 * The header is filled from shared preferences in initView and refreshed later by two EventBus
 * subscribers, one for avatar or nickname edits and one for login events. A single ButterKnife
 * click handler sends each row to its screen, share sheet or analytics event, and entries that
 * need an account first pass through isLogin, which opens the login or register screen instead.
 * The fragment also serves as a network callback, and only request 1063 is handled, by opening a
 * QQ chat link. EventBus registration happens in initView and is undone in onDestroy, so those two
 * must stay paired.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.cfafrm.Myapplication;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.login.bean.LoginEventMessage;
import com.hj.jinkao.cfafrm.login.ui.LoginActivity;
import com.hj.jinkao.cfafrm.login.ui.RegisterActivity;
import com.hj.jinkao.cfafrm.main.ui.ConsultationActivity;
import com.hj.jinkao.cfafrm.main.ui.LearningCircleTwoLevelActivity;
import com.hj.jinkao.cfafrm.my.bean.SetImgHeadMessageEvent;
import com.hj.jinkao.cfafrm.network.StateCodeUitls;
import com.hj.jinkao.cfafrm.utils.CommonDialogUtils;
import com.hj.jinkao.cfafrm.utils.MeiQiaUtils;
import com.hj.jinkao.cfafrm.utils.UmengShareUtils;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.LogUtils;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;
import com.jinkaoedu.commonlibrary.utils.TimeUtils;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */

public class MyFragment extends BaseFragment implements MyStringCallback {
    /**
     * ButterKnife fills these fields from the inflated fragment_my layout, so they are only usable
     * after the view has been created and bound.
     */
    @BindView(R.id.civ_my_head)
    CircleImageView civMyHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_my_head_bg)
    RelativeLayout rlMyHeadBg;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.iv_my_order)
    ImageView ivMyOrder;
    @BindView(R.id.rl_my_data)
    RelativeLayout rlMyData;
    @BindView(R.id.tv_my_course)
    TextView tvMyCourse;
    @BindView(R.id.rl_my_ask_question)
    RelativeLayout rlMyAskQuestion;
    @BindView(R.id.tv_my_live)
    TextView tvMyLive;
    @BindView(R.id.iv_my_live)
    ImageView ivMyLive;
    @BindView(R.id.iv_my_live_replay)
    ImageView ivMyLiveReplay;
    @BindView(R.id.iv_message_menu)
    ImageView ivMessageMenu;
    @BindView(R.id.iv_set_menu)
    ImageView ivSetMenu;
    @BindView(R.id.iv_share_app)
    ImageView ivShareApp;
    @BindView(R.id.tv_share_app)
    TextView tvShareApp;
    @BindView(R.id.rl_share_app)
    RelativeLayout rlShareApp;
    @BindView(R.id.tv_rl_consult)
    TextView tvRlConsult;
    @BindView(R.id.iv_rl_consult)
    ImageView ivRlConsult;
    @BindView(R.id.rl_consult)
    RelativeLayout rlConsult;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.tv_abourt_as)
    TextView tvAbourtAs;
    @BindView(R.id.iv_abourt_as)
    ImageView ivAbourtAs;
    @BindView(R.id.rl_abourt_as)
    RelativeLayout rlAbourtAs;
    @BindView(R.id.rl_jinkao_app)
    RelativeLayout rlJinkaoApp;
    @BindView(R.id.rl_jinkao_calculator)
    RelativeLayout rlJinkaoCalculator;

    /**
     * Takes no arguments and sets no state, so every instance starts empty and reads everything
     * from preferences when its view is set up.
     */
    public static MyFragment newInstance(){
        return new MyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot is needed because the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        //屏幕宽度
        int width = ScreenUtils.getScreenWidth(mActivity);
        // The header height tracks the screen width, so the background image keeps its
        // proportions: a 1080 px wide screen gives (int) 561.6 = 561 px, plus 25 dp converted to
        // pixels for the current density.
        int height = (int) (width * 0.52) + DisplayUtil.
                dip2px(mActivity,25);
        //设置背景图片布局属性
        rlMyHeadBg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                height));
        //显示头像
        String imgUrl = String.valueOf(SharePreferencesUtil.getData(mActivity,
                "userHeadImg", ""));
        // If the stored URL is empty or fails to load, the bundled default avatar is shown
        // instead.
        ImageLoader.loadNormalImgWithError(mActivity,
                imgUrl, R.mipmap.ic_head_bitmap_cfa, civMyHead);
        //显示昵称
        String nikeName = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
        // The stored nickname is preferred. Only when it is empty does the header fall back to the
        // phone number.
        if ((!"".equals(nikeName))) {
            tvNickName.setText((String) SharePreferencesUtil.getData(mActivity, "userNikeName", ""));
        }else {
            // Shows only the last four digits of the phone number. For "12345678901" (length 11)
            // this is substring(7) = "8901". A stored number of five characters or fewer leaves
            // the text unchanged.
            String phoneNum = (String) SharePreferencesUtil.getData(mActivity, "userPhone", "");
            if (!"".equals(phoneNum)){
                if (phoneNum.length()>5){
                    tvNickName.setText(phoneNum.substring(phoneNum.length()-4));
                }
            }
        }

        // Whichever branch runs, both download rows are set to GONE, so they start hidden. The
        // time comparison only decides whether the log line is written.
        long currentTime = TimeUtils.getCurrentTimeInLong();
        long diff = 1535270281831L - currentTime ;
        if (diff < 0) {
            LogUtils.e("没有隐藏");
            rlJinkaoApp.setVisibility(View.GONE);
            rlJinkaoCalculator.setVisibility(View.GONE);
        } else {
            rlJinkaoApp.setVisibility(View.GONE);
            rlJinkaoCalculator.setVisibility(View.GONE);
        }
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.rl_jinkao_app, R.id.rl_share_app, R.id.rl_consult,
            R.id.rl_feedback, R.id.rl_abourt_as,
            R.id.rl_jinkao_calculator,R.id.rl_my_data,R.id.tv_my_course,
            R.id.rl_my_ask_question,R.id.tv_my_live,R.id.iv_my_live,R.id.iv_my_live_replay,
            R.id.iv_set_menu,R.id.iv_message_menu,R.id.civ_my_head})
    public void OnClick(View view) {
        // Each case returns early when isLogin fails, so the target screen opens only for a
        // logged-in user. isLogin has already started the login or register screen by then.
        switch (view.getId()) {
            case R.id.iv_set_menu://设置
                AppSetActivity.start(mActivity);
                break;
            case R.id.iv_message_menu://消息
                if (!isLogin(false)){
                    return;
                }
                LearningCircleTwoLevelActivity.start(mActivity,
                        "http://api.edu-app.example/luntan/message/messageCenter.html","消息");
                break;
            // Only the avatar passes true, which sends a logged-out user to the login screen. All
            // other guarded entries pass false and lead to registration.
            case R.id.civ_my_head:
                if (!isLogin(true)) return;
                SetMyInfoActivity.start(mActivity);
                break;
            case R.id.iv_my_live_replay://录播课程
                if (!isLogin(false)){
                    return;
                }
                break;
            case R.id.tv_my_course://我的课程
                if (!isLogin(false)){
                    return;
                }
                break;
            case R.id.iv_my_live://我的直播
                if (!isLogin(false)){
                    return;
                }
                break;
            case R.id.rl_my_data://学习资料
                // The Umeng click event is sent before the login check, so it is counted even when
                // the user is redirected to register.
                Map<String, String> map = new HashMap<>();
                map.put("weizhi", "我的");
                MobclickAgent.onEvent(mActivity, "click_study_data", map);
                if (!isLogin(false)){
                    return;
                }
                CommonFileListActivity.start(mActivity);
                break;
            case R.id.rl_my_ask_question:
                if (!isLogin(false)){
                    return;
                }
                MyAskQuestion.start(mActivity);
                break;
            case R.id.rl_share_app://分享App
                MobclickAgent.onEvent(mActivity, "share_app");
                // The share helper gets both mActivity and getActivity(). The share goes out
                // first, then a Zhuge event is tracked, and neither step needs a login.
                UmengShareUtils utils = new UmengShareUtils(mActivity, getActivity());
                String url = "http://shop.edu-app.example/appdws/index.htm";
                String title = "发现一款超级好用的CFA考试APP，推荐给你！";
                String content = "在线直播、高清视频、最全题库、一键答疑、即时互动、交流社区、免费体验...";
                utils.shareUrl(url, title, content);

                //诸葛
                ZhugeSDK.getInstance().track(mActivity, "CFA分享");
                break;
            case R.id.rl_consult://咨询
                if (!isLogin(false)){
                    return;
                }
                // Consultation needs a login. It logs an analytics event and then opens the
                // customer-service chat, tagged with the page it came from.
                MobclickAgent.onEvent(mActivity, "startQQ");
                MeiQiaUtils.startMeiQia(mActivity, "我的页面");
                break;
            case R.id.rl_feedback:
                FeedBackActivity.start(mActivity);
                break;
            case R.id.rl_jinkao_app://下载网校App
                // JSONObject.put only throws for a null key or a non-finite number, so with a
                // fixed string key the catch is not expected to run. The Zhuge event is still sent
                // either way.
                JSONObject eventObject2 = new JSONObject();
                try {
                    eventObject2.put("名字", "示例网校");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "CFA下载App", eventObject2);
                MobclickAgent.onEvent(mActivity, "click_jinkao");
                ConsultationActivity.start(mActivity, "示例网校", "http://www.edu-app.example/mobiles/index.htm");

                break;
            case R.id.rl_jinkao_calculator://下载计算器
                // Unlike the app row, this entry opens the page first and sends the Umeng and
                // Zhuge events afterwards.
                ConsultationActivity.start(mActivity, "示例计算器", "http://www.edu-app.example/mobilesCal/index.htm");
                MobclickAgent.onEvent(mActivity, "click_jinkao_jisuanqi");
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("名字", "示例计算器");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //诸葛
                ZhugeSDK.getInstance().track(mActivity, "CFA下载App", eventObject);

                break;
            case R.id.rl_abourt_as:
                AboutUsActivity.start(mActivity);
                break;
            default:
                break;

        }

    }


    /**
     * 设置头像的EventBus监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetImgHeadMessageEvent event) {
        // Each field is applied only when it is non-null and non-empty, so an event that carries
        // only a new nickname keeps the current avatar, and the reverse.
        String imgurl = event.getImgUrl();
        if ((imgurl != null) && !"".equals(imgurl)) {
            ImageLoader.
                    loadNormalImgWithPlaceholderOrError(mActivity,
                            imgurl, R.mipmap.ic_head_bitmap_cfa,
                            R.mipmap.ic_head_bitmap_cfa, civMyHead);
        }
        String nickName = event.getNikeName();
        if((nickName != null) && !"".equals(nickName)){
            tvNickName.setText(nickName);
        }
    }


    /**
     * 设置昵称的EventBus监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage event) {
        // Here the payload itself is ignored. The header is reloaded from preferences, so those
        // must already be written before the event is posted. It repeats the initView logic, so a
        // change to one should be made to both.
        if (event != null) {
            //显示头像
            String imgUrl = String.valueOf(SharePreferencesUtil.getData(mActivity,
                    "userHeadImg", ""));
            ImageLoader.loadNormalImgWithError(mActivity,
                    imgUrl, R.mipmap.ic_head_bitmap_cfa, civMyHead);
            //显示昵称
            String nikeName = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
            if ((!"".equals(nikeName))) {
                tvNickName.setText((String) SharePreferencesUtil.getData(mActivity, "userNikeName", ""));
            }else {
                String phoneNum = (String) SharePreferencesUtil.getData(mActivity, "userPhone", "");
                if (!"".equals(phoneNum)){
                    if (phoneNum.length()>5){
                        tvNickName.setText(phoneNum.substring(phoneNum.length()-4));
                    }
                }
            }
        }
    }

    /**
     * 验证是否已经登录
     *
     * @param isToFirstPage true：未登录时跳往登录页面
     *                      false：未登录时跳往注册页面
     * @return true：登录了
     */
    private boolean isLogin(boolean isToFirstPage) {
        // Login state is read from the isLogin field of the Application object, shared across
        // screens, so the cast needs the app's Application class to be Myapplication.
        boolean isLogin = true;
        Myapplication myapplication = (Myapplication) mActivity.getApplicationContext();
        if (!myapplication.isLogin) {
            if (isToFirstPage) {
                //需要登录
                LoginActivity.start(mActivity, true,true);
            } else {
                RegisterActivity.start(mActivity, true);
            }
            isLogin = false;
        }
        return isLogin;
    }



    @Override
    public void onDestroy() {
        // The super call runs first, and then the subscribers are removed so that later events no
        // longer reach the destroyed fragment's views.
        super.onDestroy();
        // 解除注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Responses are routed by request ID, and any ID other than 1063 is ignored.
        switch (requestID) {
            case 1063://调用QQ
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        // getString throws JSONException when "stateCode" or "message" is missing,
                        // which skips straight to the catch without showing anything.
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        // The raw state code is mapped by StateCodeUitls. "success" opens the chat
                        // with the number in "result", "9" shows the logged-out dialog with the
                        // server message, and any other result shows that message as a toast.
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, mActivity))) {
                            String result = jsonObject.getString("result");
                            starQQ(result);

                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, mActivity))) {
                            CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                        } else {
                            ToastUtils.
                                    showShort(mActivity, message);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:

                break;

        }

    }

    @Override
    public void onError(int requestID, String message) {

    }

    @Override
    public void onAfter(int requestID) {

    }

    public void starQQ(String qq) {
        // The QQ number is put into the query string without encoding, and the resulting VIEW
        // intent is left to the system to resolve, usually to a browser or the QQ app.
        String url = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

}
