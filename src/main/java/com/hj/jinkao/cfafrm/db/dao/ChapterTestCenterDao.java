/*
 * Stores chapters and their videos for a subject in two SQLite tables, so they can be listed in
 * stored order and carry a download state per video. Each public method gets a handle from open(),
 * which creates both tables if they are absent, runs its statements, and closes the handle before
 * returning, so no connection is held between calls. The add methods store each item's list index
 * as sort and skip ids that are already present, so the first stored order and any saved state
 * survive later saves. upDownLoadState relies on this: it inserts the video first and then updates
 * state and path on that row.
 */
package com.hj.jinkao.cfafrm.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterVideosBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of a subject's chapters and their videos (test centers) in the database file
 * jinkaoDB, with each video's download state ("2" = downloaded) and local path.
 */
public class ChapterTestCenterDao {
    private static final String DB_NAME = "jinkaoDB";
    /**
     * Holds the application context rather than the caller's context, because it outlives every
     * call.
     */
    private Context mContext;

    public ChapterTestCenterDao(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The tables are made on every open, so the file may be shared with other DAOs.
     */
    private SQLiteDatabase open() {
        // MODE_PRIVATE limits the file to this app, and the null factory gives default cursors.
        SQLiteDatabase db = mContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS chapter (chapterId TEXT PRIMARY KEY, subjectId TEXT, chapterName TEXT, sort INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS testcenter (exampointId TEXT PRIMARY KEY, chapterId TEXT, exampointName TEXT,"
                + " alivid TEXT, ccvid TEXT, seetime TEXT, maxseetime TEXT, sort INTEGER, state TEXT, path TEXT)");
        return db;
    }

    public List<CourseSubjectChapterBean> findAllChapterBySubjectId(String subjectId) {
        List<CourseSubjectChapterBean> list = new ArrayList<>();
        SQLiteDatabase db = open();
        // String.valueOf turns a null subjectId into the text "null", which is then matched as a
        // real id.
        Cursor c = db.rawQuery("SELECT chapterId, chapterName, subjectId FROM chapter WHERE subjectId = ? ORDER BY sort",
                new String[]{String.valueOf(subjectId)});
        while (c.moveToNext()) {
            CourseSubjectChapterBean bean = new CourseSubjectChapterBean();
            bean.setChapterId(c.getString(0));
            bean.setChapterName(c.getString(1));
            bean.setSubjectId(c.getString(2));
            list.add(bean);
        }
        c.close();
        db.close();
        return list;
    }

    public int getChapterCountBySubjectId(String subjectId) {
        return count("SELECT COUNT(*) FROM chapter WHERE subjectId = ?", subjectId);
    }

    public int getTestCenterCountByChapterId(String chapterId) {
        return count("SELECT COUNT(*) FROM testcenter WHERE chapterId = ?", chapterId);
    }

    private int count(String sql, String arg) {
        SQLiteDatabase db = open();
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(arg)});
        // COUNT(*) returns one row even when nothing matches, so the result is then 0. The
        // fallback only covers an empty cursor.
        int n = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        db.close();
        return n;
    }

    /**
     * Chapters already stored keep their row; new ones are added in list order.
     */
    public void addChapterList(List<CourseSubjectChapterBean> list) {
        SQLiteDatabase db = open();
        for (int i = 0; i < list.size(); i++) {
            CourseSubjectChapterBean bean = list.get(i);
            ContentValues v = new ContentValues();
            v.put("chapterId", bean.getChapterId());
            v.put("subjectId", bean.getSubjectId());
            v.put("chapterName", bean.getChapterName());
            // sort is the index within this call's list, not across calls: saving [A, B] and then
            // [C] gives C sort 0, tying it with A, so their order in the ORDER BY listings is not
            // fixed.
            v.put("sort", i);
            // CONFLICT_IGNORE on the chapterId key leaves an existing row untouched, so a later
            // name or position for the same id is never written.
            db.insertWithOnConflict("chapter", null, v, SQLiteDatabase.CONFLICT_IGNORE);
        }
        db.close();
    }

    /**
     * Videos already stored keep their row, and so their download state and path.
     */
    public void addTestCenterList(List<CourseSubjectChapterVideosBean> list) {
        SQLiteDatabase db = open();
        for (int i = 0; i < list.size(); i++) {
            CourseSubjectChapterVideosBean bean = list.get(i);
            ContentValues v = new ContentValues();
            v.put("exampointId", bean.getExampointId());
            v.put("chapterId", bean.getChapterId());
            v.put("exampointName", bean.getExampointName());
            v.put("alivid", bean.getAlivid());
            v.put("ccvid", bean.getCcvid());
            v.put("seetime", bean.getSeetime());
            v.put("maxseetime", bean.getMaxseetime());
            // state and path are not put here, so newly inserted videos have both null until
            // upDownLoadState sets them.
            v.put("sort", i);
            db.insertWithOnConflict("testcenter", null, v, SQLiteDatabase.CONFLICT_IGNORE);
        }
        db.close();
    }

    public List<CourseSubjectChapterVideosBean> getTestCenterByChapterId(String chapterId) {
        return videos("SELECT exampointId, chapterId, exampointName, alivid, ccvid, seetime, maxseetime, state FROM testcenter"
                + " WHERE chapterId = ? ORDER BY sort", chapterId);
    }

    /**
     * The videos of a chapter that have a download state.
     */
    public List<CourseSubjectChapterVideosBean> getDownLoadStateByChapterID(String chapterId) {
        // state IS NOT NULL keeps only rows that upDownLoadState gave a non-null state, whatever
        // its value.
        return videos("SELECT exampointId, chapterId, exampointName, alivid, ccvid, seetime, maxseetime, state FROM testcenter"
                + " WHERE chapterId = ? AND state IS NOT NULL ORDER BY sort", chapterId);
    }

    private List<CourseSubjectChapterVideosBean> videos(String sql, String arg) {
        List<CourseSubjectChapterVideosBean> list = new ArrayList<>();
        SQLiteDatabase db = open();
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(arg)});
        while (c.moveToNext()) {
            CourseSubjectChapterVideosBean bean = new CourseSubjectChapterVideosBean();
            bean.setExampointId(c.getString(0));
            bean.setChapterId(c.getString(1));
            bean.setExampointName(c.getString(2));
            bean.setAlivid(c.getString(3));
            bean.setCcvid(c.getString(4));
            bean.setSeetime(c.getString(5));
            bean.setMaxseetime(c.getString(6));
            // Column 7 is state; it is null for videos never passed to upDownLoadState.
            bean.setDownLoadState(c.getString(7));
            list.add(bean);
        }
        c.close();
        db.close();
        return list;
    }

    public String getStateByTestId(String exampointId) {
        return column("state", exampointId);
    }

    public String getTestPathByTestId(String exampointId) {
        return column("path", exampointId);
    }

    private String column(String name, String exampointId) {
        SQLiteDatabase db = open();
        Cursor c = db.rawQuery("SELECT " + name + " FROM testcenter WHERE exampointId = ?", new String[]{String.valueOf(exampointId)});
        // Returns null both when no row has this exampointId and when the column itself is null.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        db.close();
        return value;
    }

    /**
     * Records a video's download state and local file; the row is made first if the video was
     * never listed on this device.
     */
    public void upDownLoadState(CourseSubjectChapterVideosBean bean, String state, String path) {
        List<CourseSubjectChapterVideosBean> one = new ArrayList<>();
        one.add(bean);
        // Inserting first ensures the update has a row to hit; a new row gets sort 0 because the
        // list has one item, while an existing row keeps its sort and fields.
        addTestCenterList(one);
        SQLiteDatabase db = open();
        ContentValues v = new ContentValues();
        v.put("state", state);
        v.put("path", path);
        // Only state and path change; passing null for either clears that column.
        db.update("testcenter", v, "exampointId = ?", new String[]{bean.getExampointId()});
        db.close();
    }
}
