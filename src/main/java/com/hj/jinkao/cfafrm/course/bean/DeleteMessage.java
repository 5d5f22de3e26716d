package com.hj.jinkao.cfafrm.course.bean;

/**
 * Posted by the cart row's delete button with the row's adapter position.
 */
public class DeleteMessage {
    private final int itemPosition;

    public DeleteMessage(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
