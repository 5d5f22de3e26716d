/*
 * Event carrying an examId and an int count, both set in the constructor.
 */
package com.hj.jinkao.cfafrm.cfa.event;

/**
 * 更新考试做题数量（传值）
 * **/
public class UpExamNumEvent {
    private String examId;
    /**
     * Is a plain int with no range check.
     */
    private int num;
    public UpExamNumEvent(String examId,int num){
        this.examId=examId;
        this.num=num;
    }


    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
