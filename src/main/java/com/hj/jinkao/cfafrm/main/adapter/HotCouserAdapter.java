/*
 * Binds a hot-course grid cell by the same rules as FreeCourseAdapter, writing the cover into
 * iv_hot_img: a cover sized from the screen, the course name, the lowest subject price and the
 * exam-point count. The lowest price is kept by scanning every subject. A price of 0 shows 免费 in
 * green; any other value shows a yuan amount with two decimals in red.
 */
package com.hj.jinkao.cfafrm.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.cfafrm.course.bean.CourseClassChildren;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;
import com.jinkaoedu.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * The same cell as FreeCourseAdapter; a price which fails to parse counts as 0 in both.
 */
public class HotCouserAdapter extends BaseQuickAdapter<CourseClassChildren, BaseViewHolder> {

    public HotCouserAdapter(int layoutResId, @Nullable List<CourseClassChildren> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassChildren item) {
        if (item != null) {
            int imgWidth = ScreenUtils.getGridImgWidht(mContext, 5, 45, 2);
            // The height is 0.63 of the dp width, truncated; both are converted to pixels before
            // the view is resized.
            int imgHeight= (int) (imgWidth* 0.63);

            ImageView imageView = helper.getView(R.id.iv_hot_img);

            int imgWidthPx = DisplayUtil.dip2px(mContext, imgWidth);
            int imgHeightPx = DisplayUtil.dip2px(mContext, imgHeight);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(imgWidthPx, imgHeightPx));

            ImageLoader.loadRoundeCornersImgWithPlaceholderOrError(mContext, item.getCourseImg1(), R.mipmap.ic_banner_cfa_bitmap, R.mipmap.ic_banner_cfa_bitmap, imageView, 15);
            helper.setText(R.id.tv_couser_title, item.getCourseName());

            // A subject price must be below this start value to replace it; if none is, the start
            // value is what gets displayed.
            double price = 1000000000;//表示最大值
            // With no subjects no price is shown.
            if (item.getSubjectChildren() != null && item.getSubjectChildren().size() > 0) {

                for (int i = 0; i < item.getSubjectChildren().size(); i++) {
                    try {
                        // Example: prices "200" and "88" lower the minimum to 200, then 88, so the
                        // cell shows ￥ followed by DoubleFormat(88, 2) in red.
                        if (Double.valueOf(item.getSubjectChildren().get(i).getSubjectPrice()) < price) {
                            price = Double.valueOf(item.getSubjectChildren().get(i).getSubjectPrice());
                        }
                    } catch (Exception e) {
                        price = 0;
                    }
                }
                if (price == 0) {
                    helper.setText(R.id.tv_couser_price, "免费");
                    helper.setTextColor(R.id.tv_couser_price, mContext.getResources().getColor(R.color.tv_green));
                } else {
                    helper.setText(R.id.tv_couser_price, "￥" + DecimalFormatUtils.DoubleFormat(price, 2));
                    helper.setTextColor(R.id.tv_couser_price, mContext.getResources().getColor(R.color.tv_red));
                }
            } else {
                helper.setText(R.id.tv_couser_price, "");
            }
            // The exam-point count is shown with 考点 appended, for items with or without subjects.
            helper.setText(R.id.tv_count, item.getExampointCount() + "考点");

        }

    }
}
