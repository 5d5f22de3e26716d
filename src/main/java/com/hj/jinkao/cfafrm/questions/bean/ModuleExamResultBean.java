package com.hj.jinkao.cfafrm.questions.bean;

/**
 * A chapter of the practice list: whichOne is how many of its totalcount questions the user's last
 * attempt answered, null before any attempt.
 */
public class ModuleExamResultBean {
    private String chapterId;
    private String chapterName;
    private Integer whichOne;
    private int totalcount;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public Integer getWhichOne() {
        return whichOne;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
