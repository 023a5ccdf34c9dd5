/*
 * Binds the single animation view into the activity's targetLottie field after checking that it
 * exists and is a PAGImageView; unbind nulls it, and a second unbind throws IllegalStateException.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

import org.libpag.PAGImageView;

public class AnswerGoodActivity_ViewBinding implements Unbinder {
  private AnswerGoodActivity target;

  @UiThread
  public AnswerGoodActivity_ViewBinding(AnswerGoodActivity target) {
    // Searches from the decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerGoodActivity_ViewBinding(AnswerGoodActivity target, View source) {
    this.target = target;

    target.targetLottie = Utils.findRequiredViewAsType(source, R.id.target_lottie, "field 'targetLottie'", PAGImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetLottie = null;
  }
}
