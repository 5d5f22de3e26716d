package com.hj.jinkao.cfafrm.cfa.bean;

/**
 * A knowledge point of a reading and its video, with where the user stopped (seconds).
 */
public class VideoListVideosBean {
    private String pointId;
    private String pointName;
    private String videoUrl;
    private int playpass;
    private float maxseetime;

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getPlaypass() {
        return playpass;
    }

    public float getMaxseetime() {
        return maxseetime;
    }
}
