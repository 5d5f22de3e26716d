/*
 * Binds one row per subject of the order being confirmed, with its name and a yuan-prefixed price,
 * and reports taps on the agreement link to the screen's child-click listener.
 */
package com.hj.jinkao.cfafrm.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;

import java.util.List;

/**
 * The subjects of the order being confirmed, each with a link to its course agreement.
 */
public class OrderListAdapter extends BaseQuickAdapter<CourseDetailChapterRusultBean, BaseViewHolder> {
    public OrderListAdapter(int layoutResId, List<CourseDetailChapterRusultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailChapterRusultBean item) {
        helper.setText(R.id.tv_subject_name, item.getSubjectName());
        // The price string is shown as received, after ￥, with no number formatting; a null price
        // would read "￥null".
        helper.setText(R.id.tv_subject_price, "￥" + item.getSubjectPrice());
        // This only registers the view id; the tap reaches the listener set with
        // setOnItemChildClickListener, together with the row position.
        helper.addOnClickListener(R.id.tv_agreement);
    }
}
