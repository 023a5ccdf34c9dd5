// Stand-in for XPopup 2.x's BottomListPopupView (com.lxj.xpopup, JitPack only): a titled list across the
// bottom, each row from the app's item layout (bindItemLayoutId: tv_text, iv_image) or a plain text
// row when it is 0. Choosing a row reports it to the listener, then closes the popup. The panel itself
// is always built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private final int bindItemLayoutId;
    private CharSequence title;
    private String[] data = new String[0];
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    /**
     * The bindLayoutId argument is ignored in this stub; XPopup inflates that layout as the panel
     * when it is nonzero.
     */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        int pad = Math.round(14 * getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(pad, pad, pad, pad);
            panel.addView(tvTitle);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            View row;
            TextView text;
            if (bindItemLayoutId != 0) {
                row = LayoutInflater.from(context).inflate(bindItemLayoutId, panel, false);
                text = ViewIds.find(row, "tv_text");
                ImageView icon = ViewIds.find(row, "iv_image");
                if (icon != null) {
                    if (iconIds != null && i < iconIds.length) {
                        icon.setImageResource(iconIds[i]);
                    } else {
                        icon.setVisibility(GONE);
                    }
                }
            } else {
                text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setPadding(pad, pad, pad, pad);
                row = text;
            }
            if (text != null) {
                text.setText(data[i]);
                text.setSelected(i == checkedPosition);
            }
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            panel.addView(row);
        }
        bottomPopupContainer.addView(panel);
    }
}
