package com.hj.jinkao.cfafrm.main.ui;

/**
 * A home tab's recommended articles for one category.
 */
public class HomeRecommendListFragment extends RecommendListFragment {

    public static HomeRecommendListFragment newInstance(String courseCode) {
        return withArgs(new HomeRecommendListFragment(), "0", 0, courseCode);
    }
}
