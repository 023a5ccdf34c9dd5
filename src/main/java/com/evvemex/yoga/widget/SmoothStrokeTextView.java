/*
 * Draws text with a thick, round-jointed outline behind the normal fill. onDraw first paints the
 * text with a separate stroke-style Paint, then lets the base class draw the coloured text on top
 * of it. The stroke paint copies the view's text size and typeface when it is created and again on
 * each layout. setLetterSpacing keeps the spacing of both paints equal so the two passes line up.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SmoothStrokeTextView extends AppCompatTextView {

  private Paint strokePaint;
  private float strokeWidth = 32f;
  private int strokeColor = 0xFFFFFFFF;
  private int textColor = 0xFFF24613; // 文字主色
  private float letterSpacing = -0.09f; // 紧凑字距

  public SmoothStrokeTextView(Context context) {
    super(context);
    initPaint();
  }

  public SmoothStrokeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public SmoothStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  private void initPaint() {
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);   // 线段端点圆头
    strokePaint.setStrokeJoin(Paint.Join.ROUND); // 转角圆滑
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setColor(strokeColor);
    strokePaint.setTextSize(getTextSize());
    strokePaint.setTypeface(getTypeface());
    strokePaint.setTextAlign(Paint.Align.LEFT);
    setLetterSpacing(letterSpacing); // 设置同样的字距
    setTextColor(textColor);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    String text = getText().toString();
    if (!text.isEmpty()) {
      Paint.FontMetricsInt fontMetrics = getPaint().getFontMetricsInt();
      // This centres the font's box vertically, where top is negative. With height 100, top -40
      // and bottom 10, the baseline is (100-10-40)/2+40 = 65. The outline uses this baseline and
      // the left padding rather than the layout's own positions.
      int baseline =
          (getHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

      // 绘制描边
      canvas.drawText(text, getPaddingLeft(), baseline, strokePaint);
    }
    // 绘制实色
    super.onDraw(canvas);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    strokePaint.setTextSize(getTextSize());
    strokePaint.setTypeface(getTypeface());
  }

  @Override
  public void setLetterSpacing(float letterSpacing) {
    this.letterSpacing = letterSpacing;
    super.setLetterSpacing(letterSpacing);
    // The null check covers calls made before initPaint has created the stroke paint.
    if (strokePaint != null) {
      strokePaint.setLetterSpacing(letterSpacing);
    }
    invalidate();
  }

  public void setStrokeColor(int color) {
    this.strokeColor = color;
    // The stroke paint must already exist, which initPaint guarantees. invalidate then redraws the
    // view with the new outline colour.
    strokePaint.setColor(color);
    invalidate();
  }

  public void setStrokeWidth(float width) {
    this.strokeWidth = width;
    strokePaint.setStrokeWidth(width);
    invalidate();
  }
}
