/*
 * Banner page holder. createView makes the ImageView once and UpdateUI loads each URL into that
 * same view, so createView must come first.
 */
package com.hj.jinkao.cfafrm.main.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hj.jinkao.cfafrm.R;
import com.jinkaoedu.commonlibrary.imageloader.ImageLoader;

/**
 * One banner page: the image at a URL, filling the page.
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to the page bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The banner bitmap from mipmap goes along as the error image.
        ImageLoader.loadNormalImgWithError(context, data, R.mipmap.ic_banner_cfa_bitmap, imageView);
    }
}
