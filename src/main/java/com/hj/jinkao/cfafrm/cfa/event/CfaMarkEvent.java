package com.hj.jinkao.cfafrm.cfa.event;

import com.hj.jinkao.cfafrm.cfa.bean.ExamQuestionBean;

/**
 * Desc: 考试笔记有变化
 * Path:com.hj.jinkao.cfafrm.cfa.event
 */
public class CfaMarkEvent {

    private ExamQuestionBean.QuestionMark mark;
    private String questionMarkId;

    /**
     * The argument order is questionMarkId first, then the mark.
     */
    public CfaMarkEvent(String questionMarkId,ExamQuestionBean.QuestionMark questionMark) {
        this.mark = questionMark;
        this.questionMarkId=questionMarkId;
    }

    public ExamQuestionBean.QuestionMark getQuestionMark() {
        return mark;
    }

    public void setQuestionMark(ExamQuestionBean.QuestionMark questionMark) {
        this.mark = questionMark;
    }

    /**
     * Returns the id given to the constructor, not an id read from the
     * mark.
     */
    public String getQuestionMarkId() {
        return questionMarkId;
    }

    public void setQuestionMarkId(String questionMarkId) {
        this.questionMarkId = questionMarkId;
    }
}
