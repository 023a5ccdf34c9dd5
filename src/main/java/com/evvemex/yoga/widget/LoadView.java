/*
 * Draws a circular progress ring: a faint full-circle track, a white arc that grows clockwise from
 * the top, and the percentage centred inside. onDraw reads only progress; the ValueAnimator
 * started by setAnimator writes it on every frame and then invalidates. stopAnimation, or
 * detaching from the window, ends those updates.
 */
package com.evvemex.yoga.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 分析进度圈：setAnimator 后在给定时长内从 0% 画到 100%，中间显示百分比；stopAnimation 停在当前进度。
 */
public class LoadView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    /** 0 到 100 */
    private int progress;

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths and text size are given in dp and multiplied by density, so 6 dp is 18 px
        // at density 3.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6 * density);
        // The alpha byte 0x33 makes the track about 20% opaque white.
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    /**
     * 在 duration 毫秒内把进度从 0 走到 100；再次调用会从 0 重新开始。
     */
    public void setAnimator(int duration) {
        // Stopping first means a second call never leaves two animators writing progress.
        stopAnimation();
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // ofInt yields Integer values from 0 to 100; the linear interpolator makes the count
            // rise evenly over time.
            progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * 停止动画，进度停在当前位置。
     */
    public void stopAnimation() {
        if (animator != null) {
            // Only the animator is dropped; progress keeps its last value and is not reset to 0.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching, so the animator does not keep invalidating a view that is no
        // longer shown.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        // A stroke is centred on the oval's edge, so the stroke width is taken off the size: a 200
        // px view with an 18 px stroke gives a 182 px oval starting at 9.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The arc starts at -90, the top; progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, progressPaint);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline below
        // the middle, which centres the text vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
