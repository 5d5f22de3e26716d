/*
 * Pairs the catalog screen's view and presenter. The view asks getCourseSubjedtCatalogList for a
 * course id and receives the subjects, with their chapters nested, through
 * showCourseSubjedtCatalogList. On failure it receives a text through showMessage.
 */
package com.hj.jinkao.cfafrm.course.contract;

import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.cfafrm.course.bean.CourseSubjectCatalogBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * A course's catalog: its subjects with their chapters.
 */
public class CourseCatalogContact {
    public interface Presenter extends BasePresenter {
        void getCourseSubjedtCatalogList(String courseId);
    }

    public interface View extends BaseView {
        void showCourseSubjedtCatalogList(List<CourseDetailChapterRusultBean> courseResultBeanList);

        void getMapResult(Map<String, List<CourseSubjectCatalogBean>> map);

        void showMessage(String msg);
    }
}
