/*
 * Adapts the study file list to a RecyclerView through BaseQuickAdapter, which calls convert once
 * for each bound row with that row's entry.
 */
package com.hj.jinkao.cfafrm.reisttantion.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.reisttantion.bean.CommonFileBean;

import java.util.List;

/**
 * Study file rows, one title each.
 */
public class CommonFileAdapter extends BaseQuickAdapter<CommonFileBean.ResultBean, BaseViewHolder> {
    public CommonFileAdapter(int layoutResId, @Nullable List<CommonFileBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonFileBean.ResultBean item) {
        // Only the title is shown, so the layout passed to the constructor must contain a view
        // with id tv_file_title.
        helper.setText(R.id.tv_file_title, item.getTitle());
    }
}
