/*
 * Event carrying a play position, maxseetime, an isFull value and an exit flag, all as strings
 * except the boolean flag. All four are set in one constructor, and each has a getter and a
 * setter.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 通知保存学习记录的事件
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class SaveLearnVideoRecourdEvent {

    /**
     * Held as a String, so any number must be formatted before the event is built.
     */
    private String currentPlayPosition;
    private String maxseetime;
    private String isFull;
    private boolean isExit;//是否退出

    public SaveLearnVideoRecourdEvent(String currentPlayPosition, String maxseetime,String isFull,boolean isExit) {
        this.currentPlayPosition = currentPlayPosition;
        this.maxseetime = maxseetime;
        this.isFull = isFull;
        this.isExit = isExit;
    }

    public String getCurrentPlayPosition() {
        return currentPlayPosition;
    }

    public void setCurrentPlayPosition(String currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }

    public String getMaxseetime() {
        return maxseetime;
    }

    public void setMaxseetime(String maxseetime) {
        this.maxseetime = maxseetime;
    }

    /**
     * Returns a String, not a boolean, despite the is prefix.
     */
    public String isFull() {
        return isFull;
    }

    public void setFull(String full) {
        isFull = full;
    }

    /**
     * Is the only boolean field in this event.
     */
    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }
}
