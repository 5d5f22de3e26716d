package com.hj.jinkao.cfafrm.questions.bean;

/**
 * A special-training (特训) entry: its name, picture and whether the picture is unfolded.
 */
public class TrariffResultBean {
    private String name;
    private String url;
    private boolean show;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
