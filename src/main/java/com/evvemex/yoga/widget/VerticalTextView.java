/*
 * Draws a TextView's text as a single vertical column, one character per row, each character
 * centred horizontally. It caches font metrics in updateMetrics, which onMeasure refreshes from
 * the current text size before sizing the view to one column by text.length() rows plus padding.
 * onDraw paints only a plain-colour background and the stacked glyphs, without calling the
 * TextView drawing. The setter overrides request a new layout or redraw so that the cached text,
 * paint and size follow changes.
 */
package com.evvemex.yoga.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class VerticalTextView extends TextView {

  private Paint paint;
  private String text;

  private int charWidth;
  private int charHeight;
  private int ascent;


  public VerticalTextView(Context context) {
    this(context, null);
  }

  public VerticalTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    // This makes sure onDraw runs even when no background is set.
    setWillNotDraw(false);

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextSize(getTextSize());
    paint.setColor(getCurrentTextColor());
    paint.setTextAlign(Paint.Align.CENTER);

    text = getText().toString();
    updateMetrics();
  }

  private void updateMetrics() {
    Paint.FontMetricsInt fm = paint.getFontMetricsInt();
    // The absolute ascent is the distance from the top of a row to its baseline, and it is used to
    // place the first character.
    ascent = Math.abs(fm.ascent);
    charHeight = fm.bottom - fm.top;
    // A CJK character is measured as the column width, so every character gets the same slot.
    charWidth = (int) paint.measureText("中");
  }

  private int getViewBackgroundColor() {
    Drawable background = getBackground();
    // Only ColorDrawable backgrounds are reproduced. Any other background yields TRANSPARENT,
    // which draws nothing over the canvas.
    if (background instanceof ColorDrawable) {
      return ((ColorDrawable) background).getColor();
    }
    return Color.TRANSPARENT;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setColor(getCurrentTextColor());
    // 绘制背景色
    canvas.drawColor(getViewBackgroundColor());

    int startX = getPaddingLeft();
    // The first baseline sits |ascent| below the top padding, and each later character is
    // charHeight lower.
    float yOffset = getPaddingTop() + ascent;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      float x = startX + charWidth / 2f;
      float y = yOffset + i * charHeight;
      canvas.drawText(String.valueOf(c), x, y, paint);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    paint.setTextSize(getTextSize());
    updateMetrics();
    int width = charWidth + getPaddingLeft() + getPaddingRight();
    int height = text.length() * charHeight + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(
        resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onTextChanged(CharSequence s, int start, int before, int count) {
    super.onTextChanged(s, start, before, count);
    // The cached copy is kept in step with the text, because onDraw and onMeasure read this field
    // rather than getText().
    text = s.toString();
    requestLayout();
    invalidate();
  }

  @Override
  public void setBackground(Drawable background) {
    super.setBackground(background);
    invalidate();
  }

  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    super.setPadding(left, top, right, bottom);
    requestLayout();
    invalidate();
  }

  @Override
  public void setTextColor(int color) {
    super.setTextColor(color);
    paint.setColor(color);
    invalidate();
  }

  @Override
  public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    requestLayout();
    invalidate();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    requestLayout();
    invalidate();
  }

  @Override
  public void setTextAppearance(int resId) {
    super.setTextAppearance(resId);
    requestLayout();
    invalidate();
  }

  @Override
  public void setTextSize(float size) {
    super.setTextSize(size);
    // Unlike the two-argument overload, this one updates the paint immediately, while the other
    // relies on onMeasure to pick up the new size.
    paint.setTextSize(getTextSize());
    updateMetrics();
    requestLayout();
    invalidate();
  }
}
