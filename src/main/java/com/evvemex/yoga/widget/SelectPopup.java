/*
 * Builds a bottom sheet in code with camera, album and cancel rows. Each row dismisses the sheet
 * and, except cancel, posts a bare MessageEvent code through EventBusUtils. The type only picks
 * which pair of codes is sent, so two pages can tell their own results apart.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.yoga.util.EventBusUtils;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 底部选择弹窗：拍照或从相册选择，选择通过 EventBus 发给打开它的页面，然后关闭。
 * type 为 1 时（人脸分析页）相册发 555、拍照发 666；其他 type（人脸测试页）相册发 777、拍照发 888。
 */
public class SelectPopup extends BottomPopupView {

    private final int type;

    public SelectPopup(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // For example, type 1 sends 666 for the camera, while type 2 or any other value sends 888.
        panel.addView(option("拍照", type == 1 ? 666 : 888));
        panel.addView(option("从相册选择", type == 1 ? 555 : 777));
        panel.addView(option("取消", 0));
        bottomPopupContainer.addView(panel);
    }

    /**
     * code 为 0 时只关闭弹窗。
     */
    private TextView option(String text, final int code) {
        TextView view = new TextView(getContext());
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        view.setOnClickListener(v -> {
            // Dismisses before posting, so the page handles the choice while the sheet is already
            // closing.
            dismiss();
            if (code != 0) {
                // Only the code is set, so getValue on this event returns 0.
                EventBusUtils.post(new MessageEvent(code));
            }
        });
        return view;
    }
}
