package com.hj.jinkao.cfafrm.cfa.bean;

/**
 * Reply of the CFA note calls; result is the saved note.
 */
public class CfaQuestionMarkRequestBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** A saved note: the same fields as the question's note. */
    public static class ResultBean extends ExamQuestionBean.QuestionMark {
    }
}
