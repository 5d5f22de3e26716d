package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

/**
 * Reply of the course-class calls: all classes come in result (1029), the user's own in bigClass (1145).
 */
public class CourseClassRequestResultBean {
    private String stateCode;
    private String message;
    private List<CourseClassResultBean> result;
    private List<CourseClassResultBean> bigClass;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseClassResultBean> getResult() {
        return result;
    }

    public List<CourseClassResultBean> getBigClass() {
        return bigClass;
    }
}
