package com.hj.jinkao.cfafrm.main.bean;

import java.util.List;

/**
 * Banners of one position (10007 the study carousel, 1163 a bottom image): picture, title, link
 * and terminal_type, the kind of target ("20" course, "21" web page, "22" tab, "23" files).
 */
public class BannerBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;
        private String title;
        private String link;
        private String terminal_type;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getTerminal_type() {
            return terminal_type;
        }
    }
}
