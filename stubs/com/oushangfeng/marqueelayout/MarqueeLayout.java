// Stand-in for oushangfeng MarqueeLayout 1.0.8 (com.oushangfeng.marqueelayout.MarqueeLayout, not on
// Maven Central): shows one adapter item at a time and scrolls up to the next every switch time.
package com.oushangfeng.marqueelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeLayout extends ViewFlipper {

    public MarqueeLayout(Context context) {
        this(context, null);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public <T> void setAdapter(MarqueeLayoutAdapter<T> adapter) {
        stopFlipping();
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            View item = inflater.inflate(adapter.getItemLayoutId(), this, false);
            adapter.initView(item, i, adapter.getDatas().get(i));
            addView(item);
        }
    }

    /** Milliseconds each item stays before the next one scrolls in. */
    public void setSwitchTime(int switchTime) {
        setFlipInterval(switchTime);
    }

    /** Starts switching; with one item or none there is nothing to switch to. */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        stopFlipping();
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
