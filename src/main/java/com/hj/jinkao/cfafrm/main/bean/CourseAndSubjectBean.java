/*
 * Holds the parsed course-and-subject reply. result lists every subject with its course, and
 * bestsub holds the ones to offer first. Subject rows have setters so a list can be edited in
 * place. They also carry selected, which no reply fills and which marks the row the user picked.
 * bestsub rows carry the same fields without selected and have getters only.
 */
package com.hj.jinkao.cfafrm.main.bean;

import java.util.List;

/**
 * The courses with their subjects (1165), and in bestsub the boutique subject offered first.
 * selected is kept on the client.
 */
public class CourseAndSubjectBean {
    private String stateCode;
    private String message;
    /**
     * A key missing from the reply leaves this null, so check before iterating.
     */
    private List<ResultBean> result;
    /**
     * Same course and subject fields as ResultBean, but with no selection state.
     */
    private List<BestsubBean> bestsub;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<BestsubBean> getBestsub() {
        return bestsub;
    }

    public static class ResultBean {
        private String subjectName;
        private String subjectCode;
        /**
         * All ids and codes here are strings, so compare them with equals rather than ==.
         */
        private String subjectId;
        private String courseId;
        private String courseCode;
        private String courseName;
        private String engName;
        private String perdesp;
        /**
         * Starts false on every row and changes only through setSelected, so the selection exists
         * only on the client.
         */
        private boolean selected;

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getEngName() {
            return engName;
        }

        public void setEngName(String engName) {
            this.engName = engName;
        }

        public String getPerdesp() {
            return perdesp;
        }

        public void setPerdesp(String perdesp) {
            this.perdesp = perdesp;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Sets only this row; the others keep their value, so a one-choice list must clear them
         * itself.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class BestsubBean {
        /**
         * Field order differs from ResultBean, but the names match, so the same JSON keys fill
         * both.
         */
        private String courseCode;
        private String courseId;
        private String courseName;
        private String engName;
        private String perdesp;
        private String subjectCode;
        private String subjectId;
        private String subjectName;

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getEngName() {
            return engName;
        }

        public String getPerdesp() {
            return perdesp;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
