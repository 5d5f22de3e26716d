/*
 * Event pairing an exam paper id with an assignment marker, both kept as strings.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class AutoAssignmentEvent {
    /**
     * The empty-string defaults are always replaced by the constructor, so a null argument leaves
     * the field null.
     */
    private String mExampaperId = "";
    private String isAssignment = "";

    public AutoAssignmentEvent(String mExampaperId, String isAssignment) {
        this.mExampaperId = mExampaperId;
        this.isAssignment = isAssignment;
    }

    public String getmExampaperId() {
        return mExampaperId;
    }

    public void setmExampaperId(String mExampaperId) {
        this.mExampaperId = mExampaperId;
    }

    /**
     * Returns a String, not a boolean, despite the is-prefix.
     */
    public String isAssignment() {
        return isAssignment;
    }

    public void setAssignment(String assignment) {
        isAssignment = assignment;
    }
}
