/*
 * Event carrying a single modleId, set in the constructor.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 通知获取某一模块的所有Reading
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class GetReadingByModleIdRequestEvent {

    private String modleId;

    public GetReadingByModleIdRequestEvent(String modleId) {
        this.modleId=modleId;
    }

    public String getModleId() {
        return modleId;
    }

    public void setModleId(String modleId) {
        this.modleId = modleId;
    }
}
