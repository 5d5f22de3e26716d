/*
 * Holds the parsed exam countdown reply as plain strings, read through getters only.
 */
package com.hj.jinkao.cfafrm.main.bean;

/** Reply of the exam countdown (1149); hasdata "1" when the user has set an exam date. */
public class GetMyExamCalcRequestBean {
    private String stateCode;
    private String message;
    /**
     * A text flag, so test it with "1".equals(...), which also copes with null.
     */
    private String hasdata;
    private String courseId;
    private String hasexam;
    private String cdate;
    private String pm1;
    private String pm2;
    /**
     * Kept as text: parse it before doing arithmetic, and expect null if the reply leaves it out.
     */
    private String day;
    private String courseName;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getHasdata() {
        return hasdata;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getHasexam() {
        return hasexam;
    }

    public String getCdate() {
        return cdate;
    }

    public String getPm1() {
        return pm1;
    }

    public String getPm2() {
        return pm2;
    }

    public String getDay() {
        return day;
    }

    public String getCourseName() {
        return courseName;
    }
}
