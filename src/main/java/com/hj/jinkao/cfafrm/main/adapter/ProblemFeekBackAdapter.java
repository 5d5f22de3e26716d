/*
 * Binds one square thumbnail in a feedback image grid. The entry flagged isEnd shows the add-image
 * icon instead of loading a URL, and a delete icon appears when isShowClose is set.
 */
package com.hj.jinkao.cfafrm.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.my.bean.FeedBackImgBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;
import com.jinkaoedu.commonlibrary.utils.DisplayUtil;

import java.util.List;

public class ProblemFeekBackAdapter extends BaseQuickAdapter<FeedBackImgBean, BaseViewHolder> {
    public ProblemFeekBackAdapter(int layoutResId, @Nullable List<FeedBackImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImgBean item) {
        if (item != null) {
            int width = DisplayUtil.dip2px(mContext, 300);
            // Three cells share a 300dp row, each 25dp narrower than a third: at density 2 that is
            // 600 / 3 - 50 = 150 px square, with a 20 px right margin.
            int imgWidth = width / 3 - DisplayUtil.dip2px(mContext, 25);

            ImageView feedImg = helper.getView(R.id.iv_feed_img);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
            layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 10);
            feedImg.setLayoutParams(layoutParams);

            if (item.isEnd()) {
                helper.setImageResource(R.id.iv_feed_img, R.mipmap.ic_add_cfa_img);
            }else {
                ImageLoader.loadNormalImg(mContext, item.getImgUrl(), feedImg);
            }
            if (item.isShowClose()) {
                helper.setVisible(R.id.iv_delete, true);
            } else {
                helper.setVisible(R.id.iv_delete, false);
            }
            // Registers the delete icon as a child click, so the host's item-child click listener
            // receives taps on it.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }


}
