/*
 * Declares the contract for switching courses: a Presenter that loads the switchable course list
 * and saves the last chosen course, and a View that shows the list and confirms the save.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.cfa.bean.ChangeCourseBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

public class ChangeCourseContract {
    public interface Presenter extends BasePresenter{
        void getSwitchCfaCourse();
        /**
         * Takes the chosen id as mId; saveLastcfaCourseSuccess reports completion without any
         * data.
         */
        void saveLastcfaCourse(String mId);
    }
    public interface View extends BaseView{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String str);
        void showCourseClass(List<ChangeCourseBean> data);
        void saveLastcfaCourseSuccess();
    }
}
