/*
 * Binds each past-year exam entry into a list row with its name, a progress count and a dot, using
 * the same view ids as the module exam rows.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.OldExamResultBean;

import java.util.List;

/**
 * 往年考试
 */
public class OldExamAdapter extends BaseQuickAdapter<OldExamResultBean, BaseViewHolder> {
    public OldExamAdapter(int layoutResId, List<OldExamResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldExamResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_moudle_name, item.getName());
            if (item.getWhichOne() != null) {
                // whichOne 7 and totalcount 50 yield "7/50道"; when whichOne is null the else
                // branch prints a zero in its place, giving "0/50道".
                String number = item.getWhichOne() + "/" + item.getTotalcount() + "道";
                helper.setText(R.id.tv_exam_num, number);
            } else {
                String number = "0" + "/" + item.getTotalcount() + "道";
                helper.setText(R.id.tv_exam_num, number);
            }
            // The focused dot is set on every row regardless of its count.
            helper.getView(R.id.v_dot_exam).setBackgroundResource(R.drawable.dot_exam_focused);
        }
    }

}
