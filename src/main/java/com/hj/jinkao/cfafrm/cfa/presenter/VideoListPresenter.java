/*
 * Fetches a CFA stage's video tree one level at a time: modules, then a module's readings, then a
 * reading's points. Each level is parsed with its own list type. The plain, WithPre and WithNext
 * methods call the same endpoints and differ only in which view callback receives the list. Every
 * fetch shows the loading dialog. The watch-record save is quiet and ignores its reply.
 */
package com.hj.jinkao.cfafrm.cfa.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListModleBean;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.cfafrm.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.cfafrm.cfa.contract.VideoListContract;
import com.hj.jinkao.cfafrm.network.NetworkRequestAPI;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A CFA stage's videos: its modules, a module's readings, a reading's points. The WithPre and
 * WithNext forms fetch the same lists for the neighbour the player moves to and answer through
 * their own view callbacks. The watch record is saved quietly.
 */
public class VideoListPresenter extends CfaPresenter implements VideoListContract.Presenter {
    /**
     * One Gson list type per level, each built once, because a generic type cannot be taken as a
     * class literal.
     */
    private static final Type MODLES = new TypeToken<List<VideoListModleBean>>() {
    }.getType();
    private static final Type READS = new TypeToken<List<VideoListReadsBean>>() {
    }.getType();
    private static final Type POINTS = new TypeToken<List<VideoListVideosBean>>() {
    }.getType();
    private final VideoListContract.View mView;

    public VideoListPresenter(Context context, VideoListContract.View view) {
        super(context, view::showLoadingDialog, view::closeLoadingDialog, view::showMessage);
        mView = view;
    }

    @Override
    public void getAllModleWithOneModleVideos(String stageId, final String modleType) {
        // modleType is sent with the request and also passed back to showAllModles along with the
        // parsed modules.
        NetworkRequestAPI.getAllModleWithOneModleVideos(mContext, stageId, modleType,
                call(false, (r, m) -> mView.showAllModles(json(r, MODLES), modleType)));
    }

    @Override
    public void getAllPointsByReadingId(String readingId) {
        NetworkRequestAPI.getAllPointsByReadingId(mContext, readingId, call(false, (r, m) -> mView.showPoints(json(r, POINTS))));
    }

    @Override
    public void getAllReadingsByModleId(String modleId) {
        NetworkRequestAPI.getAllReadingsByModleId(mContext, modleId, call(false, (r, m) -> mView.showReadings(json(r, READS))));
    }

    @Override
    public void getAllPointsByReadingIdWithPre(String readingId) {
        // Same request as getAllPointsByReadingId; only the view callback differs.
        NetworkRequestAPI.getAllPointsByReadingId(mContext, readingId, call(false, (r, m) -> mView.showPointsWithPre(json(r, POINTS))));
    }

    @Override
    public void getAllReadingsByModleIdWithPre(String modleId) {
        NetworkRequestAPI.getAllReadingsByModleId(mContext, modleId, call(false, (r, m) -> mView.showReadingsWithPre(json(r, READS))));
    }

    @Override
    public void getAllPointsByReadingIdWithNext(String readingId) {
        // The counterpart for the following reading's points, answered through showPointsWithNext.
        NetworkRequestAPI.getAllPointsByReadingId(mContext, readingId, call(false, (r, m) -> mView.showPointsWithNext(json(r, POINTS))));
    }

    @Override
    public void getAllReadingsByModleIdWithNext(String modleId) {
        NetworkRequestAPI.getAllReadingsByModleId(mContext, modleId, call(false, (r, m) -> mView.showReadingsWithNext(json(r, READS))));
    }

    @Override
    public void saveUserSeeCfaCourseRecord(String classHour, String playPass, String dura, String isFull) {
        // Quiet: no loading dialog and no toast on a network failure, and the empty lambda drops
        // the result. A backend failure state still shows its message, because call shows it
        // whether or not the call is quiet.
        NetworkRequestAPI.saveUserSeeCfaCourseRecord(mContext, classHour, playPass, dura, isFull, call(true, (r, m) -> {
        }));
    }
}
