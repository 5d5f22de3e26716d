package com.hj.jinkao.cfafrm.cfa.bean;

import com.hj.jinkao.cfafrm.questions.bean.AskQuestionRequestBean;

import java.util.List;

/**
 * Asks on a CFA question: result holds mine, greatUserAsk the public ones with their likes.
 */
public class CfaAskQuestionRequestBean {
    private List<ResultBean> result;
    private List<GreatUserAskBean> greatUserAsk;

    public List<ResultBean> getResult() {
        return result;
    }

    public List<GreatUserAskBean> getGreatUserAsk() {
        return greatUserAsk;
    }

    /** An ask: text, time, pictures and the teacher's reply, as on a question's asks. */
    public static class ResultBean extends AskQuestionRequestBean.ResultBean {
    }

    /** A public ask: its main entry (and follow-ups) in userAskDetail. */
    public static class GreatUserAskBean {
        private List<UserAskDetailBean> userAskDetail;

        public List<UserAskDetailBean> getUserAskDetail() {
            return userAskDetail;
        }

        /** One entry of a public ask; the main one ("isMain" 1) carries the asker and the likes. */
        public static class UserAskDetailBean extends ResultBean {
            private String qUuid;
            private String userName;
            private String isMain;
            private String headImgUrl;
            private String dogreatNum;
            private String isDoGreat;
            private String isPublic;

            public String getqUuid() {
                return qUuid;
            }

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

            public String getIsPublic() {
                return isPublic;
            }
        }
    }
}
