package com.hj.jinkao.cfafrm.my.bean;

/**
 * Posted when the avatar or nickname changed; the My tab shows the new values.
 */
public class SetImgHeadMessageEvent {
    private String imgUrl;
    private String nikeName;

    public SetImgHeadMessageEvent(String imgUrl, String nikeName) {
        this.imgUrl = imgUrl;
        this.nikeName = nikeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNikeName() {
        return nikeName;
    }
}
