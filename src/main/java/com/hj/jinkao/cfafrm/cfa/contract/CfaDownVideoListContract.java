/*
 * Declares only a View for the download video list. It has the display methods of
 * VideoListContract.View but none of the WithPre and WithNext variants.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.cfa.bean.VideoListModleBean;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListVideosBean;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

public class CfaDownVideoListContract {
    public interface View extends BaseView {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String str);

        /**
         * Gets the modle list with the modleType string, matching the type passed to
         * VideoListContract's request.
         */
        void showAllModles(List<VideoListModleBean> data, String modleType);

        void showPoints(List<VideoListVideosBean> data);
        void showReadings(List<VideoListReadsBean> data);
    }
}
