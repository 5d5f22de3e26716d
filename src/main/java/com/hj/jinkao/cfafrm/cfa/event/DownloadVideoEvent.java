/*
 * Event carrying a stage id, a ccId, a list index and a pionName, all set in one constructor.
 * Every field also has a setter.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 通知下载视频，通过ccid
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class DownloadVideoEvent {

    private String stageId;
    private String ccId;
    /**
     * Is a plain int with no range check, so a receiver must check it against its list's size.
     */
    private int index;
    /**
     * The field name is pionName and has a matching getter and setter.
     */
    private String pionName;

    /**
     *
     * @param stageId::阶段id
     * @param ccId::视频id
     * @param index::在视频列表某一模块的下标
     * @param pionName::如：Reading4或者知识点
     * */
    public DownloadVideoEvent(String stageId,String ccId,int index,String pionName) {

        this.stageId=stageId;
        this.ccId=ccId;
        this.index = index;
        this.pionName = pionName;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPionName() {
        return pionName;
    }

    public void setPionName(String pionName) {
        this.pionName = pionName;
    }
}
