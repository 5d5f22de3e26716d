/*
 * Carries one practice attempt of the data report: the chapter or paper it covered, when it
 * happened, how many questions of how many were right, and the rate. It is Serializable, so a
 * record can be put into a Bundle or Intent extra.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import java.io.Serializable;

/** One practice attempt of the data report (1041). */
public class DataReportResultBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized records readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String reportid;
    private String chapterId;
    private String chapterName;
    private String exampaperId;
    private String exampaperName;
    private String rightpersent;
    private String totalscore;
    private String createtime;
    private int rightcount;
    private int totalcount;

    public String getReportid() {
        return reportid;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getExampaperId() {
        return exampaperId;
    }

    public String getExampaperName() {
        return exampaperName;
    }

    public String getRightpersent() {
        return rightpersent;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getRightcount() {
        return rightcount;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
