/*
 * Declares the contract for the video list. Its Presenter requests modles, readings and points and
 * saves a viewing record. Each request has WithPre and WithNext variants, and each variant has a
 * View callback of the same suffix, so preloaded data reaches its own method.
 */
package com.hj.jinkao.cfafrm.cfa.contract;

import com.hj.jinkao.cfafrm.cfa.bean.VideoListModleBean;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListVideosBean;
import com.jinkaoedu.commonlibrary.base.BasePresenter;
import com.jinkaoedu.commonlibrary.base.BaseView;

import java.util.List;

public class VideoListContract {
    public interface Presenter extends BasePresenter{
        public void getAllModleWithOneModleVideos(String stageId,String modleType);
        public void getAllPointsByReadingId(String readingId);
        public void getAllReadingsByModleId(String modleId);
        //预加载
        public void getAllPointsByReadingIdWithPre(String readingId);
        public void getAllReadingsByModleIdWithPre(String modleId);
        //预加载
        public void getAllPointsByReadingIdWithNext(String readingId);
        public void getAllReadingsByModleIdWithNext(String modleId);
        /**
         * Takes every value as a String, including dura and isFull.
         */
        public void saveUserSeeCfaCourseRecord(String classHour,String playPass,String dura,String isFull);

    }

    public interface View extends BaseView {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String str);

        /**
         * Gets the modle list with its modleType string.
         */
        void showAllModles(List<VideoListModleBean> data, String modleType);

        void showPoints(List<VideoListVideosBean> data);
        void showReadings(List<VideoListReadsBean> data);
        //预加载
        void showPointsWithPre(List<VideoListVideosBean> data);
        void showReadingsWithPre(List<VideoListReadsBean> data);
        //预加载
        void showPointsWithNext(List<VideoListVideosBean> data);
        void showReadingsWithNext(List<VideoListReadsBean> data);
    }
}
