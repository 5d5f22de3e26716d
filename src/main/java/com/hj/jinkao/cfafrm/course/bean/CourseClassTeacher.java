/*
 * Plain holder of one teacher's name, image and introduction, read by TeacherAdapter. Serializable
 * so it can travel inside a serialized CourseClassChildren.
 */
package com.hj.jinkao.cfafrm.course.bean;

import java.io.Serializable;

/**
 * A teacher of a course.
 */
public class CourseClassTeacher implements Serializable {
    private String teacherName;
    private String teacherImg;
    private String teacherDesp;

    public String getTeacherName() { return teacherName; }
    public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
    public String getTeacherImg() { return teacherImg; }
    public void setTeacherImg(String teacherImg) { this.teacherImg = teacherImg; }
    public String getTeacherDesp() { return teacherDesp; }
    public void setTeacherDesp(String teacherDesp) { this.teacherDesp = teacherDesp; }
}
