package com.hj.jinkao.cfafrm.my.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A chapter row (item type 1) of the chapter list; its videos are its expandable sub items.
 */
public class ChapterItem extends AbstractExpandableItem<CourseSubjectChapterVideosBean> implements MultiItemEntity {
    private String mChapterName;
    private String mChapterId;

    public ChapterItem(String chapterName, String chapterId) {
        mChapterName = chapterName;
        mChapterId = chapterId;
    }

    public String getmChapterName() {
        return mChapterName;
    }

    public String getmChapterId() {
        return mChapterId;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
