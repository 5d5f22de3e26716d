/*
 * Screen that shows a chart under a transparent title bar. start opens it from any Context, and
 * onCreate inflates the layout and sets the status bar color. initView, which uses the two bound
 * views, moves the title bar below the status bar and hands the chart a fixed list of seven
 * points.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.base.BaseActivity;
import com.hj.jinkao.cfafrm.widgets.ChartView;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLearningDataActivity extends BaseActivity{

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.chartView)
    ChartView chartView;

    /**
     * Builds a plain Intent with no extras, so the screen reads nothing from it.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,MyLearningDataActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_learning_data);
        setStatusBarColor(this,0);
    }

    @Override
    protected void findView() {

    }

    /**
     * Reads mybar and chartView directly, so both must already be bound to the layout's views.
     */
    @Override
    protected void initView() {
        mybar.setBackgroundColor(Color.TRANSPARENT);
        // Replaces the title bar's layout params from the layout file: full width and content
        // height, with a top margin equal to the status bar height so the transparent bar sits
        // just below the status bar.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin= ScreenUtils.getStatusHeight(this);
        mybar.setLayoutParams(layoutParams);
        // Seven entries are added in this order, and each pairs a numeric value with a bottom
        // label. The third carries value 30, the largest of the seven, and the fifth and sixth
        // both carry 15.
        List<ChartView.ChartBean> list=new ArrayList<>();
        ChartView.ChartBean one=new ChartView.ChartBean();
        one.setTextValue(17);
        one.setBottomText("12-01");
        list.add(one);
        ChartView.ChartBean two=new ChartView.ChartBean();
        two.setTextValue(10);
        two.setBottomText("12-02");
        list.add(two);
        ChartView.ChartBean three=new ChartView.ChartBean();
        three.setTextValue(30);
        three.setBottomText("12-03");
        list.add(three);
        ChartView.ChartBean four=new ChartView.ChartBean();
        four.setTextValue(20);
        four.setBottomText("12-04");
        list.add(four);
        ChartView.ChartBean five=new ChartView.ChartBean();
        five.setTextValue(15);
        five.setBottomText("12-05");
        list.add(five);
        ChartView.ChartBean six=new ChartView.ChartBean();
        six.setTextValue(15);
        six.setBottomText("12-06");
        list.add(six);
        ChartView.ChartBean seven=new ChartView.ChartBean();
        seven.setTextValue(5);
        seven.setBottomText("12-07");
        list.add(seven);
        chartView.setData(list);
    }

    @Override
    protected void initListener() {

    }
}
