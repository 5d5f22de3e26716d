package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

/** Reply of the wrong-answer (1036) and collection (1037) lists: one page and the total count. */
public class EorrExamListRequestBean {
    private String stateCode;
    private String message;
    private int total;
    private List<EorrExamResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<EorrExamResultBean> getResult() {
        return result;
    }

    /** A chapter or a paper holding such questions. */
    public static class EorrExamResultBean {
        private String chapterId;
        private String exampaperId;
        private String name;

        public String getChapterId() {
            return chapterId;
        }

        public String getExampaperId() {
            return exampaperId;
        }

        public String getName() {
            return name;
        }
    }
}
