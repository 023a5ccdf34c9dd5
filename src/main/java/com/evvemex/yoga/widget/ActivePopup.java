/*
 * Centered popup that shows an image through a SimpleDraweeView, with a close button. ButterKnife
 * binds the views in onCreate and unbinds them in onDestroy, and clicks on both views go to
 * onClick. Closing the popup saves showActive = 1 through SpUtils.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvemex.yoga.R;
import com.evvemex.yoga.util.SpUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ActivePopup extends CenterPopupView {
    private Unbinder unbinder;
    @BindView(R.id.active_img)
    SimpleDraweeView activeImg;
    private String imageUrl = "";
    public ActivePopup(Context context) {
        super(context);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_active;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this);
        // The image loads from imageUrl, which is an empty string unless something assigns it
        // before onCreate runs.
        activeImg.setImageURI(imageUrl);
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "SharePopup onDismiss");
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "SharePopup onShow");
    }

    @Override
    protected int getMaxHeight() {
        // Limits the popup height to 90% of the value returned by XPopupUtils.getAppHeight for this context.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .9f);
    }

    @OnClick({R.id.active_img, R.id.close_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                // The flag is written only on the close button, so dismissing the popup any other
                // way does not record it.
                SpUtils.create().put("showActive", 1);
                break;
            case R.id.active_img:
                // A tap on the image is bound but does nothing here.
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException on a second call, so the null check and the reset to
        // null keep a repeated onDestroy from crashing. Unbinder.EMPTY is skipped because it holds
        // no bindings.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
