/*
 * Event that holds everything needed to play one video: a local-play flag, video id, path,
 * playpass, maxseetime and name. All six come from the constructor, in the order the fields are
 * declared. Each field has a getter and a setter.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 播放视频的消息封装
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class PlayVideoEventMessage {
    
    /**
     * Read through isLocalPlay and written through setLocalPlay.
     */
    private boolean isLocalPlay;
    private String videoId;
    private String videoPath;
    /**
     * Is an int here, while SaveLearnVideoRecourdEvent passes its values as strings.
     */
    private int playpass;
    /**
     * Is a float here; SaveLearnVideoRecourdEvent carries maxseetime as a String, so a conversion
     * is needed between the two.
     */
    private float maxseetime;
    /**
     * Set last in the constructor, after maxseetime.
     */
    private String videoName;

    public PlayVideoEventMessage(boolean isLocalPlay,String videoId,String videoPath,int playpass,float maxseetime,String videoName) {
        this.isLocalPlay=isLocalPlay;
        this.videoId=videoId;
        this.videoPath=videoPath;
        this.playpass=playpass;
        this.maxseetime=maxseetime;
        this.videoName=videoName;
    }

    public boolean isLocalPlay() {
        return isLocalPlay;
    }

    public void setLocalPlay(boolean localPlay) {
        isLocalPlay = localPlay;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getPlaypass() {
        return playpass;
    }

    public void setPlaypass(int playpass) {
        this.playpass = playpass;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public float getMaxseetime() {
        return maxseetime;
    }

    public void setMaxseetime(float maxseetime) {
        this.maxseetime = maxseetime;
    }
}
