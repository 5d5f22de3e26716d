package com.hj.jinkao.cfafrm.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.WebViewActivity;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.common.AppSwitchConstants;
import com.hj.jinkao.cfafrm.course.bean.ChangShowEvent;
import com.hj.jinkao.cfafrm.main.bean.AdImgInfoBean;
import com.hj.jinkao.cfafrm.main.bean.ChangeTabEvent;
import com.hj.jinkao.cfafrm.main.ui.ClassifyFragment;
import com.hj.jinkao.cfafrm.main.ui.HotCourserFragment;
import com.hj.jinkao.cfafrm.my.ui.MyFragment;
import com.hj.jinkao.cfafrm.network.JsonUtils;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;
import com.hj.jinkao.cfafrm.questions.ui.QuestionsFragment;
import com.hj.jinkao.cfafrm.study.ui.CfaStudyFragment;
import com.jinkaoedu.commonlibrary.network.MyStringCallback;
import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen. A bottom bar switches between four tabs: 0 course home (category strip with
 * the hot courses below it), 1 study, 2 questions and 3 my. The study tab shows first. Each tab's
 * fragments are added the first time the tab is shown, then hidden and shown again.
 * ChangShowEvent and ChangeTabEvent switch tabs from elsewhere; the manifest declares this
 * activity singleTask, so a plain Intent brings back the one instance that received them.
 * On start it fetches the ad info and stores it for the splash screen of the next start.
 */
public class MainNewActivity extends BaseActivity implements MyStringCallback {

    private RadioGroup rgMainTab;
    private View llCourseHome;

    private final Fragment[] mTabs = new Fragment[4];
    private int mCurrentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
    }

    @Override
    protected void findView() {
        rgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        llCourseHome = findViewById(R.id.ll_course_home);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        showTab(1);
        // Set when the user tapped the ad on the splash screen: its page opens over the tabs.
        if ("1".equals(getIntent().getStringExtra("openAD"))) {
            AdImgInfoBean adImgInfoBean = JsonUtils.GsonToBean((String) SharePreferencesUtil
                    .getData(this, AppSwitchConstants.AD_IMG_INFO, ""), AdImgInfoBean.class);
            if (adImgInfoBean != null && adImgInfoBean.getResult() != null
                    && adImgInfoBean.getResult().getLink() != null) {
                WebViewActivity.start(this, adImgInfoBean.getResult().getLink(), adImgInfoBean.getResult().getTitle());
            }
        }
        NetworkRequestAPI.getAdInfo(this, this);
    }

    @Override
    protected void initListener() {
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    /**
     * Shows tab index and hides the others. Showing the current tab again does nothing.
     */
    private void showTab(int index) {
        if (index == mCurrentTab || index < 0 || index >= mTabs.length) {
            return;
        }
        mCurrentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : mTabs) {
            if (tab != null) {
                transaction.hide(tab);
            }
        }
        if (mTabs[index] != null) {
            transaction.show(mTabs[index]);
        } else if (index == 0) {
            mTabs[0] = ClassifyFragment.newInstance();
            transaction.add(R.id.fl_classify, mTabs[0]).add(R.id.fl_hot_course, HotCourserFragment.newInstance());
        } else {
            mTabs[index] = index == 1 ? CfaStudyFragment.newInstance()
                    : index == 2 ? QuestionsFragment.newInstance() : MyFragment.newInstance();
            transaction.add(R.id.fl_main_content, mTabs[index]);
        }
        transaction.commitAllowingStateLoss();
        // The course home's two fragments sit in this layout, which hides them together.
        llCourseHome.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ((RadioButton) rgMainTab.getChildAt(index)).setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangShowEvent(ChangShowEvent event) {
        showTab(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(ChangeTabEvent event) {
        showTab(Integer.parseInt(event.getTab()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String s) {
        // Only a successful reply replaces the stored ad, so a failed fetch keeps the last one.
        AdImgInfoBean adImgInfoBean = JsonUtils.GsonToBean(s, AdImgInfoBean.class);
        if (adImgInfoBean != null && "success".equals(adImgInfoBean.getStateCode())) {
            SharePreferencesUtil.saveData(this, AppSwitchConstants.AD_IMG_INFO, s);
        }
    }

    @Override
    public void onError(int requestID, String message) {

    }

    @Override
    public void onAfter(int requestID) {

    }
}
