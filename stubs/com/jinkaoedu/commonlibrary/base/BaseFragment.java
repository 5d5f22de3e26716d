// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jinkaoedu.commonlibrary.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. Subclasses inflate their layout in onCreateView; once the view
 * exists ButterKnife is bound to it, then findView, initView and initListener run in that order,
 * once per fragment instance (initView registers EventBus, which onDestroy releases).
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private View mRootView;
    private boolean isInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        ButterKnife.bind(this, view);
        if (!isInitialized) {
            isInitialized = true;
            findView();
            initView();
            initListener();
        }
    }

    /**
     * Looks a view up in this fragment's layout.
     */
    protected View findView(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(mActivity, msg);
    }

    protected abstract void findView();

    protected abstract void initView();

    protected abstract void initListener();
}
