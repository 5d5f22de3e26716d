/*
 * Event object: the constructor sets all nine values once, and getters read them back. There are
 * no setters.
 */
package com.hj.jinkao.cfafrm.my.bean;

/**
 * Asks the player to play one video: the local file when isLocal, else the address aliVideoId.
 * seetime is where the user stopped last time (seconds).
 */
public class ChoPlayVideoEvent {
    private String exampointId;
    private String videoId;
    private String videoName;
    /**
     * Kept as text, like maxSeetime, so a receiver has to parse it before seeking.
     */
    private String seetime;
    private String maxSeetime;
    /**
     * The chapter travels with the video as the same ChapterItem object, not as a copy of its id.
     */
    private ChapterItem chapter;
    private boolean isLocal;
    private String localPath;
    private String aliVideoId;

    /**
     * seetime and maxSeetime sit next to each other, as do localPath and aliVideoId, all as
     * Strings, so swapped arguments compile without error.
     */
    public ChoPlayVideoEvent(String exampointId, String videoId, String videoName, String seetime, String maxSeetime,
                             ChapterItem chapter, boolean isLocal, String localPath, String aliVideoId) {
        this.exampointId = exampointId;
        this.videoId = videoId;
        this.videoName = videoName;
        this.seetime = seetime;
        this.maxSeetime = maxSeetime;
        this.chapter = chapter;
        this.isLocal = isLocal;
        this.localPath = localPath;
        this.aliVideoId = aliVideoId;
    }

    public String getExampointId() { return exampointId; }
    public String getVideoId() { return videoId; }
    public String getVideoName() { return videoName; }
    public String getSeetime() { return seetime; }
    public String getMaxSeetime() { return maxSeetime; }
    public ChapterItem getChapter() { return chapter; }
    public boolean isLocal() { return isLocal; }
    public String getLocalPath() { return localPath; }
    public String getAliVideoId() { return aliVideoId; }
}
