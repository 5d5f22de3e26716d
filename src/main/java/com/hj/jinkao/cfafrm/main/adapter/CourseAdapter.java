/*
 * Binds a course grid cell with a title and an image whose size is computed from the screen
 * through ScreenUtils.getGridImgWidht on every bind.
 */
package com.hj.jinkao.cfafrm.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.main.bean.LiveRadioBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<LiveRadioBean, BaseViewHolder> {

    public CourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRadioBean item) {

        // The width is used as dp and converted to pixels below; the height is 0.63 of it,
        // truncated, so a width of 160 gives 100 (100.8 cut down).
        int imgWidth = ScreenUtils.getGridImgWidht(mContext, 5, 40, 2);
        int imgHeight= (int) (imgWidth* 0.63);

        ImageView imageView = helper.getView(R.id.iv_course);

        int imgWidthPx = DisplayUtil.dip2px(mContext, imgWidth);
        int imgHeightPx = DisplayUtil.dip2px(mContext, imgHeight);
        // Sizing runs before the null check, so even a null item gets a resized image view; the
        // new params carry no margins from the layout.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imgWidthPx, imgHeightPx));

        if (item != null) {
            helper.setText(R.id.tv_title_course, item.getTitle());
            ImageLoader.loadNormalImg(mContext, item.getImgUrl(), imageView);
        }
    }
}
