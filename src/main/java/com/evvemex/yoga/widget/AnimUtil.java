/*
 * Waits for a RecyclerView layout pass that contains a view with the given id, then hands that
 * view's screen position to the listener once.
 */
package com.evvemex.yoga.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 动画定位：等列表布局出 viewId 对应的控件后，报告它在屏幕上的位置。
 */
public class AnimUtil {

    public interface OnAnimReadyListener {
        /**
         * @param loc 控件左上角在屏幕上的 x、y
         */
        void onLocated(int[] loc);
    }

    /**
     * 列表里第一个带 viewId 的控件一布局好就回调一次。
     */
    public static void locateView(final RecyclerView recyclerView, final int viewId, final OnAnimReadyListener listener) {
        // Runs on every layout pass; while the target is not yet bound it returns early and keeps
        // listening.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View target = recyclerView.findViewById(viewId);
                if (target == null) {
                    return;
                }
                // Removed before reporting, so later layouts do not report again.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] loc = new int[2];
                target.getLocationOnScreen(loc);
                listener.onLocated(loc);
            }
        });
        // Forces a pass, so the check runs even if the list is already laid out.
        recyclerView.requestLayout();
    }
}
