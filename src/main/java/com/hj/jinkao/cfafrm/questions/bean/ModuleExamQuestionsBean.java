package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

/**
 * One question of an exercise set: stem, options and key, with the user's collect flag and note
 * from the server, and the answer and mark the user gives on this screen.
 */
public class ModuleExamQuestionsBean {
    private String questionId;
    private String chapterId;
    private String exampaperId;
    /** 0 single choice, 1 true/false, 2 blank, 4 multiple choice, 5 case. */
    private int questiontype;
    private String content;
    private List<OptionBean> options;
    private String answer;
    private String analysis;
    /** "1" when the user has collected the question. */
    private String isCollection;
    private QuestionMark questionMark;
    /** The user's answer on this screen ("" when none). */
    private String myAnswer = "";
    private boolean sign;

    public String getQuestionId() {
        return questionId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getExampaperId() {
        return exampaperId;
    }

    public int getQuestiontype() {
        return questiontype;
    }

    public String getContent() {
        return content;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public boolean isCollection() {
        return "1".equals(isCollection);
    }

    public void setCollection(boolean collection) {
        isCollection = collection ? "1" : "0";
    }

    public QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public String getMyAnswer() {
        return myAnswer == null ? "" : myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    /** An answer option: its code ("A") and text. */
    public static class OptionBean {
        private String code;
        private String content;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }
    }

    /** The user's note on the question. */
    public static class QuestionMark {
        private int id;
        private String mark;
        private String updatetime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
