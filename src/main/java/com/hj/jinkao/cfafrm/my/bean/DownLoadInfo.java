package com.hj.jinkao.cfafrm.my.bean;

/**
 * One queued download: the video row it belongs to and the file it goes to.
 */
public class DownLoadInfo {
    private CourseSubjectChapterVideosBean video;
    private String path;

    public DownLoadInfo(CourseSubjectChapterVideosBean video, String path) {
        this.video = video;
        this.path = path;
    }

    public CourseSubjectChapterVideosBean getVideo() { return video; }
    public String getPath() { return path; }
}
