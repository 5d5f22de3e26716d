/*
 * Models a server login reply as a state code and message, plus a nested Result with the session
 * token, user details and app-update fields. It has getters only and is filled from the reply
 * JSON, as LoginPresenter does through JsonUtils.GsonToBean.
 */
package com.hj.jinkao.cfafrm.login.bean;

/** Reply of a login (also binding a phone, 1076/1077): the session and the app-update info. */
public class LoginBean {
    /**
     * Kept as a string, so callers compare it against string literals, such as "18" in
     * LoginPresenter.
     */
    private String stateCode;
    private String message;
    /**
     * Stays null when the reply has no result object.
     */
    private Result result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    /** The logged-in user. */
    public static class Result {
        private String token;
        private String userid;
        private String username;
        private String nickname;
        private String phone;
        private String image;
        /**
         * isUpdate, desp and url are kept as sent; nothing here turns them into a flag or a link.
         */
        private String isUpdate;
        private String desp;
        private String url;

        public String getToken() {
            return token;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getDesp() {
            return desp;
        }

        public String getUrl() {
            return url;
        }
    }
}
