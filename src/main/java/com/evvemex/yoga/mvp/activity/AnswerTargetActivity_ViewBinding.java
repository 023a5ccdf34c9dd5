/*
 * Looks up the answer_back image and the answer_pro progress bar in a view tree and stores them in
 * the activity's fields. Taps on answer_back go through a debouncing listener to the activity's
 * onClick. The one-argument constructor searches the window's decor view. unbind must run no more
 * than once, and it clears both fields and the listener.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class AnswerTargetActivity_ViewBinding implements Unbinder {
  private AnswerTargetActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was set on.
   */
  private View answerBackView;

  @UiThread
  public AnswerTargetActivity_ViewBinding(AnswerTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerTargetActivity_ViewBinding(final AnswerTargetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.answer_back, "field 'answerBack' and method 'onClick'");
    target.answerBack = Utils.castView(view, R.id.answer_back, "field 'answerBack'", ImageView.class);
    answerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.answerPro = Utils.findRequiredViewAsType(source, R.id.answer_pro, "field 'answerPro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerTargetActivity target = this.target;
    // The first call cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerBack = null;
    target.answerPro = null;

    answerBackView.setOnClickListener(null);
    answerBackView = null;
  }
}
