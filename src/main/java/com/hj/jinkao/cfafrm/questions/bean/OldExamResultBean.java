package com.hj.jinkao.cfafrm.questions.bean;

/**
 * A past exam paper with the user's progress in it.
 */
public class OldExamResultBean {
    private String name;
    private Integer whichOne;
    private int totalcount;

    public String getName() {
        return name;
    }

    public Integer getWhichOne() {
        return whichOne;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
