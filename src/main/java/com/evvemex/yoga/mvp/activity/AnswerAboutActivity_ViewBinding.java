/*
 * Binds the activity's back button and progress bar from a root view and wires the button's clicks
 * to the activity's onClick through a debouncing listener. unbind clears both fields and the
 * listener, and a second call throws IllegalStateException because the target is already null.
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

public class AnswerAboutActivity_ViewBinding implements Unbinder {
  private AnswerAboutActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View viewAnswerBack;

  @UiThread
  public AnswerAboutActivity_ViewBinding(AnswerAboutActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerAboutActivity_ViewBinding(final AnswerAboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.answer_back, "field 'answerBack' and method 'onClick'");
    target.answerBack = Utils.castView(view, R.id.answer_back, "field 'answerBack'", ImageView.class);
    viewAnswerBack = view;
    // Debounced so that a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.answerPro = Utils.findRequiredViewAsType(source, R.id.answer_pro, "field 'answerPro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerBack = null;
    target.answerPro = null;

    viewAnswerBack.setOnClickListener(null);
    viewAnswerBack = null;
  }
}
