/*
 * Read-only holder of one order and the subjects bought in it. It has no setters, so it is filled
 * by reflection-based JSON mapping whose keys match these snake_case names.
 */
package com.hj.jinkao.cfafrm.course.bean;

import java.util.List;

/**
 * One order of the order list: state 0 is unpaid, 1 paid.
 */
public class OrderListResultBean {
    private String order_id;
    private String dprice;
    /**
     * This is an int, so a missing value reads as 0, the unpaid state.
     */
    private int state;
    private String create_time;
    /**
     * This is null, not an empty list, when the field is absent.
     */
    private List<OrderItemBean> order_items;

    public String getOrder_id() {
        return order_id;
    }

    public String getDprice() {
        return dprice;
    }

    public int getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<OrderItemBean> getOrder_items() {
        return order_items;
    }

    /** A subject bought in the order. */
    public static class OrderItemBean {
        private String subjectName;
        /**
         * This is kept as a String like the other prices and is not parsed here.
         */
        private String price;
        private String subjectImg;

        public String getSubjectName() {
            return subjectName;
        }

        public String getPrice() {
            return price;
        }

        public String getSubjectImg() {
            return subjectImg;
        }
    }
}
