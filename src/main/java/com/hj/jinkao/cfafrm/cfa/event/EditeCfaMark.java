package com.hj.jinkao.cfafrm.cfa.event;

import com.hj.jinkao.cfafrm.cfa.bean.ExamQuestionBean;

/**
* Desc:编辑笔记内容事件
* Path:com.hj.jinkao.cfafrm.cfa.event
*/
public class EditeCfaMark {

    /**
     * Holds only the mark object, with no separate id, unlike CfaMarkEvent, which also carries a
     * note id.
     */
    private ExamQuestionBean.QuestionMark mark;

    public EditeCfaMark(ExamQuestionBean.QuestionMark mark) {
        this.mark = mark;
    }

    public ExamQuestionBean.QuestionMark getQuestionMark() {
        return mark;
    }

    public void setQuestionMark(ExamQuestionBean.QuestionMark questionMark) {
        this.mark = questionMark;
    }

}
