/*
 * Event carrying one ccid, set in the constructor and replaceable through its setter.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
* 让正在等待的视频开始下载事件
* **/
public class StartDownWaitEvent {
    private String ccid;
    public StartDownWaitEvent(String ccid){
        this.ccid=ccid;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }
}
