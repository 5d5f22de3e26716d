package com.hj.jinkao.cfafrm.course.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.course.bean.CourseDetailChapterRusultBean;

import java.util.List;

/**
 * A course's subjects with their price; the choose button marks a subject for the cart, a tap on
 * the rest of the row is left to the screen.
 */
public class SubjectAdapter extends BaseQuickAdapter<CourseDetailChapterRusultBean, BaseViewHolder> {
    public SubjectAdapter(int layoutResId, List<CourseDetailChapterRusultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetailChapterRusultBean item) {
        helper.setText(R.id.tv_subject_name, item.getSubjectName());
        String price = item.getSubjectPrice();
        helper.setText(R.id.tv_subject_price, price == null || price.isEmpty() || Double.parseDouble(price) == 0 ? "免费" : "￥" + price);
        helper.setText(R.id.tv_subject_select, item.isSelected() ? "已选" : "选择");
        helper.getView(R.id.tv_subject_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
            }
        });
    }
}
