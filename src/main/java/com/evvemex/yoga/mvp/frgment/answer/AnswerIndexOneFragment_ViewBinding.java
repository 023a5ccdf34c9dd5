/*
 * Connects AnswerIndexOneFragment to its inflated layout. The constructor looks up four views by
 * id, stores them in the fragment's fields and sends clicks on common_jump to the fragment's
 * onClick. unbind clears those fields and that listener. The constructor runs first, and unbind
 * may run only once.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class AnswerIndexOneFragment_ViewBinding implements Unbinder {
  private AnswerIndexOneFragment target;

  /**
   * Held apart from target.commonJump so unbind can still detach the listener after the fragment's
   * field is nulled.
   */
  private View commonJumpView;

  @UiThread
  public AnswerIndexOneFragment_ViewBinding(final AnswerIndexOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, so a layout without
    // common_jump fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.common_jump, "field 'commonJump' and method 'onClick'");
    target.commonJump = Utils.castView(view, R.id.common_jump, "field 'commonJump'", TextView.class);
    commonJumpView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commonZBtn = Utils.findRequiredViewAsType(source, R.id.common_z_btn, "field 'commonZBtn'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerIndexOneFragment target = this.target;
    // target is nulled right after this check, so a second unbind always takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonJump = null;
    target.commonZBtn = null;
    target.ll = null;
    target.img = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    commonJumpView.setOnClickListener(null);
    commonJumpView = null;
  }
}
