package com.hj.jinkao.cfafrm.main.bean;

/**
 * The recommendation list's reply; RecommendBean is one recommended article.
 */
public class RecommendResultBean {

    /** A recommended article: image, title and its channel. */
    public static class RecommendBean {
        private String imgurl;
        private String title;
        private String channelName;

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
