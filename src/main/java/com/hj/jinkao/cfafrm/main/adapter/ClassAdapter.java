/*
 * Binds a category cell: it loads the category's course image into iv_classify through
 * ImageLoader.loadNormalImg and shows its course name in tv_classify. A null item leaves the
 * recycled row's previous image and text in place, since both writes sit inside the null check.
 */
package com.hj.jinkao.cfafrm.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassifyResultBean.ClassifyBean, BaseViewHolder> {
    public ClassAdapter(int layoutResId, @Nullable List<ClassifyResultBean.ClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyResultBean.ClassifyBean item) {
        if (item != null) {
            ImageView classify = helper.getView(R.id.iv_classify);
            ImageLoader.loadNormalImg(mContext, item.getCourseImg(), classify);
            helper.setText(R.id.tv_classify, item.getCourseName());
        }
    }
}
