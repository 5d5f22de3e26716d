/*
 * An empty marker event; only its type carries any meaning.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * 练习卡切换考试更换考试满意度
 * **/
public class ChangeExamEvent {
    public ChangeExamEvent(){}


}
