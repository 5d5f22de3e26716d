/*
 * Event carrying a ccid and a path, both set in the constructor, each with a getter and a setter.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * 更新本地视频到数据库
 */
public class UpdeateVideoPathEvent {
    private String ccid;
    /**
     * Is stored as given, with no check that it is empty or null.
     */
    private String path;
    public UpdeateVideoPathEvent(String ccid,String path){
        this.ccid=ccid;
        this.path=path;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
