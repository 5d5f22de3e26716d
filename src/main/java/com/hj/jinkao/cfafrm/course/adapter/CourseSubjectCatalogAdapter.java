/*
 * Shows a course catalog in which the section adapter asks each CourseSubjectSection whether it is
 * a header. Header rows get the subject name in convertHead, and chapter rows get the chapter name
 * plus a trial marker in convert.
 */
package com.hj.jinkao.cfafrm.course.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.CourseSubjectSection;

import java.util.List;

/**
 * The course catalog: a header per subject, then its chapters, the trial one marked.
 */
public class CourseSubjectCatalogAdapter extends BaseSectionQuickAdapter<CourseSubjectSection, BaseViewHolder> {
    /**
     * sectionHeadResId is the layout inflated for header rows; layoutResId is the one used for
     * chapter rows.
     */
    public CourseSubjectCatalogAdapter(int layoutResId, int sectionHeadResId, List<CourseSubjectSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseSubjectSection item) {
        helper.setText(R.id.tv_catalog_subject, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectSection item) {
        helper.setText(R.id.tv_catalog_chapter, item.t.getChapterName());
        // GONE, not INVISIBLE, so a chapter without a trial gives up the marker's space in the
        // row.
        helper.getView(R.id.tv_catalog_try).setVisibility(item.t.isShowTry() ? View.VISIBLE : View.GONE);
    }
}
