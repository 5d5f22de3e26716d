/*
 * Section entry for the library's sectioned list, either a header row with a title and image URL
 * or a child row wrapping one ClassChildrenBean.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseClassSection extends SectionEntity<CourseClassResultBean.ClassChildrenBean> {
    private String imgUrl;
    /**
     * Header constructor; it is the only one that sets imgUrl.
     */
    public CourseClassSection(boolean isHeader, String header, String imgUrl) {
        super(isHeader, header);
        this.imgUrl = imgUrl;
    }

    /**
     * Child-row constructor; imgUrl stays null here unless the setter is called later.
     */
    public CourseClassSection(CourseClassResultBean.ClassChildrenBean chaptersBean) {
        super(chaptersBean);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
