package com.hj.jinkao.cfafrm.main.bean;

/**
 * The reply to a submitted phone number.
 */
public class SubmitPhoneNumberBean {
    private String stateCode;
    private String message;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }
}
