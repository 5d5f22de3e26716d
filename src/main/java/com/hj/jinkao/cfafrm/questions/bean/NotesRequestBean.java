/*
 * Parses one page of the user's notes in a subject. Each note carries its text, its update time,
 * the name of its chapter or paper, and its question's type and stem; total gives the full count
 * beside this list.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

/**
 * Reply of my notes in a subject: the notes with their questions, and the total.
 */
public class NotesRequestBean {
    private String stateCode;
    private String message;
    private int total;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /** The chapter's or paper's name. */
        private String name;
        private String mark;
        private String updatetime;
        private QuestionBean question;

        public String getName() {
            return name;
        }

        public String getMark() {
            return mark;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public static class QuestionBean {
            private int questiontype;
            /**
             * content is the question's stem, carried with the note so the note can be listed with
             * its question.
             */
            private String content;

            public int getQuestiontype() {
                return questiontype;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
