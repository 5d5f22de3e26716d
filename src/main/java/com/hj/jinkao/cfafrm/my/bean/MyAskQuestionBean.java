/*
 * Gson maps the reply onto ReplyBean with a list of ResultBean as its result, and each entry is
 * one asked question identified by askid.
 */
package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * Reply of the my-questions request: each question with its answer and follow-ups.
 */
public class MyAskQuestionBean extends ReplyBean<List<MyAskQuestionBean.ResultBean>> {
    public static class ResultBean {
        private String askid;
        private String content;
        private String answer;
        private String createtime;
        /**
         * A plain list of strings, one per follow-up; Gson leaves it null when the reply has no
         * such field.
         */
        private List<String> again;

        public String getAskid() {
            return askid;
        }

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }

        public String getCreatetime() {
            return createtime;
        }

        public List<String> getAgain() {
            return again;
        }
    }
}
