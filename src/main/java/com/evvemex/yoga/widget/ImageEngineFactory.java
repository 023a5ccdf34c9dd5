/*
 * Supplies one shared ImageEngine that sends every picture the PictureSelector library asks for
 * through Glide. create always returns the same GlideEngine, built when the class loads. Grid and
 * folder thumbnails are center-cropped. A preview image goes either to a normal ImageView or, when
 * the long-image view is visible, to that view as a bitmap. On both paths the loading indicator is
 * shown before the load and hidden once it succeeds or fails.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎：相册列表、文件夹封面和预览图都交给 Glide。
 */
public class ImageEngineFactory {

    /**
     * Holds no per-call state, so one instance serves every caller.
     */
    private static final ImageEngine ENGINE = new GlideEngine();

    public static ImageEngine create() {
        return ENGINE;
    }

    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The indicator is shown before either branch runs. For that reason, every success and
            // failure path below must call onHideLoading, or the indicator stays up.
            if (callback != null) {
                callback.onShowLoading();
            }
            // A visible SubsamplingScaleImageView takes a Bitmap through ImageSource rather than a
            // Drawable. That is why this branch uses asBitmap and its own target instead of
            // into(imageView).
            if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        longImageView.setImage(ImageSource.cachedBitmap(resource));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }
                });
                // Without this return, the same URL would also be loaded into imageView.
                return;
            }
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // Returning false lets Glide carry on as usual and set the error or loaded
                    // drawable on imageView. Returning true would leave the view unchanged.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    return false;
                }
            }).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
