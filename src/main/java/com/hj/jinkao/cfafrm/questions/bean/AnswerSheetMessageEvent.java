/*
 * Carries one exam number as an event payload, which both the constructor and the setter
 * overwrite.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class AnswerSheetMessageEvent {
    private int examNum;

    public AnswerSheetMessageEvent(int examNum) {
        this.examNum = examNum;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }
}
