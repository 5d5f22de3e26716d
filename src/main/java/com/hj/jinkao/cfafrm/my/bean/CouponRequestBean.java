package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * Reply of the coupon list request.
 */
public class CouponRequestBean extends ReplyBean<List<CouponResultBean>> {
}
