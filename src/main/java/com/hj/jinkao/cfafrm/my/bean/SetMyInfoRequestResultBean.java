package com.hj.jinkao.cfafrm.my.bean;

/**
 * Reply of the profile upload: the stored avatar URL and nickname.
 */
public class SetMyInfoRequestResultBean {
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
