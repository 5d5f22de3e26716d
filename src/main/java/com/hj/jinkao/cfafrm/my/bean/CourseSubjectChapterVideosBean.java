package com.hj.jinkao.cfafrm.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One video (exam point) of a chapter: a child row (item type 2) of the chapter list. The JSON
 * fields come from the backend; downLoadState and palying are kept on the device only.
 */
public class CourseSubjectChapterVideosBean implements MultiItemEntity {
    private String exampointId;
    private String exampointName;
    private String chapterId;
    /** The address the player plays. Empty for a video the user may not watch. */
    private String alivid;
    /** The video id used for downloads. Empty for a video the user may not watch. */
    private String ccvid;
    private String seetime;
    private String maxseetime;
    private String islastvideo;
    /** "2" once the video is downloaded. */
    private transient String downLoadState;
    private transient boolean palying;

    @Override
    public int getItemType() {
        return 2;
    }

    public String getExampointId() { return exampointId; }
    public void setExampointId(String exampointId) { this.exampointId = exampointId; }
    public String getExampointName() { return exampointName; }
    public void setExampointName(String exampointName) { this.exampointName = exampointName; }
    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getAlivid() { return alivid; }
    public void setAlivid(String alivid) { this.alivid = alivid; }
    public String getCcvid() { return ccvid; }
    public void setCcvid(String ccvid) { this.ccvid = ccvid; }
    public String getSeetime() { return seetime; }
    public void setSeetime(String seetime) { this.seetime = seetime; }
    public String getMaxseetime() { return maxseetime; }
    public void setMaxseetime(String maxseetime) { this.maxseetime = maxseetime; }
    public String getIslastvideo() { return islastvideo; }
    public void setIslastvideo(String islastvideo) { this.islastvideo = islastvideo; }
    public String getDownLoadState() { return downLoadState; }
    public void setDownLoadState(String downLoadState) { this.downLoadState = downLoadState; }
    public boolean isPalying() { return palying; }
    public void setPalying(boolean palying) { this.palying = palying; }
}
