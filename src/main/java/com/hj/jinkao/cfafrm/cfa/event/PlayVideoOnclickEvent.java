/*
 * Event carrying one video index, set in the constructor.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 播放视频
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class PlayVideoOnclickEvent {

    /**
     * The field starts with a capital letter; the constructor parameter and the setter parameter
     * are lowercase.
     */
    private int VideoIndex;
        public PlayVideoOnclickEvent(int videoIndex){
            this.VideoIndex=videoIndex;
        }

    public int getVideoIndex() {
        return VideoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        VideoIndex = videoIndex;
    }
}
