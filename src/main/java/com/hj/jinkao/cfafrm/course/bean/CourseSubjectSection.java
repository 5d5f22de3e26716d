package com.hj.jinkao.cfafrm.course.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the course catalog: a subject header or one of its chapters.
 */
public class CourseSubjectSection extends SectionEntity<CourseDetailChapterRusultBean.ChaptersBean> {
    public CourseSubjectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseSubjectSection(CourseDetailChapterRusultBean.ChaptersBean chapter) {
        super(chapter);
    }
}
