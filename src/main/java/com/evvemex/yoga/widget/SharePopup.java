/*
 * Builds a bottom sheet with WeChat friend, Moments and cancel rows. A share row starts an
 * asynchronous Glide load of imageUrl as a 120 × 120 bitmap and dismisses the sheet at once; the
 * actual share happens later, in the Glide callback, through WeChatShare. The text fields are set
 * once in the constructor and read only when a row is tapped.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvemex.yoga.util.WeChatShare;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 底部分享弹窗：把课程网页分享给微信好友或朋友圈，缩略图取 imageUrl，取不到时用白图。
 */
public class SharePopup extends BottomPopupView {

    /**
     * Thumbnail edge in pixels, used both as the Glide target size and as the size of the blank
     * fallback.
     */
    private static final int THUMB_SIZE = 120;

    private final String title;
    private final String description;
    private final String url;
    private final String imageUrl;

    public SharePopup(Context context, String title, String description, String url, String imageUrl) {
        super(context);
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.addView(option("分享给微信好友", 0));
        panel.addView(option("分享到朋友圈", 1));
        panel.addView(option("取消", -1));
        bottomPopupContainer.addView(panel);
    }

    /**
     * scene 0 为聊天，1 为朋友圈，-1 只关闭弹窗。
     */
    private TextView option(String text, final int scene) {
        TextView view = new TextView(getContext());
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        view.setOnClickListener(v -> {
            if (scene >= 0) {
                // Uses the application context because the sheet is dismissed straight after,
                // while the image load finishes later.
                share(getContext().getApplicationContext(), scene);
            }
            dismiss();
        });
        return view;
    }

    private void share(final Context context, final int scene) {
        // Giving the CustomTarget a size makes Glide downsample the image to fit 120 × 120 instead
        // of decoding it at full size.
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WeChatShare.shareWebpage(context, "YOUR_WECHAT_APP_ID", url, title, description, resource, scene);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The fallback is a 120 × 120 ARGB_8888 bitmap filled white, so a failed image
                // load still ends in a share.
                Bitmap blank = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
                blank.eraseColor(Color.WHITE);
                WeChatShare.shareWebpage(context, "YOUR_WECHAT_APP_ID", url, title, description, blank, scene);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
