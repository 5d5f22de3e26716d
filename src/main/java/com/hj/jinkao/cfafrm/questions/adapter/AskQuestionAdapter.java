/*
 * Turns a flat list of rows for a question's asks into views, where each row belongs to one of the
 * user's own asks or is a message of another user's liked thread. convert first takes the ask,
 * image url and time from whichever row class it got, then switches on the item type to fill
 * either the ask-and-reply card or a picture row.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.AskGreatQuestionMultipleItem;
import com.hj.jinkao.cfafrm.questions.bean.AskQuestionMultipleItem;
import com.hj.jinkao.cfafrm.questions.bean.AskQuestionRequestBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * 提问列表: rows of my asks ({@link AskQuestionMultipleItem}) or of others' asks
 * ({@link AskGreatQuestionMultipleItem}). START is the ask with the reply (others' asks add the
 * asker and the likes; the like icon reaches the child-click listener), IMG a picture, END the
 * reply's picture and time.
 */
public class AskQuestionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * IMG and END share one layout and differ only in the reply time. The switch uses
     * AskQuestionMultipleItem's constants for both row classes, so the two classes' type values
     * must match.
     */
    public AskQuestionAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(AskQuestionMultipleItem.START, R.layout.item_ask_question_start);
        addItemType(AskQuestionMultipleItem.IMG, R.layout.item_ask_question_img);
        addItemType(AskQuestionMultipleItem.END, R.layout.item_ask_question_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        AskQuestionRequestBean.ResultBean ask;
        // Only own asks set a time, so others' START rows show an empty ask time.
        String time = "";
        String imgUrl;
        // Every other row is cast to AskGreatQuestionMultipleItem, so a third row class would
        // throw ClassCastException.
        if (item instanceof AskQuestionMultipleItem) {
            AskQuestionMultipleItem mine = (AskQuestionMultipleItem) item;
            ask = mine.getAskQuestionDetailResultBean();
            time = ask.getCreatetime();
            imgUrl = mine.getImgsBean() == null ? null : mine.getImgsBean().getUrl();
            // Own asks hide the asker header.
            helper.setGone(R.id.ll_asker, false);
        } else {
            AskGreatQuestionMultipleItem other = (AskGreatQuestionMultipleItem) item;
            AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean d = other.getAskQuestionDetailResultBean();
            ask = d;
            imgUrl = other.getImgsBean() == null ? null : other.getImgsBean().getUrl();
            if (item.getItemType() == AskGreatQuestionMultipleItem.START) {
                // isMain "1" shows the header; other messages hide it, though their name and likes
                // are still bound.
                boolean main = "1".equals(d.getIsMain());
                helper.setGone(R.id.ll_asker, main);
                helper.setText(R.id.tv_user_name, d.getUserName());
                helper.setText(R.id.tv_great_num, d.getDogreatNum());
                helper.setImageResource(R.id.iv_is_great, "1".equals(d.getIsDoGreat()) ? R.mipmap.ic_great_selected_cfa : R.mipmap.ic_great_cfa);
                if (main && d.getHeadImgUrl() != null && !"".equals(d.getHeadImgUrl())) {
                    ImageLoader.loadCircleTransImg(mContext, d.getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_head));
                }
                helper.addOnClickListener(R.id.iv_is_great);
            }
        }
        switch (item.getItemType()) {
            case AskQuestionMultipleItem.START:
                helper.setText(R.id.tv_ask_content, ask.getContent());
                helper.setText(R.id.tv_ask_time, time);
                String reply = ask.getReply();
                // A null or empty reply shows tv_no_anwer and hides the reply block; for example,
                // reply "" gives replied false.
                boolean replied = reply != null && !"".equals(reply);
                helper.setGone(R.id.ll_ask_anser, replied);
                helper.setGone(R.id.tv_no_anwer, !replied);
                helper.setText(R.id.tv_answer_content, reply);
                // A null teacher leaves just the suffix rather than the text null.
                helper.setText(R.id.tv_teacher, (ask.getTeacher() == null ? "" : ask.getTeacher()) + "老师的回复");
                break;
            default:
                ImageLoader.loadNormalImg(mContext, imgUrl, (ImageView) helper.getView(R.id.iv_ask_img));
                boolean end = item.getItemType() == AskQuestionMultipleItem.END;
                // Only END rows show the reply time; IMG rows hide it and clear its text so a
                // reused view shows none.
                helper.setGone(R.id.tv_answer_time, end);
                helper.setText(R.id.tv_answer_time, end ? ask.getReplytime() : "");
                break;
        }
    }
}
