/*
 * An empty marker event; only its type carries any meaning.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * Desc: 同意下载协议
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class CfaAgreeProtocolEvent {


    public CfaAgreeProtocolEvent() {

    }

}
