package com.hj.jinkao.cfafrm.cfa.bean;

import java.util.List;

/**
 * One question of a CFA exam: stem, options (each a list of content pieces), key and analysis,
 * the user's collect flag and note. examNum, myAnswer and right are kept on the device while the
 * exam is answered.
 */
public class ExamQuestionBean {
    private String questionId;
    private String examId;
    private String chapterId;
    private String content;
    private String answer;
    private String analysis;
    /** 4 = multiple choice; every other type takes one option. */
    private int questiontype;
    private boolean collect;
    private List<OptionBean> options;
    private QuestionMark questionMark;
    private int examNum;
    private String myAnswer = "";
    private boolean right;

    public String getQuestionId() {
        return questionId;
    }

    public String getExamId() {
        return examId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public int getQuestiontype() {
        return questiontype;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public String getMyAnswer() {
        return myAnswer == null ? "" : myAnswer;
    }

    /** Records the user's answer; it is right when it equals the key. */
    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
        right = myAnswer != null && myAnswer.equals(answer);
    }

    public boolean isRight() {
        return right;
    }

    public static class OptionBean {
        private String code;
        private List<ExamContentBean> contents;

        public String getCode() {
            return code;
        }

        public List<ExamContentBean> getContents() {
            return contents;
        }
    }

    /** The user's note on a question. */
    public static class QuestionMark {
        private String id;
        private String mark;
        private String updatetime;

        public String getId() {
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
