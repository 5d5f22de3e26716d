/*
 * Fills one row per CourseClassTeacher with photo, name and introduction. The photo goes through
 * the shared ImageLoader with the adapter's context and the row's ImageView.
 */
package com.hj.jinkao.cfafrm.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.CourseClassTeacher;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * A course's teachers: photo, name and introduction.
 */
public class TeacherAdapter extends BaseQuickAdapter<CourseClassTeacher, BaseViewHolder> {
    public TeacherAdapter(int layoutResId, List<CourseClassTeacher> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassTeacher item) {
        // Runs on every bind, so a recycled row is given the current teacher's image instead of
        // keeping the previous one's.
        ImageLoader.loadNormalImg(mContext, item.getTeacherImg(), helper.getView(R.id.iv_teacher));
        helper.setText(R.id.tv_teacher_name, item.getTeacherName());
        helper.setText(R.id.tv_teacher_desp, item.getTeacherDesp());
    }
}
