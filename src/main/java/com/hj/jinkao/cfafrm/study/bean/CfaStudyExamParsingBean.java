package com.hj.jinkao.cfafrm.study.bean;

/**
 * <p>
 * 说明：cfa 考试解析 bean
 * </p>
 */
public class CfaStudyExamParsingBean {
    /**
     * Plain holder for one string, exposed through getS and setS.
     */
    String s;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

}
