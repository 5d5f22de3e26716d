package com.hj.jinkao.cfafrm.course.bean;

/**
 * Posted as the course page scrolls: y is the offset, -1 when back at the top.
 */
public class ScrollYMessageEvent {
    private float y;

    public ScrollYMessageEvent(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
