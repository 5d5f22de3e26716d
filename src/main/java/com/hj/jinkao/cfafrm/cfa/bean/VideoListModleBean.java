package com.hj.jinkao.cfafrm.cfa.bean;

/**
 * A module of a CFA stage's videos.
 */
public class VideoListModleBean {
    private String modleId;
    private String modleName;

    public String getModleId() {
        return modleId;
    }

    public String getModleName() {
        return modleName;
    }
}
