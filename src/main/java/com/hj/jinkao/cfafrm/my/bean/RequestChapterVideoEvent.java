package com.hj.jinkao.cfafrm.my.bean;

/**
 * Posted by the chapter list adapter when a chapter without loaded videos is tapped.
 */
public class RequestChapterVideoEvent {
    private int mPostion;
    private String mChapterID;

    public RequestChapterVideoEvent(int postion, String chapterID) {
        mPostion = postion;
        mChapterID = chapterID;
    }

    public int getmPostion() { return mPostion; }
    public String getmChapterID() { return mChapterID; }
}
