/*
 * Feeds a ViewPager one HomeRecommendListFragment per category, created from that category's
 * course code, with the course name as the tab title; the page count is the category list's size.
 */
package com.hj.jinkao.cfafrm.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.hj.jinkao.cfafrm.main.ui.HomeRecommendListFragment;

import java.util.List;

public class RecommendTabAdapter extends FragmentPagerAdapter {


    /**
     * Only the two-argument constructor assigns this list; getItem, getCount and getPageTitle all
     * read it.
     */
    private List<ClassifyResultBean.ClassifyBean> list;

    public RecommendTabAdapter(List<ClassifyResultBean.ClassifyBean> classifyBeanList, FragmentManager fm) {
        this(fm);
        list = classifyBeanList;
    }

    public RecommendTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HomeRecommendListFragment.newInstance(list.get(position).getCourseCode());
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getCourseName();
    }
}
