/*
 * Binds each special-training entry into a row with its name and an image loaded by URL, shows or
 * removes that image per item, and registers the row and the image for child clicks.
 */
package com.hj.jinkao.cfafrm.questions.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.bean.TrariffResultBean;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * @desc 特训的adapter
 */
public class TrariffAdapter extends BaseQuickAdapter<TrariffResultBean, BaseViewHolder> {
    public TrariffAdapter(int layoutResId, List<TrariffResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrariffResultBean item) {
        if(item != null){
            helper.setText(R.id.tv_trariff_name,item.getName());
            ImageView ivTrariff = helper.getView(R.id.iv_trariff_img);
            // The load is issued before visibility is decided, so rows whose image is removed
            // still request their URL.
            ImageLoader.loadNormalImg(mContext,item.getUrl(),ivTrariff);
            // setGone with true makes the image visible and with false removes it from the layout,
            // so isShow decides whether the image takes space.
            if(item.isShow()){
                helper.setGone(R.id.iv_trariff_img,true);
            }else {
                helper.setGone(R.id.iv_trariff_img,false);
            }
            helper.addOnClickListener(R.id.rl_trariff_show);
            helper.addOnClickListener(R.id.iv_trariff_img);
        }
    }
}
