package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * Reply of the coupon list request.
 */
public class CouponRequestBean {
    private String stateCode;
    private String message;
    private List<CouponResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CouponResultBean> getResult() {
        return result;
    }
}
