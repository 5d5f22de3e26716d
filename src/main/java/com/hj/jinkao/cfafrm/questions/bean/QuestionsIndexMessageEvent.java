package com.hj.jinkao.cfafrm.questions.bean;

/**
 * Posted when the user picks another course class; the Questions tab reloads its index for it.
 */
public class QuestionsIndexMessageEvent {
    private final String courseCode;

    public QuestionsIndexMessageEvent(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseCode() {
        return courseCode;
    }
}
