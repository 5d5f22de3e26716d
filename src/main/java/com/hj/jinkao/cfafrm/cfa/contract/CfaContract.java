/*
 * Declares the contract for the main course screen. Its Presenter loads course info by title, the
 * switchable course list and exam calc data. Its View shows these results or an empty view with
 * two text lines.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.cfa.bean.ChangeCourseBean;
import com.hj.jinkao.cfafrm.cfa.bean.StageListResultBean;
import com.hj.jinkao.cfafrm.main.bean.GetMyExamCalcRequestBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

public class CfaContract {
    public interface Presenter extends BasePresenter{
        void getCfaCourseInfo(String title);
        void getSwitchCfaCourse();
        void getMyExamCalc();
    }
    public interface View extends BaseView{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String str);
        /**
         * Gets the course id, title, stage list and two URLs in one call, so one callback fills
         * the whole header.
         */
        void showCfaInfo(String courseId,String title, List<StageListResultBean.StagesBean> stages, String imgUrl, String videoUrl);
        /**
         * Receives the full ChangeCourseBean list, which also comes from getSwitchCfaCourse in
         * ChangeCourseContract.
         */
        void findSelectedCourseId(List<ChangeCourseBean> courseBeans);
        void showEmpView(String text1, String text2);
        void showMyExamCalc(GetMyExamCalcRequestBean bean);
    }
}
