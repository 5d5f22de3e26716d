/*
 * Pairs a view and presenter for the list of practice-test chapters. One request by type, subject
 * id and lastModifyTime returns the list with a record count, and the view may also be given the
 * most recent test along with its type.
 */
package com.hj.jinkao.cfafrm.questions.contract;

import com.hj.jinkao.cfafrm.questions.bean.ModuleExamResultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @类描述：模拟测验章节列表
 */
public interface ModuleExamListContract {

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String msg);
        void showModuleExamListData(List<ModuleExamResultBean> result,int recordCount);//显示列表
        void showLastChapter(ModuleExamResultBean lastExam,String type);//显示最近做的习题数据
    }
    interface Presenter extends BasePresenter {
        void getModuleExamList(String type,String subjectId,String lastModifyTime);
    }
}
