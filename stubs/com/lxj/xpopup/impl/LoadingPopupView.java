// Stand-in for XPopup 2.x's LoadingPopupView (com.lxj.xpopup, JitPack only): a spinner with a title,
// from the app's layout (bindLayoutId, title in tv_title) or built in code when it is 0.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {

    public enum Style {
        Spinner,
        ProgressBar
    }

    private final int bindLayoutId;
    private CharSequence title;
    private TextView tvTitle;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /** Sets the text under the spinner, now or when the popup is built; empty hides it. */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId == 0) {
            Context context = getContext();
            int pad = Math.round(20 * getResources().getDisplayMetrics().density);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            panel.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(pad / 2f);
            panel.setBackground(bg);
            panel.addView(new ProgressBar(context));
            tvTitle = new TextView(context);
            tvTitle.setTextColor(Color.WHITE);
            panel.addView(tvTitle);
            centerPopupContainer.addView(panel);
        } else {
            tvTitle = ViewIds.find(this, "tv_title");
        }
        showTitle();
    }

    private void showTitle() {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }
}
