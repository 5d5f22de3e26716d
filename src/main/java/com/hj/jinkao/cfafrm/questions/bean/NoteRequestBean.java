/*
 * Parses the reply of saving a note: a status, a message and the saved note's id, text and update
 * time.
 */
package com.hj.jinkao.cfafrm.questions.bean;

/**
 * Reply of saving a note: the saved note.
 */
public class NoteRequestBean {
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

    /**
     * Has the same fields as ModuleExamQuestionsBean.QuestionMark, so a question's note can be
     * refreshed from it field by field.
     */
    public static class ResultBean {
        private int id;
        private String mark;
        private String updatetime;

        public int getId() {
            return id;
        }

        public String getMark() {
            return mark;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
