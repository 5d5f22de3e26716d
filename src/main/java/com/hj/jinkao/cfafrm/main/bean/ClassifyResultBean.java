/*
 * Holds the parsed course-class reply; with no setters, its values come only from parsing.
 */
package com.hj.jinkao.cfafrm.main.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the course-class list (1012): {stateCode, message, result:[ClassifyBean]}. */
public class ClassifyResultBean {
    private String stateCode;
    private String message;
    private List<ClassifyBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ClassifyBean> getResult() {
        return result;
    }

    /** One course class. */
    public static class ClassifyBean implements Serializable {
        /**
         * ClassifyBean is Serializable, so a category can be put into an Intent or Bundle; the
         * fixed id keeps stored forms readable while the fields stay compatible.
         */
        private static final long serialVersionUID = 1L;
        /**
         * The only numeric field; it stays 0 when the reply leaves it out.
         */
        private int id;
        private String courseName;
        private String courseCode;
        private String courseImg;
        private String courseShortName;

        public int getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public String getCourseShortName() {
            return courseShortName;
        }
    }
}
