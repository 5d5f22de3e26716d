package com.hj.jinkao.cfafrm.my.bean;

/** Reply of the nickname and avatar upload (1023). */
public class SetMyInfoRequestResultBean extends ReplyBean<SetMyInfoRequestResultBean.ResultBean> {
    /** The saved avatar URL and nickname. */
    public static class ResultBean {
        private String image;
        private String nickname;

        public String getImage() {
            return image;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
