// PLACEHOLDER (owned by course): the owner's version replaces this at merge
package com.hj.jinkao.cfafrm.main.ui;

import android.support.v4.app.Fragment;

public class HotCourserFragment extends Fragment {
    public static HotCourserFragment newInstance() {
        return new HotCourserFragment();
    }
}
