/*
 * Shows the course categories as a home-page section: a horizontal RecyclerView and a GridView
 * both backed by the one mClassifyBeanList. initView starts the presenter's category request and
 * attaches both adapters. showClassifyList appends the result, records the count in mTotal and
 * refreshes both views. A tap in the horizontal list opens the course screen and sends two
 * analytics events. A grid tap opens either a category detail or, for the last cell of a long
 * list, the full category screen.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.ui.CourseActivity;
import com.hj.jinkao.cfafrm.hjsdk.core.HuajinSDK;
import com.hj.jinkao.cfafrm.main.adapter.ClassAdapter;
import com.hj.jinkao.cfafrm.main.adapter.ClassifyAdapter;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.main.contract.ClassifyContract;
import com.hj.jinkao.cfafrm.main.presenter.ClassifyPresenter;
import com.jinkaoedu.commonlibrary.base.BaseFragment;
import com.jinkaoedu.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use the {@link ClassifyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClassifyFragment extends BaseFragment implements ClassifyContract.View{

    @BindView(R.id.gv_classify)
    GridView gvClassify;
    @BindView(R.id.tv_countDown_home)
    TextView tvCountDownHome;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;

    private ClassifyPresenter mClassifyPresenter;
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();
    private ClassAdapter classAdapter;
    private ClassifyAdapter classifyAdapter;
    /**
     * Count of categories loaded so far. It is set only in showClassifyList and is 0 until then.
     */
    private int mTotal;


    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }

    public ClassifyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify, container, false);

    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mClassifyPresenter = new ClassifyPresenter(mActivity, this);
        mClassifyPresenter.getMainClassifyList();

        // Both adapters wrap the same list, so one append followed by two notify calls updates
        // both views.
        classAdapter = new ClassAdapter(R.layout.item_classify, mClassifyBeanList);
        rvClass.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvClass.setAdapter(classAdapter);
        classifyAdapter = new ClassifyAdapter(mActivity, mClassifyBeanList);
        gvClassify.setAdapter(classifyAdapter);
    }

    @Override
    protected void initListener() {
        rvClass.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mClassifyBeanList directly, matching the order shown by
                // classAdapter.
                CourseActivity.start(mActivity,mClassifyBeanList.get(position).getCourseCode());

                JSONObject zhugeProperties = new JSONObject();
                // A failure to add the property is only printed, and the event below is still
                // tracked with whatever the object holds.
                try {
                    zhugeProperties.put("课程大类名称", mClassifyBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "课程大类", zhugeProperties);
                JSONObject huajinProperties = new JSONObject();
                try {
                    huajinProperties.put("大类的名称", mClassifyBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "JK课程大类", huajinProperties);
            }
        });
    }

    @OnItemClick(R.id.gv_classify)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // With more than 8 categories, the last cell opens the full list. For example, 10 loaded
        // gives mTotal 10, so tapping position 9 starts AllCourseClassifyActivity. With 8 loaded,
        // position 7 opens its own detail screen.
        if (position == mClassifyBeanList.size() -1 && mTotal > 8){
            AllCourseClassifyActivity.star(mActivity);
        }else {

            ClassifyDetailActivity.start(mActivity,mClassifyBeanList.get(position));
        }
    }







    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        // Appends, so repeated deliveries accumulate. mTotal follows the list size after the
        // append.
        mClassifyBeanList.addAll(classifyBeanList);
        mTotal = mClassifyBeanList.size();
        classAdapter.notifyDataSetChanged();
        classifyAdapter.notifyDataSetChanged();
    }


    @Override
    public void setPresenter(Object presenter) {
        // The cast throws if anything other than a ClassifyPresenter is passed.
        mClassifyPresenter = (ClassifyPresenter) presenter;
    }



}
