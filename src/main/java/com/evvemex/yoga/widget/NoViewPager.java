/*
 * ViewPager whose swipe paging can be switched off. While disabled, it neither intercepts nor
 * handles touch, so events pass to its children and paging happens only through setCurrentItem.
 * The scrollTo and setCurrentItem overrides just delegate to ViewPager.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义viewpager控制是否滑动
 */

public class NoViewPager extends ViewPager {
    /**
     * Starts true, so swiping works until setNoScroll(false) is called.
     */
    private boolean touchEnabled = true;

    public NoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoViewPager(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to child views instead of starting a drag.
        if (!touchEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager does not consume the touch, so it never pages on its
        // own.
        if (!touchEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Passing false disables swiping and passing true restores it. The argument is stored directly
     * as the touch flag.
     */
    public void setNoScroll(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
