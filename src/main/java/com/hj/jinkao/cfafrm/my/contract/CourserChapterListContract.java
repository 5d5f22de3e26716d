/*
 * The presenter fetches either a subject's chapters or the videos of one chapter by its id, and
 * reports back through View. The View also drives its own loading dialog and messages, so it needs
 * no other interface for them.
 */
package com.hj.jinkao.cfafrm.my.contract;

import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterVideosBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * A subject's chapters and the videos of one chapter.
 */
public class CourserChapterListContract {
    public interface Presenter extends BasePresenter {
        void getCourseSubjectChapterList(String subjectId);

        void getChapterListByChapterId(String chapterId);
    }

    /**
     * Declares the same three loading and message methods as LoadingView, but extends BaseView
     * directly.
     */
    public interface View extends BaseView {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList);

        void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList, String subjectName,
                                   String subjectHtml, String danmu);

        void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList);
    }
}
