package com.hj.jinkao.cfafrm.my.bean;

/**
 * One tile of the feedback image grid. The tile flagged end is the add tile.
 */
public class FeedBackImgBean {
    private String imgUrl;
    private boolean end;
    private boolean showClose;

    public FeedBackImgBean(String imgUrl, boolean end, boolean showClose) {
        this.imgUrl = imgUrl;
        this.end = end;
        this.showClose = showClose;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isShowClose() {
        return showClose;
    }
}
