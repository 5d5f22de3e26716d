/*
 * Binds each module exam entry into a list row showing its chapter name, an answered-over-total
 * count and a dot.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.ModuleExamResultBean;

import java.util.List;

public class ModuleExamAdapter extends BaseQuickAdapter<ModuleExamResultBean, BaseViewHolder> {
    public ModuleExamAdapter(int layoutResId, List<ModuleExamResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_moudle_name, item.getChapterName());
            if (item.getWhichOne() != null) {
                // With whichOne 3 and totalcount 20 this gives "3/20道"; a null whichOne takes the
                // else branch, which shows "0/20道".
                String number = item.getWhichOne() + "/" + item.getTotalcount() + "道";
                helper.setText(R.id.tv_exam_num, number);
            } else {
                String number = "0" + "/" + item.getTotalcount() + "道";
                helper.setText(R.id.tv_exam_num, number);
            }
            // Every bound row gets the focused dot drawable, whatever its progress.
            helper.getView(R.id.v_dot_exam).setBackgroundResource(R.drawable.dot_exam_focused);
        }
    }

}
