/*
 * Event carrying a modleId plus a stageId. The stageId is the only addition over
 * GetReadingByModleIdRequestEvent.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 通知获取某一模块的所有Reading
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class GetReadingByModleIdRequestEventWithDown {

    private String modleId;
    /**
     * Keeps the stage id alongside the modle id.
     */
    private String stageId;

    public GetReadingByModleIdRequestEventWithDown(String modleId,String stageId) {
        this.modleId=modleId;
        this.stageId=stageId;
    }

    public String getModleId() {
        return modleId;
    }

    public void setModleId(String modleId) {
        this.modleId = modleId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
}
