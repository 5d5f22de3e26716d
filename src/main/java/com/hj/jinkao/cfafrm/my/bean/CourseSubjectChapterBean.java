package com.hj.jinkao.cfafrm.my.bean;

import java.util.List;

/**
 * One chapter of a subject. The backend sends videos only for the chapter the user is in; the
 * others get theirs when they are opened.
 */
public class CourseSubjectChapterBean {
    private String chapterId;
    private String chapterName;
    private String subjectId;
    private List<CourseSubjectChapterVideosBean> videos;

    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getChapterName() { return chapterName; }
    public void setChapterName(String chapterName) { this.chapterName = chapterName; }
    public String getSubjectId() { return subjectId; }
    public void setSubjectId(String subjectId) { this.subjectId = subjectId; }
    public List<CourseSubjectChapterVideosBean> getVideos() { return videos; }
    public void setVideos(List<CourseSubjectChapterVideosBean> videos) { this.videos = videos; }
}
