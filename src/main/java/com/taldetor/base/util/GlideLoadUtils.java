/*
 * Wraps three Glide calls: a rounded-corner resource load into an ImageView, a blocking download
 * into Glide's cache file, and an asynchronous Bitmap load handed to a caller's target.
 */
package com.taldetor.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Glide加载帮助类
 */
public class GlideLoadUtils {

    private GlideLoadUtils() {
    }

    /**
     * 加载圆角图片
     *
     * @param radius 圆角，单位dp
     */
    public static void loadRound(ImageView imageView, int resId, int radius) {
        // Converts dp to pixels with the screen density and keeps at least 1 px, because
        // RoundedCorners rejects a radius of 0; for example, 8 dp at density 3.0 gives 24 px.
        int radiusPx = Math.max(1, Math.round(radius * imageView.getResources().getDisplayMetrics().density));
        Glide.with(imageView)
                .load(resId)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx)))
                .into(imageView);
    }

    /**
     * 同步下载图片到Glide缓存，不能在主线程调用
     *
     * @return 缓存文件，下载失败时为null
     */
    public static File downloadFile(Context context, String url) {
        try {
            // submit().get() blocks until the download ends, and any failure, including
            // interruption, becomes null.
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 以Bitmap加载图片，结果交给target
     */
    public static void downloadBitmap(Activity activity, String url, SimpleTarget<Bitmap> target) {
        Glide.with(activity).asBitmap().load(url).into(target);
    }
}
