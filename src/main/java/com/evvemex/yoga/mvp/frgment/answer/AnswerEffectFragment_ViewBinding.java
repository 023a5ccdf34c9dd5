/*
 * Connects AnswerEffectFragment to its inflated layout. The constructor finds each required view
 * by id, assigns the fragment's fields, and routes clicks on the five rows and on common_jump to
 * the fragment's single onClick through debouncing listeners. commonZBtn gets a field but no
 * listener here. unbind clears the fragment's fields and then detaches the six listeners, and it
 * may run only once.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class AnswerEffectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a second call.
   */
  private AnswerEffectFragment target;

  /**
   * The six clickable views are kept here because unbind clears the fragment's fields before
   * detaching their listeners.
   */
  private View bodyRl1View;

  private View bodyRl2View;

  private View bodyRl3View;

  private View bodyRl4View;

  private View bodyRl5View;

  private View commonJumpView;

  @UiThread
  public AnswerEffectFragment_ViewBinding(final AnswerEffectFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes these lookups throw with the quoted field
    // description, so the layout must define every id used here.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_1, "field 'bodyRl1' and method 'onClick'");
    target.bodyRl1 = Utils.castView(view, R.id.body_rl_1, "field 'bodyRl1'", RelativeLayout.class);
    bodyRl1View = view;
    // Every listener forwards to the same onClick, which tells the source apart by view id. The
    // debouncing base drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_2, "field 'bodyRl2' and method 'onClick'");
    target.bodyRl2 = Utils.castView(view, R.id.body_rl_2, "field 'bodyRl2'", RelativeLayout.class);
    bodyRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_3, "field 'bodyRl3' and method 'onClick'");
    target.bodyRl3 = Utils.castView(view, R.id.body_rl_3, "field 'bodyRl3'", RelativeLayout.class);
    bodyRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_4, "field 'bodyRl4' and method 'onClick'");
    target.bodyRl4 = Utils.castView(view, R.id.body_rl_4, "field 'bodyRl4'", RelativeLayout.class);
    bodyRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_5, "field 'bodyRl5' and method 'onClick'");
    target.bodyRl5 = Utils.castView(view, R.id.body_rl_5, "field 'bodyRl5'", RelativeLayout.class);
    bodyRl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // common_jump is the submit control and, like the rows, needs both its field and a listener.
    view = Utils.findRequiredView(source, R.id.common_jump, "field 'commonJump' and method 'onClick'");
    target.commonJump = Utils.castView(view, R.id.common_jump, "field 'commonJump'", TextView.class);
    commonJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commonZBtn is only stored; the fragment uses it for the press effect when common_jump is
    // tapped.
    target.commonZBtn = Utils.findRequiredViewAsType(source, R.id.common_z_btn, "field 'commonZBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerEffectFragment target = this.target;
    // Calling unbind twice throws here rather than dereferencing listener views that are already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.img1 = null;
    target.bodyRl1 = null;
    target.img2 = null;
    target.bodyRl2 = null;
    target.img3 = null;
    target.bodyRl3 = null;
    target.img4 = null;
    target.bodyRl4 = null;
    target.img5 = null;
    target.bodyRl5 = null;
    target.commonJump = null;
    target.commonZBtn = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes after unbinding.
    bodyRl1View.setOnClickListener(null);
    bodyRl1View = null;
    bodyRl2View.setOnClickListener(null);
    bodyRl2View = null;
    bodyRl3View.setOnClickListener(null);
    bodyRl3View = null;
    bodyRl4View.setOnClickListener(null);
    bodyRl4View = null;
    bodyRl5View.setOnClickListener(null);
    bodyRl5View = null;
    commonJumpView.setOnClickListener(null);
    commonJumpView = null;
  }
}
