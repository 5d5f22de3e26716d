/*
 * Holds one reading's id and name, as parsed from the readings list fetched by a module's id.
 */
package com.hj.jinkao.cfafrm.cfa.bean;

/**
 * A reading of a module.
 */
public class VideoListReadsBean {
    private String readingId;
    private String readingName;

    public String getReadingId() {
        return readingId;
    }

    public String getReadingName() {
        return readingName;
    }
}
