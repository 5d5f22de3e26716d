/*
 * Binds each course subject to one list row, filling the subject name, English name and proportion
 * text, and hides the gray divider on the final row only.
 */
package com.hj.jinkao.cfafrm.study.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.main.bean.CourseAndSubjectBean;

import java.util.List;

public class CfaStudyExamParsingAdapter extends BaseQuickAdapter<CourseAndSubjectBean.ResultBean,BaseViewHolder>{
    public CfaStudyExamParsingAdapter(int layoutResId, List<CourseAndSubjectBean.ResultBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseAndSubjectBean.ResultBean item) {
        TextView tv_title =  helper.getView(R.id.tv_title);
        TextView tv_title2 =  helper.getView(R.id.tv_title2);
        TextView tv_proportion = helper.getView(R.id.tv_proportion);
        // The row's layout position is compared with the data size, so with 5 items only position
        // 4 hides its divider.
        int layoutPosition = helper.getLayoutPosition();
        int size = getData().size();
        // the last item has no divider line
        if(layoutPosition == size-1){
            helper.getView(R.id.view_gray_line).setVisibility(View.GONE);
        }else{
            // Rows are recycled, so a row that once hid its divider must show it again here.
            helper.getView(R.id.view_gray_line).setVisibility(View.VISIBLE);
        }
        tv_title.setText(item.getSubjectName());
        tv_title2.setText(item.getEngName());
        tv_proportion.setText(item.getPerdesp());
    }
}
