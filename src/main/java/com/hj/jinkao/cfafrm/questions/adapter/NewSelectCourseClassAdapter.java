/*
 * Renders a sectioned course picker. BaseSectionQuickAdapter routes header entries to convertHead,
 * which shows a title and an image loaded by URL, and routes the rest to convert, where item.t
 * carries the course shown on a card. Selection and card color come from that bean, so a change
 * needs the bean updated and the row rebound.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.CourseClassSection;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.othershe.cornerlabelview.CornerLabelView;

import java.util.List;

public class NewSelectCourseClassAdapter extends BaseSectionQuickAdapter<CourseClassSection, BaseViewHolder> {
    public NewSelectCourseClassAdapter(int layoutResId, int sectionHeadResId, List<CourseClassSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseClassSection item) {
        if (item != null && item.t != null) {
            String name = item.t.getCourseName();
            // Names longer than 15 characters keep the first 15 plus "...", so a 20-character name
            // becomes 18 characters before the dashes are added.
            if (name.length() > 15) {
                name = name.substring(0, 15) + "...";
            }
            helper.setText(R.id.tv_course_name, "-" + name + "-");
            // Both branches set the icon because recycled holders would otherwise keep the
            // previous row's image.
            if (item.t.isSelect()) {
                helper.setImageResource(R.id.iv_is_select, R.mipmap.ic_seleted_cfa);
            } else {
                helper.setImageResource(R.id.iv_is_select, R.mipmap.ic_no_selected_cfa);
            }
            CornerLabelView clv = helper.getView(R.id.clv_tip);
            clv.setText(item.t.getBigClass());
            CardView cv = helper.getView(R.id.cv_bg);
            // A null color leaves the card's current background in place; a non-null value must be
            // a string Color.parseColor accepts, such as "#RRGGBB", or it throws
            // IllegalArgumentException.
            if (item.t.getColor() != null) {
                cv.setCardBackgroundColor(Color.parseColor(item.t.getColor()));
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseClassSection item) {
        if (item != null) {
            helper.setText(R.id.tv_question_exam_head, item.header);
            ImageView imageView = helper.getView(R.id.iv_class);
            ImageLoader.loadNormalImg(mContext, item.getImgUrl(), imageView);
        }
    }
}
