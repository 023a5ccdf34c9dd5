/*
 * Shows a count that jitters around one hundred million, redrawn every 150 ms, then settles on a
 * fixed label after three seconds. Each constructor runs initView, which styles the text and calls
 * startCounting. startCounting cancels earlier work through stopUpdates, resets the count, and
 * posts two things on the view's message queue: a runnable that reschedules itself and one delayed
 * call to showTargetCount. fluctuateCount changes the shared currentCount, which that runnable
 * then formats. Detaching from the window removes the repeating task.
 */
package com.evvemex.yoga.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;
import java.util.Random;

public class ScrollNumberTextView extends AppCompatTextView {
  private static final long TARGET_COUNT = 100_000_000L;
  private static final String TARGET_TEXT = "100,000,000+";
  private static final long STOP_DELAY_MS = 3_000L;
  private static final long UPDATE_INTERVAL_MS = 150L;
  private static final double FLUCTUATION_RATIO = 0.03D;
  private static final int TEXT_COLOR = Color.parseColor("#ffFE5898");

  private Runnable updateTask;
  private ValueAnimator animator;
  private DecimalFormat formatter;
  private long currentCount;
  private Random random;

  public ScrollNumberTextView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    formatter = new DecimalFormat("#,###");
    random = new Random();
    currentCount = TARGET_COUNT;

    setTextColor(TEXT_COLOR);
    setTextSize(38.0f);
    startCounting();
  }

  private void fluctuateCount() {
    // The jitter is plus or minus 1% of the current count, with a floor of 1,000. At 100,000,000
    // the range is 1,000,000, so a nextDouble of 0.75 gives 0.75*2,000,000-1,000,000 = +500,000,
    // making 100,500,000.
    long range = (long) (currentCount * 0.01);
    if (range < 1_000L) {
      range = 1_000L;
    }

    long nextCount =
        currentCount + ((long) ((random.nextDouble() * range * 2.0D) - range));
    // Clamping keeps the shown value between 97,000,000 and 103,000,000 however many updates run.
    if (nextCount < 97_000_000L) {
      nextCount = 97_000_000L;
    } else if (nextCount > 103_000_000L) {
      nextCount = 103_000_000L;
    }
    currentCount = nextCount;
  }

  private void showTargetCount() {
    stopUpdates();
    setText(TARGET_TEXT);
  }

  private void stopUpdates() {
    if (updateTask != null) {
      removeCallbacks(updateTask);
      updateTask = null;
    }
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }

  public void startCounting() {
    stopUpdates();
    currentCount = TARGET_COUNT;

    updateTask =
        new Runnable() {
          @Override
          public void run() {
            fluctuateCount();
            setText(formatter.format(currentCount) + "+");
            // The runnable reposts itself, so it keeps running until stopUpdates removes it
            // through the updateTask reference.
            postDelayed(this, UPDATE_INTERVAL_MS);
          }
        };
    post(updateTask);
    postDelayed(this::showTargetCount, STOP_DELAY_MS);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    stopUpdates();
  }

  public ScrollNumberTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initView();
  }

  public ScrollNumberTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    initView();
  }
}
