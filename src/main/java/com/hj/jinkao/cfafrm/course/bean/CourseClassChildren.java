/*
 * Plain getter/setter holder for one course, with its teachers and its subjects. subjectChildren
 * uses the same CourseDetailChapterRusultBean type as the subject and cart lists. Serializable
 * lets the whole object, lists included, be passed between screens.
 */
package com.hj.jinkao.cfafrm.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course: its name, description and page, its teachers and its subjects.
 */
public class CourseClassChildren implements Serializable {
    private String courseId;
    private String courseName;
    private String courseDescription;
    private String coursehtml;
    private String courseImg1;
    /**
     * This is kept as a String, so callers must parse it before doing any arithmetic.
     */
    private String exampointCount;
    /**
     * Both lists have no initializer and stay null until set, so code that iterates them must
     * handle null.
     */
    private List<CourseClassTeacher> teachers;
    /**
     * Serializing the course works only because every element type, CourseClassTeacher and
     * CourseDetailChapterRusultBean, is Serializable too.
     */
    private List<CourseDetailChapterRusultBean> subjectChildren;

    public String getCourseId() { return courseId; }
    public void setCourseId(String courseId) { this.courseId = courseId; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public String getCourseDescription() { return courseDescription; }
    public void setCourseDescription(String courseDescription) { this.courseDescription = courseDescription; }
    public String getCoursehtml() { return coursehtml; }
    public void setCoursehtml(String coursehtml) { this.coursehtml = coursehtml; }
    public String getCourseImg1() { return courseImg1; }
    public void setCourseImg1(String courseImg1) { this.courseImg1 = courseImg1; }
    public String getExampointCount() { return exampointCount; }
    public void setExampointCount(String exampointCount) { this.exampointCount = exampointCount; }
    public List<CourseClassTeacher> getTeachers() { return teachers; }
    public void setTeachers(List<CourseClassTeacher> teachers) { this.teachers = teachers; }
    public List<CourseDetailChapterRusultBean> getSubjectChildren() { return subjectChildren; }
    public void setSubjectChildren(List<CourseDetailChapterRusultBean> subjectChildren) { this.subjectChildren = subjectChildren; }
}
