package com.hj.jinkao.cfafrm.main.bean;

/**
 * A live lesson of a category: its title and cover image.
 */
public class LiveRadioBean {
    private String title;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
