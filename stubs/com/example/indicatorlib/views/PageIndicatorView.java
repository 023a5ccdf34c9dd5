// Stand-in for the app's copy of romandanylyk PageIndicatorView (com.example.indicatorlib.views, a local
// module published nowhere): one dot per page of the ViewPager beside it, the current page's dot marked.
package com.example.indicatorlib.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.example.indicatorlib.animation.type.AnimationType;
import com.example.indicatorlib.draw.data.Orientation;
import com.example.indicatorlib.draw.data.RtlMode;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private static final long IDLE_FADE_DELAY_MS = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };
    private final Runnable fade = () -> animate().alpha(0f).setDuration(250);

    private ViewPager viewPager;
    private int count;
    private int selected;
    private float offset;
    private AnimationType animationType = AnimationType.NONE;
    private Orientation orientation = Orientation.HORIZONTAL;
    private RtlMode rtlMode = RtlMode.Off;
    private boolean interactiveAnimation;
    private boolean autoVisibility = true;
    private boolean fadeOnIdle;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub ignores attrs, while the library reads radius, padding, colours, animation type
     * and count from its XML attributes; here the dot size and spacing come only from radius().
     */
    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationType(AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
        invalidate();
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation == null ? Orientation.HORIZONTAL : orientation;
        requestLayout();
    }

    public void setRtlMode(RtlMode mode) {
        rtlMode = mode == null ? RtlMode.Off : mode;
        invalidate();
    }

    /** With it on, the mark follows the finger while a page is dragged; else it jumps when a page is chosen. */
    public void setInteractiveAnimation(boolean isInteractive) {
        interactiveAnimation = isInteractive;
    }

    /** With it on, the indicator hides itself when there is one page or none. */
    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
        updateVisibility();
    }

    /** With it on, the indicator fades out when the pages rest and comes back when they move. */
    public void setFadeOnIdle(boolean fadeOnIdle) {
        this.fadeOnIdle = fadeOnIdle;
        removeCallbacks(fade);
        setAlpha(1f);
        if (fadeOnIdle) {
            postDelayed(fade, IDLE_FADE_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The stub binds to the first ViewPager found by searching each ancestor's subtree, while
        // the library binds to the pager named by the id in its XML attribute or passed to
        // setViewPager.
        if (viewPager == null) {
            ViewParent parent = getParent();
            while (viewPager == null && parent instanceof ViewGroup) {
                viewPager = findPager((ViewGroup) parent);
                parent = parent.getParent();
            }
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(this);
                viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> observe(newAdapter));
                observe(viewPager.getAdapter());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(fade);
        super.onDetachedFromWindow();
    }

    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
            if (child instanceof ViewGroup && !(child instanceof PageIndicatorView)) {
                ViewPager found = findPager((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void observe(androidx.viewpager.widget.PagerAdapter adapter) {
        if (adapter != null) {
            adapter.registerDataSetObserver(countObserver);
        }
        updateCount();
    }

    private void updateCount() {
        count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        selected = viewPager == null ? 0 : Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
        updateVisibility();
        requestLayout();
        invalidate();
    }

    private void updateVisibility() {
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : GONE);
        }
    }

    private int radius() {
        return Math.round(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int step = radius() * 4;
        int along = count * step;
        int across = radius() * 2;
        int w = orientation == Orientation.HORIZONTAL ? along : across;
        int h = orientation == Orientation.HORIZONTAL ? across : along;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int r = radius();
        int step = r * 4;
        boolean rtl = rtlMode == RtlMode.On || (rtlMode == RtlMode.Auto && getLayoutDirection() == LAYOUT_DIRECTION_RTL);
        // Only SCALE changes the drawing here, and any type but NONE only lets the mark follow the
        // drag; the library draws its own motion for each type, such as WORM's stretching dot.
        float mark = animationType == AnimationType.NONE || !interactiveAnimation ? selected : selected + offset;
        for (int i = 0; i < count; i++) {
            int slot = rtl ? count - 1 - i : i;
            float along = slot * step + step / 2f;
            float x = orientation == Orientation.HORIZONTAL ? getPaddingLeft() + along : getPaddingLeft() + r;
            float y = orientation == Orientation.HORIZONTAL ? getPaddingTop() + r : getPaddingTop() + along;
            float nearness = Math.max(0f, 1f - Math.abs(mark - i));
            paint.setColor(nearness > 0.5f ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x, y, animationType == AnimationType.SCALE ? r * (1f + 0.4f * nearness) : r, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        selected = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (!fadeOnIdle) {
            return;
        }
        removeCallbacks(fade);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            postDelayed(fade, IDLE_FADE_DELAY_MS);
        } else {
            animate().cancel();
            setAlpha(1f);
        }
    }
}
