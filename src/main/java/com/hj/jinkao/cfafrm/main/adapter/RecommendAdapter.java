/*
 * Binds a recommended-article row: an image loaded with ic_recommend_cfa_bitmap as both
 * placeholder and error image, plus the title and the channel name.
 */
package com.hj.jinkao.cfafrm.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.main.bean.RecommendResultBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendResultBean.RecommendBean, BaseViewHolder> {


    public RecommendAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendResultBean.RecommendBean item) {

        // The view is fetched before the null check, but a null item leaves its image and both
        // texts unchanged from the recycled row.
        ImageView imageView = helper.getView(R.id.iv_recommend);

        if (item != null) {
            ImageLoader.loadNormalImgWithPlaceholderOrError(mContext, item.getImgurl(), R.mipmap.ic_recommend_cfa_bitmap, R.mipmap.ic_recommend_cfa_bitmap, imageView);
            helper.setText(R.id.tv_title_recommend, item.getTitle());
            helper.setText(R.id.tv_class_recommend, item.getChannelName());
        }
    }
}
