/*
 * Holds the parsed reply of the asks request: a status and message, the user's own asks as a flat
 * list, and others' liked threads, each with its messages. Each thread message extends the own-ask
 * type, so code that reads content, reply, teacher and images handles both alike, as the ask
 * adapter does.
 */
package com.hj.jinkao.cfafrm.questions.bean;

import java.util.List;

/** Reply of a question's asks (1132): my asks with the teacher's replies, and others' liked asks. */
public class AskQuestionRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;
    private List<GreatUserAskBean> greatUserAsk;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<GreatUserAskBean> getGreatUserAsk() {
        return greatUserAsk;
    }

    /** One of my asks. */
    public static class ResultBean {
        private String content;
        /**
         * createtime and replytime are shown as received, with no parsing.
         */
        private String createtime;
        private String reply;
        private String teacher;
        private String replytime;
        private List<ImgsBean> imgs;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getReply() {
            return reply;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getReplytime() {
            return replytime;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /** An image of an ask. */
        public static class ImgsBean {
            private String url;
            /**
             * Width and height arrive as strings, so callers must parse them before sizing a view.
             */
            private String imgWidth;
            private String imgHeight;

            public String getUrl() {
                return url;
            }

            public String getImgWidth() {
                return imgWidth;
            }

            public String getImgHeight() {
                return imgHeight;
            }
        }
    }

    /** A liked ask thread of another user. */
    public static class GreatUserAskBean {
        private String askid;
        /**
         * In the asks list, the message whose isMain is "1" shows its asker's header with name,
         * likes and avatar.
         */
        private List<UserAskDetailBean> userAskDetail;

        public String getAskid() {
            return askid;
        }

        public List<UserAskDetailBean> getUserAskDetail() {
            return userAskDetail;
        }

        /** One message of the thread: an ask's content, reply and images, with its author and likes. */
        public static class UserAskDetailBean extends ResultBean {
            private String userName;
            private String isMain;
            private String headImgUrl;
            /**
             * dogreatNum is the like count as text, shown as is; isDoGreat "1" means the current
             * user has liked the message and selects the filled like icon.
             */
            private String dogreatNum;
            private String isDoGreat;

            public String getUserName() {
                return userName;
            }

            public String getIsMain() {
                return isMain;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getDogreatNum() {
                return dogreatNum;
            }

            public String getIsDoGreat() {
                return isDoGreat;
            }
        }
    }
}
