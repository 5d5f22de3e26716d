package com.hj.jinkao.cfafrm.my.bean;

/**
 * Posted when a video (by its ccvid) has been downloaded.
 */
public class DownLoadFinishEvent {
    private String videoId;

    public DownLoadFinishEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() { return videoId; }
}
