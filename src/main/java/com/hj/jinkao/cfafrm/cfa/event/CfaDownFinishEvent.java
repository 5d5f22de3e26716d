/*
 * Event carrying one ccid, set in the constructor and replaceable through its setter.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * 下载完成事件
 */
public class CfaDownFinishEvent {
    private String ccid;
    public CfaDownFinishEvent(String ccid){
        this.ccid=ccid;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }
}
