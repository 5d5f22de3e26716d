/*
 * Renders a sectioned exam chooser. BaseSectionQuickAdapter calls convertHead for header entries,
 * which get a title and an image loaded by URL, and convert for content entries, whose course data
 * sits in item.t. Content rows show the course name in colors that follow selection, plus a tip
 * that appears only for bought courses.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.CourseClassSection;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 *@desc 试题中 途中考试的临时适配器
 */

public class QuestionExamAdapter extends BaseSectionQuickAdapter<CourseClassSection, BaseViewHolder> {
    public QuestionExamAdapter(int layoutResId, int sectionHeadResId, List<CourseClassSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseClassSection item) {
        if(item != null){
            helper.setText(R.id.tv_question_exam_head,item.header);
            ImageView  imageView =  helper.getView(R.id.iv_class);
            ImageLoader.loadNormalImg(mContext,item.getImgUrl(),imageView);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassSection item) {

        if (item != null && item.t != null) {
            String name = item.t.getCourseName();
            // A name over 15 characters keeps its first 15 plus "...", so a 16-character name
            // shows as 18 characters.
            if (name.length() > 15) {
                name = name.substring(0, 15) + "...";
            }
            helper.setText(R.id.tv_question_exam_item, name);
            // Selected rows get a blue background with white text; unselected rows restore the
            // gray background and theme colors, which recycled holders need.
            if(item.t.isSelect()){
                helper.setBackgroundRes(R.id.ll_item_bg,R.drawable.shape_blue_blue_no_corner);
                helper.setTextColor(R.id.tv_question_exam_item,Color.WHITE);
                helper.setTextColor(R.id.tv_tip,Color.WHITE);
            }else {
                helper.setBackgroundRes(R.id.ll_item_bg,R.drawable.shape_gray_gray_no_corner1);
                helper.setTextColor(R.id.tv_question_exam_item,mContext.getResources().getColor(R.color.font_normal));
                helper.setTextColor(R.id.tv_tip,mContext.getResources().getColor(R.color.btn_normal));
            }
            // hasBuy is compared as the string "1"; any other value, including null, hides the
            // tip.
            if ("1".equals(item.t.getHasBuy())) {
               helper.setVisible(R.id.tv_tip, true);
            } else {
                helper.setVisible(R.id.tv_tip, false);
            }
        }
    }
}
