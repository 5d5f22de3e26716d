/*
 * Event carrying a single readingId, even though the class name mentions modle.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 通知获取某一章节所有知识点
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class GetPointByModleIdRequestEvent {

    private String readingId;

    public GetPointByModleIdRequestEvent(String readingId) {
        this.readingId=readingId;
    }

    public String getReadingId() {
        return readingId;
    }

    public void setReadingId(String readingId) {
        this.readingId = readingId;
    }
}
