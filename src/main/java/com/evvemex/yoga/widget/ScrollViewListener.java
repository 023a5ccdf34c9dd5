package com.evvemex.yoga.widget;

/**
 * Told of every scroll-offset change of a CustomScrollView: the new and the old offsets.
 */
public interface ScrollViewListener {

    /**
     * Called after every change, so y - oldy is the vertical scroll in that step.
     */
    void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy);
}
