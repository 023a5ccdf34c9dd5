package com.evvemex.yoga.mvp.bean;

import com.example.indicatorlib.animation.type.AnimationType;
import com.example.indicatorlib.draw.data.Orientation;
import com.example.indicatorlib.draw.data.RtlMode;

/**
 * How the home pager's page indicator looks and behaves: sliding dots in a row, always shown while
 * there is more than one page.
 */
public class Customization {

    /**
     * There are no setters, so these initial values are the only configuration; every instance
     * sets the indicator up the same way.
     */
    private AnimationType animationType = AnimationType.SLIDE;
    private Orientation orientation = Orientation.HORIZONTAL;
    private RtlMode rtlMode = RtlMode.Off;
    private boolean interactiveAnimation = true;
    private boolean autoVisibility = true;
    /**
     * With fadeOnIdle false, the dots stay visible after paging stops.
     */
    private boolean fadeOnIdle = false;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public RtlMode getRtlMode() {
        return rtlMode;
    }

    public boolean isInteractiveAnimation() {
        return interactiveAnimation;
    }

    public boolean isAutoVisibility() {
        return autoVisibility;
    }

    public boolean isFadeOnIdle() {
        return fadeOnIdle;
    }
}
