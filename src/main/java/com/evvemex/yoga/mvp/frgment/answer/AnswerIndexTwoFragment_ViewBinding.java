/*
 * Connects AnswerIndexTwoFragment to its layout. It binds common_jump, common_z_btn and ll into
 * the fragment and forwards clicks on common_jump to onClick. unbind reverses this once: it nulls
 * the fields and clears the listener, and throws if the bindings were already cleared.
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

public class AnswerIndexTwoFragment_ViewBinding implements Unbinder {
  private AnswerIndexTwoFragment target;

  /**
   * The bound jump view, held here so unbind can clear its listener.
   */
  private View commonJumpView;

  @UiThread
  public AnswerIndexTwoFragment_ViewBinding(final AnswerIndexTwoFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed common_jump makes binding throw here rather than failing later.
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
    AnswerIndexTwoFragment target = this.target;
    // After the first unbind, target is null, so a second call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonJump = null;
    target.commonZBtn = null;
    target.ll = null;

    // The listener is cleared after the fragment fields, using the reference saved at bind time.
    commonJumpView.setOnClickListener(null);
    commonJumpView = null;
  }
}
