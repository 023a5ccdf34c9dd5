/*
 * Builds its bottom sheet in code: a grey title row, one row per plan in list order, and a cancel
 * row, each made by option. Picking a plan dismisses the sheet and posts through EventBusUtils, so
 * the opening page needs a subscriber that handles code 5.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.yoga.mvp.bean.MyPlanBean;
import com.evvemex.yoga.util.EventBusUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 底部替换弹窗：列出已加入的训练，选中的一项以 MessageEvent(5, 训练 id) 发给打开它的页面，然后关闭。
 */
public class ReplacePopup extends BottomPopupView {

    private final List<MyPlanBean.DataBean> plans;

    public ReplacePopup(Context context, List<MyPlanBean.DataBean> plans) {
        super(context);
        this.plans = plans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView title = option("选择要替换的训练", 0);
        title.setTextColor(Color.GRAY);
        // Clears the listener that option set, so tapping the title does nothing instead of
        // closing the sheet.
        title.setOnClickListener(null);
        panel.addView(title);
        for (MyPlanBean.DataBean plan : plans) {
            // A plan whose id is 0 would only close the sheet, because 0 is the value used for the
            // non-plan rows.
            panel.addView(option(plan.getTitle(), plan.getId()));
        }
        panel.addView(option("取消", 0));
        bottomPopupContainer.addView(panel);
    }

    /**
     * planId 为 0 时只关闭弹窗。
     */
    private TextView option(String text, final int planId) {
        TextView view = new TextView(getContext());
        // 16 dp in pixels, for example 48 px at density 3.
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        view.setOnClickListener(v -> {
            // Dismisses before posting, so the subscriber runs while the sheet is already closing.
            dismiss();
            if (planId != 0) {
                EventBusUtils.post(new MessageEvent(5, planId));
            }
        });
        return view;
    }
}
