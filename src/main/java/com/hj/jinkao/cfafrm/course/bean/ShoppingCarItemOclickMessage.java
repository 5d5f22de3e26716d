package com.hj.jinkao.cfafrm.course.bean;

/**
 * Posted by a tap on a cart row (or its check mark) with the row's adapter position.
 */
public class ShoppingCarItemOclickMessage {
    private final int position;

    public ShoppingCarItemOclickMessage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
