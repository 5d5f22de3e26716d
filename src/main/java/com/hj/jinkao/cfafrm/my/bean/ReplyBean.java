package com.hj.jinkao.cfafrm.my.bean;

/**
 * A backend reply: its stateCode, message and a result of type R. Gson fills the result with
 * the type a subclass names.
 */
public class ReplyBean<R> {
    private String stateCode;
    private String message;
    private R result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public R getResult() {
        return result;
    }
}
