/*
 * Fills a sectioned list of live rooms. Header entries show their group title. Item entries show
 * the room's image, name, price, live time and replay label, and then register child-click
 * listeners for the play and live buttons. Null entries are skipped and leave the row as it was.
 */
package com.hj.jinkao.cfafrm.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.study.bean.LiveStudySection;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>
 * 说明：直播 课程列表的 适配器
 * </p>
 */

public class LiveStudyAdapter extends BaseSectionQuickAdapter<LiveStudySection, BaseViewHolder> {
    /**
     * layoutResId inflates room rows and sectionHeadResId inflates group header rows.
     */
    public LiveStudyAdapter(int layoutResId, int sectionHeadResId, List<LiveStudySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LiveStudySection item) {

        if (item != null) {
            helper.setText(R.id.tv_course_class, item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveStudySection item) {
        if (item != null) {
            ImageView iv_Recommend = helper.getView(R.id.iv_recommend);
            ImageView iv_status_live = helper.getView(R.id.iv_status_my_live);
            TextView tv_state = helper.getView(R.id.tv_state_my_live);
            LinearLayout llLiveing = helper.getView(R.id.ll_liveing);
            LinearLayout llorder = helper.getView(R.id.ll_order);

            if (item != null) {

                //课程图片
                ImageLoader.loadNormalImg(mContext, item.t.getRoomImgUrl(), iv_Recommend);
                //课程名称
                helper.setText(R.id.tv_title_my_live, item.t.getRoomname());

                // A null, empty or "0" price shows as free in green. Any other price is parsed as
                // a BigDecimal and rounded half-up to two places: "99.5" becomes "99.50" and
                // "12.345" becomes "12.35". "0.00" is not equal to "0", so it prints as a price. A
                // non-numeric price makes the BigDecimal constructor throw NumberFormatException.
                if (item.t.getMoney() != null && !"".equals(item.t.getMoney()) && !"0".equals(item.t.getMoney())) {
                    helper.setText(R.id.tv_class_my_live, String.valueOf(new BigDecimal(item.t.getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                    helper.setTextColor(R.id.tv_class_my_live, mContext.getResources().getColor(R.color.tv_red));
                } else {
                    helper.setText(R.id.tv_class_my_live, "免费");
                    helper.setTextColor(R.id.tv_class_my_live, mContext.getResources().getColor(R.color.tv_green));
                }

                // Status "1" shows the live indicator. Any status other than "1" or "0" changes
                // neither the indicator nor the time text.
                if ("1".equals(item.t.getLiveStatus())) {

                    llLiveing.setVisibility(View.VISIBLE);

                    // For a 19-character "yyyy-MM-dd HH:mm:ss" value, characters 5 to 15 give
                    // "MM-dd HH:mm", which drops the year and the seconds. Values of 16 characters
                    // or fewer are shown whole.
                    if (item.t.getLiveTime().length() > 16) {
                        helper.setText(R.id.tv_time_my_live, item.t.getLiveTime().substring(5, 16));
                    } else {
                        helper.setText(R.id.tv_time_my_live, item.t.getLiveTime());
                    }
                } else if ("0".equals(item.t.getLiveStatus())) {
                    // INVISIBLE hides the indicator but keeps its space, so the row layout does
                    // not shift.
                    llLiveing.setVisibility(View.INVISIBLE);
                    if (item.t.getLiveTime().length() > 16) {
                        // Here the year is kept and only the seconds are dropped, giving
                        // "yyyy-MM-dd HH:mm".
                        helper.setText(R.id.tv_time_my_live, item.t.getLiveTime().substring(0, 16));
                    } else {
                        helper.setText(R.id.tv_time_my_live, item.t.getLiveTime());
                    }
                }
                // 学习回放 是否可以点击
                if (item.t.getSubjectId() != null && !item.t.getSubjectId().equals("")) {
                    helper.setTextColor(R.id.tv_play, mContext.getResources().getColor(R.color.font_normal));
                    helper.setText(R.id.tv_play, "学习回放");

                } else {
                    helper.setTextColor(R.id.tv_play, mContext.getResources().getColor(R.color.font_hint));
                    helper.setText(R.id.tv_play, "暂无回放");
                }

                // Taps on these two views go to the adapter's item-child click listener, which
                // receives the child view's id.
                helper.addOnClickListener(R.id.tv_play);
                helper.addOnClickListener(R.id.tv_live);
            }
        }
    }
}
