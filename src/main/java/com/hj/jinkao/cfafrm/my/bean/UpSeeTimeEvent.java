package com.hj.jinkao.cfafrm.my.bean;

/**
 * Posted by the player with the progress of the video at index in the current chapter (seconds);
 * lastPlay is -1 when only the furthest point changed.
 */
public class UpSeeTimeEvent {
    private int index;
    private long maxSeeTime;
    private long lastPlay;

    public UpSeeTimeEvent(int index, long maxSeeTime, long lastPlay) {
        this.index = index;
        this.maxSeeTime = maxSeeTime;
        this.lastPlay = lastPlay;
    }

    public int getIndex() { return index; }
    public long getMaxSeeTime() { return maxSeeTime; }
    public long getLastPlay() { return lastPlay; }
}
