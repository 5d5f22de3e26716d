/*
 * Serializable holder for a data-report response: a message and state code, a list of
 * DataReportResultBean rows, and summary figures such as counts, minutes, a ranking and scores.
 * Unset int fields read as 0 and unset String, double and list fields as null or 0.0. Getters
 * return the stored references directly, so a caller that changes the result list changes this
 * object's list too.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import java.io.Serializable;
import java.util.List;

public class DataReportRequestBean implements Serializable {
    /**
     * Same value as in QuestionRequestResultBean; the number only has to stay fixed for this class
     * to read its own serialized data.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private String message;
    private int totalCount;//刷题总数
    /**
     * Held as a String, whereas yuceScore below is a double, so callers must parse it before doing
     * arithmetic.
     */
    private String score;
    private String stateCode;
    private int totalmintes;
    /**
     * Null until set; callers should check for null before iterating.
     */
    private List<DataReportResultBean> result;
    /**
     * Also a String; any numeric or percent form is up to whoever fills it.
     */
    private String rightpersent;

    private int totalquestionCount;
    /**
     * A String, unlike the int counts around it.
     */
    private  String  totalright;

    private double yuceScore;
    private int chapterquestionCount;

    private  int exampaperCount;//单元测试

    private  int allSubjectQuestionCount;//总题库

    /**
     * Plain int that defaults to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int paiming;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public int getTotalmintes() {
        return totalmintes;
    }

    public void setTotalmintes(int totalmintes) {
        this.totalmintes = totalmintes;
    }

    public List<DataReportResultBean> getResult() {
        return result;
    }

    public void setResult(List<DataReportResultBean> result) {
        this.result = result;
    }

    public String getRightpersent() {
        return rightpersent;
    }

    public void setRightpersent(String rightpersent) {
        this.rightpersent = rightpersent;
    }

    public int getTotalquestionCount() {
        return totalquestionCount;
    }

    public void setTotalquestionCount(int totalquestionCount) {
        this.totalquestionCount = totalquestionCount;
    }

    public String getTotalright() {
        return totalright;
    }

    public void setTotalright(String totalright) {
        this.totalright = totalright;
    }

    public double getYuceScore() {
        return yuceScore;
    }

    public void setYuceScore(double yuceScore) {
        this.yuceScore = yuceScore;
    }

    public int getChapterquestionCount() {
        return chapterquestionCount;
    }

    public void setChapterquestionCount(int chapterquestionCount) {
        this.chapterquestionCount = chapterquestionCount;
    }

    public int getExampaperCount() {
        return exampaperCount;
    }

    public void setExampaperCount(int exampaperCount) {
        this.exampaperCount = exampaperCount;
    }

    public int getAllSubjectQuestionCount() {
        return allSubjectQuestionCount;
    }

    public void setAllSubjectQuestionCount(int allSubjectQuestionCount) {
        this.allSubjectQuestionCount = allSubjectQuestionCount;
    }

    public int getPaiming() {
        return paiming;
    }

    public void setPaiming(int paiming) {
        this.paiming = paiming;
    }

}
