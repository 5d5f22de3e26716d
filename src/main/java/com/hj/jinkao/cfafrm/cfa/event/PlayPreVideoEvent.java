/*
 * An empty marker event; only its type carries any meaning.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 自动播放上一个消息通知
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class PlayPreVideoEvent {

    public PlayPreVideoEvent(){}

}
