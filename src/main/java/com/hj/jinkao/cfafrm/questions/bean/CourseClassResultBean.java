package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

/**
 * A course with its classes. color is a Color.parseColor string shared by the course's classes.
 */
public class CourseClassResultBean {
    private String courseName;
    private String courseImg;
    private String color;
    private List<ClassChildrenBean> classChildren;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getColor() {
        return color;
    }

    public List<ClassChildrenBean> getClassChildren() {
        return classChildren;
    }

    /**
     * One class of a course. color, bigClass and select are set on the client.
     */
    public static class ClassChildrenBean {
        private String courseName;
        private String courseCode;
        private String hasBuy;
        private String color;
        private String bigClass;
        private boolean select;

        public String getCourseName() {
            return courseName;
        }

        public String getCourseCode() {
            return courseCode;
        }

        /** "1" when the user has bought the class. */
        public String getHasBuy() {
            return hasBuy;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBigClass() {
            return bigClass;
        }

        public void setBigClass(String bigClass) {
            this.bigClass = bigClass;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
