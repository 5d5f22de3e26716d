/*
 * Event carrying a readingId plus a stageId. The stageId is the only addition over
 * GetPointByModleIdRequestEvent.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 通知获取某一章下载知识点
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class GetPointByModleIdRequestEventWithDown {

    private String readingId;
    /**
     * Keeps the stage id alongside the reading id.
     */
    private String stageId;

    public GetPointByModleIdRequestEventWithDown(String readingId,String stageId) {
        this.readingId=readingId;
        this.stageId=stageId;
    }

    public String getReadingId() {
        return readingId;
    }

    public void setReadingId(String readingId) {
        this.readingId = readingId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
}
