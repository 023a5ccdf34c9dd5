/*
 * ViewPager calls transformPage for each page, with position counted in pages from the centre: -1
 * is one page left, 0 is centred and 1 is one page right.
 */
package com.evvemex.yoga.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页效果：左边的页正常滑走，右边的页淡入并从稍小的尺寸放大到原大，像是从后面升上来。
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // 屏幕外的页
            page.setAlpha(0f);
        } else if (position <= 0) {
            // Pages at or left of centre are reset, because a reused page may still carry values
            // from the right-hand branch.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // At position 0.5: alpha is 0.5, the shift is minus half the width, and the scale is
            // 0.75 + 0.25 × 0.5 = 0.875.
            page.setAlpha(1 - position);
            // 抵消默认的滑动，让它留在原地
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
