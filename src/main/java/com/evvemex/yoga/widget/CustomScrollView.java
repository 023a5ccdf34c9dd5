/*
 * ScrollView that hands each scroll offset change to one optional listener, after the superclass
 * has handled it.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private ScrollViewListener listener = null;

    public CustomScrollView(Context context) {
        super(context);
    }
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt){
        super.onScrollChanged(l, t, oldl, oldt);

        if(listener!=null){
            // l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are
            // the previous ones.
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        // Replaces any earlier listener, and null turns off the callbacks.
        this.listener = scrollViewListener;
    }

}
