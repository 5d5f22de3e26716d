/*
 * Event reporting whether an assignment step succeeded, as a single flag.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class QuestionAssignmentSuccessEvent {
    /**
     * The true default is always overwritten, since the only constructor assigns the flag.
     */
    boolean isSucess = true;

    public QuestionAssignmentSuccessEvent(boolean isSucess) {
        this.isSucess = isSucess;
    }

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
