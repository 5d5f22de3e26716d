package com.hj.jinkao.cfafrm.main.bean;

/**
 * The backend's ad info reply. The whole reply is stored as JSON under the "ad_img_info"
 * preference, and the splash screen reads the image URL back from it on the next start.
 */
public class AdImgInfoBean {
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

    /**
     * The ad itself: its image and the page a tap on it leads to.
     */
    public static class ResultBean {
        private String imgUrl;
        private String link;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }
}
