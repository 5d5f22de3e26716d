/*
 * Declares only a View for the download screen, with no Presenter. It shows loading state,
 * messages and a course's stage list.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.cfa.bean.StageListResultBean;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

public class CfaDownLoadContract {
    public interface View extends BaseView{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String str);

        void showCfaInfo(String courseId, List<StageListResultBean.StagesBean> stages);
    }
}
