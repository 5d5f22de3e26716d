package com.hj.jinkao.cfafrm.my.bean;

/**
 * Posted by the chapter list adapter when a video row is tapped; postion is the row's index in
 * the adapter's data.
 */
public class VideoItemChoOnClickEvent {
    private String videoID;
    private String aliVideoID;
    private String videoName;
    private int postion;

    public VideoItemChoOnClickEvent(String videoID, String aliVideoID, String videoName, int postion) {
        this.videoID = videoID;
        this.aliVideoID = aliVideoID;
        this.videoName = videoName;
        this.postion = postion;
    }

    public String getVideoID() { return videoID; }
    public String getAliVideoID() { return aliVideoID; }
    public String getVideoName() { return videoName; }
    public int getPostion() { return postion; }
}
