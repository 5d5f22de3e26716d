/*
 * One row of the flattened order list. Which fields are set depends on the constructor used.
 * itemType is fixed at construction and tells the multi-item adapter which layout and binding to
 * use. Header and footer rows come from the order constructors, and subject rows come from the one
 * taking name, price and image.
 */
package com.hj.jinkao.cfafrm.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the order list: HEADER (code, time, state), ITEM (a subject) or FOOTER (sum and the
 * pay / go-study button).
 */
public class OrderListItem implements MultiItemEntity {
    public static final int HEADER = 1;
    public static final int ITEM = 2;
    public static final int FOOTER = 3;

    private final int itemType;
    private String orderCode;
    /**
     * -1 stays on rows from the subject constructor, so it is neither 0 (unpaid) nor a state sent
     * by the server.
     */
    private int orderState = -1;
    private String orderSum;
    private String createTime;
    private String subjectName;
    private String subjectPrice;
    private String subjectImg;

    public OrderListItem(int itemType, String orderCode, String orderSum, int orderState, String createTime) {
        this.itemType = itemType;
        this.orderCode = orderCode;
        this.orderSum = orderSum;
        this.orderState = orderState;
        this.createTime = createTime;
    }

    /**
     * The order fields stay null and orderState stays -1 here, so these rows are meaningful only
     * as ITEM rows.
     */
    public OrderListItem(int itemType, String subjectName, String subjectPrice, String subjectImg) {
        this.itemType = itemType;
        this.subjectName = subjectName;
        this.subjectPrice = subjectPrice;
        this.subjectImg = subjectImg;
    }

    /**
     * Delegates with createTime null, for rows such as the footer that show no time. The argument
     * order matters: orderState comes before orderSum here, the reverse of the five-argument
     * constructor.
     */
    public OrderListItem(int itemType, String orderCode, int orderState, String orderSum) {
        this(itemType, orderCode, orderSum, orderState, null);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderSum() {
        return orderSum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectPrice() {
        return subjectPrice;
    }

    public String getSubjectImg() {
        return subjectImg;
    }
}
