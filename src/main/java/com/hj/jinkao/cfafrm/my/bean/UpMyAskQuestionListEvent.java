package com.hj.jinkao.cfafrm.my.bean;

/**
 * Posted after a follow-up question is sent; the my-questions list reloads.
 */
public class UpMyAskQuestionListEvent {
}
