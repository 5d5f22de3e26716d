/*
 * Event describing a module exam's progress: chapter id, total time, total count, a uuid and the
 * last question id, all kept as strings. Its three constructors fill decreasing subsets, and any
 * field a constructor skips stays null until its setter is called. For example, new
 * ModuleExamMessageEvent("30", "10") sets only totalTime and totalNum, so getChapterId() returns
 * null.
 */
package com.hj.jinkao.cfafrm.questions.bean;

public class ModuleExamMessageEvent {
    private String totalTime;
    private String totalNum;
    private String chapterId;
    /**
     * Capitalised field name; the getter and setter still use getUuid and setUuid.
     */
    private String Uuid;
    private String lastQuestionId;

    /**
     * Full constructor; note that chapterId comes first, before totalTime and totalNum.
     */
    public ModuleExamMessageEvent(String chapterId, String totalTime, String totalNum, String uuid, String lastQuestionId) {
        this.chapterId = chapterId;
        this.totalTime = totalTime;
        this.totalNum = totalNum;
        this.Uuid = uuid;
        this.lastQuestionId = lastQuestionId;
    }

    public ModuleExamMessageEvent(String chapterId, String totalTime, String totalNum, String uuid) {
        this.chapterId = chapterId;
        this.totalTime = totalTime;
        this.totalNum = totalNum;
        this.Uuid = uuid;
    }

    /**
     * Argument order here is totalTime then totalNum, with no chapterId, so it is easy to mix up
     * with the longer overloads.
     */
    public ModuleExamMessageEvent(String totalTime, String totalNum) {
        this.totalTime = totalTime;
        this.totalNum = totalNum;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getUuid() {
        return Uuid;
    }

    public void setUuid(String uuid) {
        Uuid = uuid;
    }


    public String getLastQuestionId() {
        return lastQuestionId;
    }

    public void setLastQuestionId(String lastQuestionId) {
        this.lastQuestionId = lastQuestionId;
    }
}
