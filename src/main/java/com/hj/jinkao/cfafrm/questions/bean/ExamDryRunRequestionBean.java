package com.hj.jinkao.cfafrm.questions.bean;

/** Reply of the mock-exam info (1084). */
public class ExamDryRunRequestionBean {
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

    /** The mock exam shown to the user. */
    public static class ResultBean {
    }
}
