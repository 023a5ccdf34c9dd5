/*
 * Passes each banner path, whether a URL or a resource, to Glide, which centre-crops it to fill
 * the ImageView.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载：用 Glide 显示图片地址（或本地资源）。
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
