package com.hj.jinkao.cfafrm.my.bean;

/**
 * One coupon of the user: id, name, value and last valid day.
 */
public class CouponResultBean {
    private String couponid;
    private String name;
    private String price;
    private String endtime;

    public String getCouponid() {
        return couponid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getEndtime() {
        return endtime;
    }
}
