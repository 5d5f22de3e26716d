package com.hj.jinkao.cfafrm.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.DataReportResultBean;

import java.util.List;

/**
 * Practice records of the data report: the chapter or paper, when, right count and rate.
 */
public class DataReportAdapter extends BaseQuickAdapter<DataReportResultBean, BaseViewHolder> {
    public DataReportAdapter(int layoutResId, List<DataReportResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataReportResultBean item) {
        // A record names either a chapter or a paper; the other name is empty.
        String name = (item.getChapterName() == null ? "" : item.getChapterName()) + (item.getExampaperName() == null ? "" : item.getExampaperName());
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_time, item.getCreatetime());
        helper.setText(R.id.tv_right_num, item.getRightcount() + "/" + item.getTotalcount() + "道");
        helper.setText(R.id.tv_rate, item.getRightpersent());
    }
}
