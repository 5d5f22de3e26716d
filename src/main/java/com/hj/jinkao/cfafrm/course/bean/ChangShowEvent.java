package com.hj.jinkao.cfafrm.course.bean;

/**
 * Asks the main screen to show a tab, given by its index (1 is the study tab).
 */
public class ChangShowEvent {
    private int position;

    public ChangShowEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
