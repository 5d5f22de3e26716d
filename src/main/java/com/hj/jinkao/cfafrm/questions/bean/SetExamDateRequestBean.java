/*
 * Parses the reply of saving an exam date for a course: a status, a message and the saved date
 * with its course.
 */
package com.hj.jinkao.cfafrm.questions.bean;

/** Reply of setting the exam date (1146): the saved date with the days left. */
public class SetExamDateRequestBean {
    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /** The saved exam date. */
    public static class ResultBean {
        /**
         * Every field, day included, arrives as a string; day must be parsed before any arithmetic
         * on the days left.
         */
        private String courseId;
        private String courseName;
        private String cdate;
        private String hasexam;
        private String day;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * cdate is the saved exam date as text, with no parsing here.
         */
        public String getCdate() {
            return cdate;
        }

        public String getHasexam() {
            return hasexam;
        }

        public String getDay() {
            return day;
        }
    }
}
