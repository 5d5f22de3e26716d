/*
 * Serializable response wrapper holding a message, a state code and one QuestionResultBean result.
 * Fields left unset read as null.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import java.io.Serializable;

public class QuestionRequestResultBean implements Serializable {
    /**
     * Same number as DataReportRequestBean uses; it only has to stay fixed for this class's own
     * serialized form.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private String message;
    private QuestionResultBean result;
    private String stateCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public QuestionResultBean getResult() {
        return result;
    }

    public void setResult(QuestionResultBean result) {
        this.result = result;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }




}
