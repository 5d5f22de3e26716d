/*
 * Declares the contract for the course detail page. Its Presenter has void request methods for
 * subject catalog, course info, shopping car list and adding to the car. It also has methods that
 * return values directly, which the View can use without a callback.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.course.bean.CourseClassChildren;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

public class CfaCourseInfoContract {
    public interface Presenter extends BasePresenter{
        void getCourseSubjedtCatalogList(String courseId);
        void addShoppingCar(String courseId,String classId);
        void getCourseInfoByCourseId(String courseId);
        void getShoppingCarList();
        /**
         * The four String methods below take a list of CourseDetailChapterRusultBean and return
         * their result at once, with no View callback.
         */
        String getTotalPrice(List<CourseDetailChapterRusultBean> courseDetailChapterRusultBeans);
        String getSubjectIds(List<CourseDetailChapterRusultBean> dataSource);
        String getSubjectCodes(List<CourseDetailChapterRusultBean> dataSource);
        String getMinPrice(List<CourseDetailChapterRusultBean> dataSource);
        /**
         * Returns the login state directly to the caller.
         */
        boolean isLogin();
    }
    public interface View extends BaseView{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String str);
        void showCourseSubject(List<CourseDetailChapterRusultBean> data);
        void addShopCarSuccess();
        void showCourseInfo(CourseClassChildren courseClassBean);
        /**
         * Gets the same bean list type as showCourseSubject, here for the shopping car contents.
         */
        void showShoppingCarList(List<CourseDetailChapterRusultBean> data);

    }
}
