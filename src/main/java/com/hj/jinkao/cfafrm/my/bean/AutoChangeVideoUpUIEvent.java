package com.hj.jinkao.cfafrm.my.bean;

/**
 * Posted by the player when it goes on to the next video of the chapter by itself; postion is the
 * video's index in the chapter.
 */
public class AutoChangeVideoUpUIEvent {
    private int postion;

    public AutoChangeVideoUpUIEvent(int postion) {
        this.postion = postion;
    }

    public int getPostion() { return postion; }
}
