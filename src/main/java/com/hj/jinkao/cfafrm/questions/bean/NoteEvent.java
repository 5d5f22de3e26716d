/*
 * Event pairing an action string with the question mark it applies to. Receivers read the action
 * to decide what to do with the mark.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class NoteEvent {
    private ModuleExamQuestionsBean.QuestionMark questionMark;
    private  String action;

    /**
     * Takes action first, the reverse of the field order; both values are stored as given, even
     * when null.
     */
    public NoteEvent(String action,ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
        this.action=action;
    }


    public ModuleExamQuestionsBean.QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }


}
