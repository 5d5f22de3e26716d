// PLACEHOLDER (owned by course): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.main.ui;

import android.support.v4.app.Fragment;

public class CourseListFragment extends Fragment {
    public static CourseListFragment newInstance(String type, int position, String id) {
        return new CourseListFragment();
    }
}
