/*
 * Draws a bar that grows from the left edge while started, redrawing itself each frame with
 * invalidate until it reaches the view's measured width. Its speed in pixels per millisecond is
 * the screen width divided by ProgressConstants.scale times 1000, so a screen-wide bar fills in
 * scale seconds. setIsStart turns the animation on or off. onDraw measures the wall-clock time
 * between frames, grows progressWidth by that time, and at full width resets the width, the tick
 * time and the started flag.
 */
package com.evvemex.yoga.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.evvemex.yoga.R;

public class ProgressView extends View {
    private Paint paint;

    private int maxProgress = 1000;

    /**
     * With scale 10 this is 10000, the number of milliseconds one full-width fill takes.
     */
    private float unitScale = ProgressConstants.scale * 1000;

    private float eachProgressWidth = 0;

    /**
     * -1 marks that no frame has been timed yet since the last start.
     */
    private long lastTickTime = -1;

    private boolean started = false;

    private float progressWidth = 0;

    private Context context;

    private WindowManager windowManager;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        //获取屏幕宽度
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080 px screen gives 1080 / 10000 = 0.108 px per ms, so the width is covered
        // after 10000 ms.
        eachProgressWidth = (outMetrics.widthPixels / (unitScale * 1.0f));
        setBackgroundColor(getResources().getColor(R.color.av_dark));
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(ProgressConstants.progressColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            canvas.drawRect(0, 0, progressWidth, getMeasuredHeight(), paint);
            return;
        }
        // The first frame after a start only records the time, so time spent before the start
        // never counts as progress.
        if (lastTickTime == -1) {
            lastTickTime = System.currentTimeMillis();
            canvas.drawRect(0, 0, progressWidth, getMeasuredHeight(), paint);
            invalidate();
            return;
        }
        long now = System.currentTimeMillis();
        // Growth is tied to elapsed milliseconds, not frame count, so the speed holds even when
        // frames arrive late.
        progressWidth += eachProgressWidth * (now - lastTickTime) * 1.0f;
        if (progressWidth > getMeasuredWidth()) {
            progressWidth = getMeasuredWidth();
        }
        canvas.drawRect(0, 0, progressWidth, getMeasuredHeight(), paint);
        if (progressWidth < getMeasuredWidth() && started) {
            lastTickTime = System.currentTimeMillis();
            invalidate();
        } else {
            // Reaching full width ends the run: the bar goes back to zero width, and
            // setIsStart(true) must be called again.
            progressWidth = 0;
            lastTickTime = -1;
            started = false;
        }
    }


    public void setEachProgressWidth(int width) {
        // A bar of width pixels fills in scale seconds, for example 500 / 10000 = 0.05 px per ms.
        this.eachProgressWidth = (width / (unitScale * 1.0f));
    }

    public void setIsStart(boolean start) {
        // Repeated calls with the same value do nothing. A restart keeps progressWidth, so a
        // paused bar resumes from where it stopped. Stopping does not invalidate, so the last
        // drawn width stays on screen.
        if (start == started) return;
        started = start;
        if (started) {
            lastTickTime = -1;
            invalidate();
        }
    }
}
