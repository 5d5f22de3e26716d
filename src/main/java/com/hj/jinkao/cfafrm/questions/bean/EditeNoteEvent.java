/*
 * Event that carries a single question mark object to whoever handles note editing. The same
 * instance is handed on, with no copy made.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class EditeNoteEvent {
    private ModuleExamQuestionsBean.QuestionMark questionMark;

    public EditeNoteEvent(ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }


    public ModuleExamQuestionsBean.QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }
}
