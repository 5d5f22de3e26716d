package com.hj.jinkao.cfafrm.course.contract;

import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * A course's detail page: its subjects, and putting chosen subjects in the shopping cart.
 */
public class CourseInfoContract {
    public interface Presenter extends BasePresenter {
        void getCourseDetalChapter(String courseId);

        /**
         * Checked before acting for the user; a logged-out user is sent to log in.
         */
        boolean isLogin();

        /** The chosen subjects' ids, comma separated. */
        String getSubjectIds(List<CourseDetailChapterRusultBean> dataSource);

        /** The chosen subjects' codes, comma separated. */
        String getSubjectCodes(List<CourseDetailChapterRusultBean> dataSource);

        void addShoppingCar(String subjectIds, String subjectCodes);
    }

    public interface View extends BaseView {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        void showChapterList(List<CourseDetailChapterRusultBean> courseDetailChapterRusultBeanList);

        void addShopCarSuccess();

        void starQQ(String qq);
    }
}
