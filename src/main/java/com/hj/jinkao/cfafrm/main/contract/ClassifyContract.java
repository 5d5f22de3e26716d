package com.hj.jinkao.cfafrm.main.contract;

import com.hj.jinkao.cfafrm.main.bean.ClassifyResultBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

/**
 * Course categories: the home strip and the all-categories grid. The views have no loading
 * dialog, so the presenter shows none.
 */
public interface ClassifyContract {

    interface View extends BaseView {
        void showMessage(String message);
        void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList);
    }

    interface Presenter extends BasePresenter {
        void getMainClassifyList();
    }
}
