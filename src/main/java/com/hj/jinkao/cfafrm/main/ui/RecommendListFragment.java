// PLACEHOLDER (owned by course): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.main.ui;

import android.support.v4.app.Fragment;

public class RecommendListFragment extends Fragment {
    public static RecommendListFragment newInstance(String type, int position, String courseCode) {
        return new RecommendListFragment();
    }
}
