/*
 * Connects AnswerIndexThreeFragment to its layout by finding common_jump, common_z_btn and ll and
 * writing them into the fragment's fields. Clicks on common_jump go to the fragment's onClick
 * through a debouncing listener. unbind nulls the fields, detaches the listener and throws if
 * called a second time.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class AnswerIndexThreeFragment_ViewBinding implements Unbinder {
  private AnswerIndexThreeFragment target;

  /**
   * Kept so the click listener can be cleared in unbind independently of the fragment's own field.
   */
  private View commonJumpView;

  @UiThread
  public AnswerIndexThreeFragment_ViewBinding(final AnswerIndexThreeFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the view is absent, and its message names both the field and the onClick method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.common_jump, "field 'commonJump' and method 'onClick'");
    target.commonJump = Utils.castView(view, R.id.common_jump, "field 'commonJump'", TextView.class);
    commonJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commonZBtn = Utils.findRequiredViewAsType(source, R.id.common_z_btn, "field 'commonZBtn'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerIndexThreeFragment target = this.target;
    // Clearing target first makes any repeated unbind fail fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonJump = null;
    target.commonZBtn = null;
    target.ll = null;

    // Without this the view would keep a listener that calls onClick on a fragment whose views are
    // gone.
    commonJumpView.setOnClickListener(null);
    commonJumpView = null;
  }
}
