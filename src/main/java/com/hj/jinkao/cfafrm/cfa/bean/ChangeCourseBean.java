package com.hj.jinkao.cfafrm.cfa.bean;

/**
 * A CFA course the user can switch to.
 */
public class ChangeCourseBean {
    private String courseId;
    private String courseName;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
