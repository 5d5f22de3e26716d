/*
 * Flattens chapters and their videos into one list that the adapter expands and collapses. A
 * chapter row decides at tap time whether to collapse, expand or ask for videos. Video rows show
 * the lock, download and playing state.
 */
package com.hj.jinkao.cfafrm.my.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.my.bean.ChapterItem;
import com.hj.jinkao.cfafrm.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.cfafrm.my.bean.RequestChapterVideoEvent;
import com.hj.jinkao.cfafrm.my.bean.VideoItemChoOnClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Chapters (type 1) and, below an opened chapter, its videos (type 2). A chapter whose videos
 * are loaded opens and closes in place; one without asks for them with RequestChapterVideoEvent.
 * A video tap posts VideoItemChoOnClickEvent. Positions sent are indexes into the data list.
 */
public class CourseSubjectChapterChoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CourseSubjectChapterChoAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type numbers map to layouts here. ChapterItem reports type 1, and convert binds any
        // other type as a video.
        addItemType(1, R.layout.item_course_chapter_cho);
        addItemType(2, R.layout.item_course_chapter_video_cho);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        if (item.getItemType() == 1) {
            final ChapterItem chapter = (ChapterItem) item;
            helper.setText(R.id.tv_chapter_name, chapter.getmChapterName());
            helper.setText(R.id.tv_chapter_open, chapter.isExpanded() ? "收起" : "展开");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at tap time, not at bind time, because expanding or
                    // collapsing another chapter shifts every row below it.
                    int position = getData().indexOf(chapter);
                    if (chapter.isExpanded()) {
                        collapse(position);
                    } else if (chapter.hasSubItem()) {
                        expand(position);
                    } else {
                        // The list is left unchanged here, and the chapter stays closed.
                        EventBus.getDefault().post(new RequestChapterVideoEvent(position, chapter.getmChapterId()));
                    }
                }
            });
        } else {
            final CourseSubjectChapterVideosBean video = (CourseSubjectChapterVideosBean) item;
            helper.setText(R.id.tv_video_name, video.getExampointName());
            // The playing video is drawn in the button colour, and every other video in the normal
            // font colour.
            helper.setTextColor(R.id.tv_video_name, ContextCompat.getColor(mContext,
                    video.isPalying() ? R.color.btn_normal : R.color.font_normal));
            // The label starts empty and is always set, so a recycled row never keeps an old
            // label. A missing or empty ccvid takes precedence over the download state.
            String state = "";
            if (video.getCcvid() == null || "".equals(video.getCcvid())) {
                state = "未解锁";
            } else if ("2".equals(video.getDownLoadState())) {
                state = "已下载";
            }
            helper.setText(R.id.tv_video_state, state);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with chapter A open over two videos and chapter B after it, the
                    // data is [A, v1, v2, B], and tapping v2 posts 2.
                    EventBus.getDefault().post(new VideoItemChoOnClickEvent(video.getCcvid(), video.getAlivid(),
                            video.getExampointName(), getData().indexOf(video)));
                }
            });
        }
    }
}
