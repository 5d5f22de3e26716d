package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

/**
 * One attempt's answer report: the time it took (seconds) and each question with its type
 * (0 single, 1 judge, 2 completion, 4 multiselect, 5 case) and whether it was answered right.
 */
public class AnswerReportRequestBean {
    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int usetime;
        private List<QuestionBean> answers;

        public int getUsetime() {
            return usetime;
        }

        public List<QuestionBean> getAnswers() {
            return answers;
        }
    }

    public static class QuestionBean {
        private String questionId;
        private int questiontype;
        private boolean right;
        /** The question's number in the attempt, from 1; set by the report screen. */
        private int examNum;

        public String getQuestionId() {
            return questionId;
        }

        public int getQuestiontype() {
            return questiontype;
        }

        public boolean isRight() {
            return right;
        }

        public int getExamNum() {
            return examNum;
        }

        public void setExamNum(int examNum) {
            this.examNum = examNum;
        }
    }
}
