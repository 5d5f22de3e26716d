/*
 * An empty marker event; only its type carries any meaning.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 自动跳到下一个视频的消息通知
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class PlayNextVideoEvent {

    public PlayNextVideoEvent(){}

}
