package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

/**
 * Reply of the chapter practice list: the chapters, their count and the chapter practised last
 * (null before any attempt).
 */
public class ModuleExamListRequestBean {
    private String stateCode;
    private String message;
    private List<ModuleExamResultBean> result;
    private int recordCount;
    private ModuleExamResultBean lastExam;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModuleExamResultBean> getResult() {
        return result;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public ModuleExamResultBean getLastExam() {
        return lastExam;
    }
}
