// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading through Glide 3. Every load shows a placeholder while it runs and an error
 * image when the address is empty or fails; the plain loads use a grey box for both.
 */
public class ImageLoader {
    private static final int GREY = Color.rgb(0xE0, 0xE0, 0xE0);

    public static void loadNormalImg(Context context, String url, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).placeholder(new ColorDrawable(GREY)).error(new ColorDrawable(GREY)).into(imageView);
        }
    }

    public static void loadNormalImgWithError(Context context, String url, int errorRes, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).placeholder(errorRes).error(errorRes).into(imageView);
        }
    }

    public static void loadNormalImgWithPlaceholderOrError(Context context, String url, int placeholderRes, int errorRes,
                                                           ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
        }
    }

    /**
     * Center-cropped image with rounded corners; radius in px.
     */
    public static void loadRoundeCornersImgWithPlaceholderOrError(Context context, String url, int placeholderRes, int errorRes,
                                                                  ImageView imageView, int radius) {
        if (usable(context)) {
            Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes)
                    .transform(new CenterCrop(context), new RoundTransform(context, radius, false)).into(imageView);
        }
    }

    /**
     * Image cropped to a circle (avatars).
     */
    public static void loadCircleTransImg(Context context, String url, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).placeholder(new ColorDrawable(GREY)).error(new ColorDrawable(GREY))
                    .transform(new CenterCrop(context), new RoundTransform(context, 0, true)).into(imageView);
        }
    }

    /**
     * Glide refuses loads for a destroyed activity.
     */
    private static boolean usable(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isDestroyed());
    }

    /**
     * Clips the bitmap to a rounded rectangle, or to a circle.
     */
    private static class RoundTransform extends BitmapTransformation {
        private final int radius;
        private final boolean circle;

        RoundTransform(Context context, int radius, boolean circle) {
            super(context);
            this.radius = radius;
            this.circle = circle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int w = source.getWidth();
            int h = source.getHeight();
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = circle ? Math.min(w, h) / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            return "RoundTransform" + radius + circle;
        }
    }
}
