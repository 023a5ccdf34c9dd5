/*
 * Animates a fixed count, TARGET_VALUE formatted with thousands separators plus a trailing '+', as
 * a row of digits that roll vertically and then settle. Every constructor runs initPaint, which
 * measures the font, builds three parallel per-character lists and starts the animation. Each
 * animator tick calls updateOffsets, which advances each digit's offset by a speed that shrinks
 * with elapsed time. onDraw turns each offset into a rolling glyph. After ANIMATION_DURATION_MS,
 * stopRolling sets finished, and onDraw then draws the plain target characters.
 */
package com.evvemex.yoga.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RollingNumberTextView extends View {
  private static final long TARGET_VALUE = 100_000_000L;
  private static final String TARGET_LABEL = "100,000,000+";
  private static final long ANIMATION_DURATION_MS = 5_000L;
  private static final float SPEED_SCALE = 8f;
  private static final float DAMPING = 0.97f;
  private static final int TEXT_COLOR = Color.parseColor("#ffFE5898");

  private Paint paint;
  private float digitWidth;
  private float lineHeight;
  /**
   * chars, offsets and speeds are parallel lists sharing one index per drawn character, so they
   * must always be added to together.
   */
  private List<Character> chars = new ArrayList<>();
  private List<Float> offsets = new ArrayList<>();
  private List<Float> speeds = new ArrayList<>();
  private DecimalFormat formatter;
  private Random random;
  private boolean finished = false;
  private long startTime;

  public RollingNumberTextView(Context context) {
    super(context);
    initPaint();
  }

  /**
   * The offset decides which digit is shown. Example: target 0 and offset 23.5 give fractional 3.5
   * and current digit (0 - 3 + 20) % 10 = 7. Neighbour 6 is drawn above at y - 0.65 * lineHeight,
   * and neighbour 8 is drawn below at y + 0.35 * lineHeight.
   */
  private void drawRollingDigit(Canvas canvas, char digitChar, float x, float y, float offset) {
    int targetDigit = Character.getNumericValue(digitChar);
    float fractional = offset % 10f;
    // Adding 20 keeps the operand non-negative, because the truncated fraction can reach 9 while
    // the target can be 0.
    int currentDigit = (targetDigit - (int) (fractional) + 20) % 10;

    canvas.drawText(String.valueOf(currentDigit), x, y, paint);

    int aboveDigit = (currentDigit - 1 + 10) % 10;
    paint.setAlpha(180);
    canvas.drawText(
        String.valueOf(aboveDigit),
        x,
        y - lineHeight + lineHeight * fractional / 10f,
        paint);

    int belowDigit = (currentDigit + 1) % 10;
    paint.setAlpha(120);
    canvas.drawText(
        String.valueOf(belowDigit),
        x,
        y + lineHeight - lineHeight * (10f - fractional) / 10f,
        paint);

    // The alpha is restored so that later drawText calls, such as those for commas, draw fully
    // opaque.
    paint.setAlpha(255);
  }

  private void initPaint() {
    formatter = new DecimalFormat("#,###");
    random = new Random();

    paint = new Paint();
    paint.setColor(TEXT_COLOR);
    paint.setTextSize(spToPx(38f));
    paint.setAntiAlias(true);
    paint.setTextAlign(Paint.Align.CENTER);

    Paint.FontMetrics metrics = paint.getFontMetrics();
    lineHeight = metrics.bottom - metrics.top;
    // The extra 20% over the width of "0" leaves a gap between adjacent characters.
    digitWidth = paint.measureText("0") * 1.2f;

    initDigits();
    startAnimation();
  }

  private void initDigits() {
    // "#,###" yields "100,000,000", 11 characters with commas. Each digit gets a random speed
    // between 6.4 and 9.6 units per tick.
    for (char digitChar : formatter.format(TARGET_VALUE).toCharArray()) {
      chars.add(Character.valueOf(digitChar));
      offsets.add(Float.valueOf(0f));
      speeds.add(Float.valueOf((0.8f + 0.4f * random.nextFloat()) * SPEED_SCALE));
    }
    chars.add(Character.valueOf('+'));
    offsets.add(Float.valueOf(0f));
    speeds.add(Float.valueOf(0f));
  }

  private void updateOffsets(ValueAnimator valueAnimator) {
    if (finished) return;

    // progress falls linearly from 1 to 0 over the duration. At 2500 ms a speed of 8 becomes 4.
    // After the duration it goes negative, and the 0.1 floor keeps the digits moving.
    float progress = 1f - (System.currentTimeMillis() - startTime) / (float) ANIMATION_DURATION_MS;
    for (int i = 0; i < offsets.size(); i++) {
      char digitChar = chars.get(i).charValue();
      // Separators and '+' never roll, so their offsets stay 0.
      if (digitChar != ',' && digitChar != '+') {
        float speed = Math.max(speeds.get(i).floatValue() * progress, 0.1f);
        offsets.set(i, Float.valueOf(offsets.get(i).floatValue() + speed));
      }
    }
    invalidate();
  }

  private void stopRolling() {
    finished = true;
    invalidate();
  }

  private float spToPx(float sp) {
    return (sp * getContext().getResources().getDisplayMetrics().scaledDensity) + 0.5f;
  }

  public void startAnimation() {
    startTime = System.currentTimeMillis();

    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(ANIMATION_DURATION_MS);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.addUpdateListener(animation -> updateOffsets(animation));
    animator.start();

    // The stop is timed separately from the animator, and once finished is set, updateOffsets
    // returns early.
    postDelayed(this::stopRolling, ANIMATION_DURATION_MS);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Text is centre-aligned, so each character's x is the centre of its slot of width digitWidth.
    float x = digitWidth / 2f;
    // Adding a quarter of the line height to half the view height approximately centres the glyphs
    // on the baseline.
    float y = (getHeight() / 2) + lineHeight / 4f;

    for (int i = 0; i < chars.size(); i++) {
      char digitChar = chars.get(i).charValue();
      float currentX = x + i * digitWidth;
      if (digitChar == ',' || digitChar == '+') {
        canvas.drawText(String.valueOf(digitChar), currentX, y, paint);
      } else if (finished) {
        canvas.drawText(String.valueOf(digitChar), currentX, y, paint);
      } else {
        drawRollingDigit(canvas, digitChar, currentX, y, offsets.get(i).floatValue());
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The size ignores the measure specs. Width is one slot per character, 12 in total, and height
    // is 1.2 line heights.
    int width = (int) (digitWidth * chars.size());
    int height = (int) (1.2f * lineHeight);
    setMeasuredDimension(width, height);
  }

  public RollingNumberTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initPaint();
  }

  public RollingNumberTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    initPaint();
  }
}
