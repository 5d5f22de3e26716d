/*
 * One subject record shared by the course detail, catalog, cart and order-confirmation lists. Its
 * chapters feed the catalog. The selected flag is what the cart adapter draws and what
 * CourseInfoPresenter reads to choose subjects. The price is a string and is parsed only where a
 * number is needed.
 */
package com.hj.jinkao.cfafrm.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A subject of a course (also a shopping cart item) with its chapters; selected is kept on the
 * device only.
 */
public class CourseDetailChapterRusultBean implements Serializable {
    private String id;
    private String courseId;
    private String subjectId;
    private String subjectCode;
    private String subjectName;
    private String subjecthtml;
    /**
     * This is a String as received. Adapters show it unchanged after ￥, and SubjectAdapter runs
     * Double.parseDouble on it to spot free subjects, so it must be null, empty or numeric.
     */
    private String subjectPrice;
    /**
     * False on every new object. SubjectAdapter toggles it, getSubjectIds and getSubjectCodes
     * collect the true ones, and ShoppingCarAdapter draws it as the check mark.
     */
    private boolean selected;
    /**
     * This is null until set. A CourseSubjectSection wraps one of these chapters for each chapter
     * row of the catalog.
     */
    private List<ChaptersBean> chapters;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCourseId() { return courseId; }
    public void setCourseId(String courseId) { this.courseId = courseId; }
    public String getSubjectId() { return subjectId; }
    public void setSubjectId(String subjectId) { this.subjectId = subjectId; }
    public String getSubjectCode() { return subjectCode; }
    public void setSubjectCode(String subjectCode) { this.subjectCode = subjectCode; }
    public String getSubjectName() { return subjectName; }
    public void setSubjectName(String subjectName) { this.subjectName = subjectName; }
    public String getSubjecthtml() { return subjecthtml; }
    public void setSubjecthtml(String subjecthtml) { this.subjecthtml = subjecthtml; }
    public String getSubjectPrice() { return subjectPrice; }
    public void setSubjectPrice(String subjectPrice) { this.subjectPrice = subjectPrice; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public List<ChaptersBean> getChapters() { return chapters; }
    public void setChapters(List<ChaptersBean> chapters) { this.chapters = chapters; }

    /**
     * A chapter of the subject; showTry marks the one offered as a trial.
     */
    public static class ChaptersBean implements Serializable {
        private String chapterId;
        private String chapterName;
        /**
         * When true, the catalog row shows its trial marker; when false, the marker is hidden
         * entirely.
         */
        private boolean showTry;

        public String getChapterId() { return chapterId; }
        public void setChapterId(String chapterId) { this.chapterId = chapterId; }
        public String getChapterName() { return chapterName; }
        public void setChapterName(String chapterName) { this.chapterName = chapterName; }
        public boolean isShowTry() { return showTry; }
        public void setShowTry(boolean showTry) { this.showTry = showTry; }
    }
}
