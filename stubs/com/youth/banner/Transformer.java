// Stand-in for youth5201314 Banner 1.4's page animations (com.youth.banner.Transformer); only the
// default slide is used.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The plain slide: every page keeps its own size and full opacity. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationX(0f);
        }
    }
}
