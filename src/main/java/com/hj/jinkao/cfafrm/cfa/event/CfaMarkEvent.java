package com.hj.jinkao.cfafrm.cfa.event;

import com.hj.jinkao.cfafrm.cfa.bean.ExamQuestionBean;

/**
 * Desc: 考试笔记有变化
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class CfaMarkEvent {

    private ExamQuestionBean.QuestionMark mark;
    private String uuid;

    /**
     * The argument order is uuid first, then the mark.
     */
    public CfaMarkEvent(String uuid,ExamQuestionBean.QuestionMark questionMark) {
        this.mark = questionMark;
        this.uuid=uuid;
    }

    public ExamQuestionBean.QuestionMark getQuestionMark() {
        return mark;
    }

    public void setQuestionMark(ExamQuestionBean.QuestionMark questionMark) {
        this.mark = questionMark;
    }

    /**
     * Despite its name, this returns the uuid given to the constructor, not an id read from the
     * mark.
     */
    public String getQuestionMarkId() {
        return uuid;
    }

    public void setQuestionMarkId(String questionMarkId) {
        this.uuid = questionMarkId;
    }
}
