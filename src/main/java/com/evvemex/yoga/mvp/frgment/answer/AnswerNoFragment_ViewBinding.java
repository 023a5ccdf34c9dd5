/*
 * Connects AnswerNoFragment to its layout. It binds ll, common_jump and common_z_btn into the
 * fragment and routes common_jump clicks to onClick through a debouncing listener. unbind nulls
 * those three fields, clears the listener and throws if it is called again after the bindings are
 * cleared.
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

public class AnswerNoFragment_ViewBinding implements Unbinder {
  private AnswerNoFragment target;

  /**
   * Saved at bind time so unbind can remove the listener after the fragment's commonJump field is
   * nulled.
   */
  private View commonJumpView;

  @UiThread
  public AnswerNoFragment_ViewBinding(final AnswerNoFragment target, View source) {
    this.target = target;

    View view;
    // ll is bound before the jump view here, but the lookups are independent, so the order has no
    // effect.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerNoFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.commonJump = null;
    target.commonZBtn = null;

    // Detaching the listener stops taps on a retained view from calling onClick on the unbound
    // fragment.
    commonJumpView.setOnClickListener(null);
    commonJumpView = null;
  }
}
