/*
 * Wires an AnswerVexationFragment's header layout, five option rows with their check images, and
 * the common_jump and common_z_btn texts to its fields. Taps on the five rows and on common_jump
 * all go to the fragment's single onClick(View), which tells them apart by view id. The
 * constructor does every lookup at once against the inflated root. unbind reverses this by nulling
 * the fragment's fields and detaching the six listeners. It may run only once per binding, and
 * after that the fragment's view fields are null.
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

public class AnswerVexationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AnswerVexationFragment target;

  /**
   * The clickable views are also kept here because unbind nulls the fragment's fields first and
   * still needs these references to remove their listeners.
   */
  private View viewBodyRl1;

  private View viewBodyRl2;

  private View viewBodyRl3;

  private View viewBodyRl4;

  private View viewBodyRl5;

  private View viewCommonJump;

  @UiThread
  public AnswerVexationFragment_ViewBinding(final AnswerVexationFragment target, View source) {
    this.target = target;

    View view;
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_1, "field 'bodyRl1' and method 'onClick'");
    target.bodyRl1 = Utils.castView(view, R.id.body_rl_1, "field 'bodyRl1'", RelativeLayout.class);
    viewBodyRl1 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once; every clickable view shares the same
    // fragment callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_2, "field 'bodyRl2' and method 'onClick'");
    target.bodyRl2 = Utils.castView(view, R.id.body_rl_2, "field 'bodyRl2'", RelativeLayout.class);
    viewBodyRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_3, "field 'bodyRl3' and method 'onClick'");
    target.bodyRl3 = Utils.castView(view, R.id.body_rl_3, "field 'bodyRl3'", RelativeLayout.class);
    viewBodyRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_4, "field 'bodyRl4' and method 'onClick'");
    target.bodyRl4 = Utils.castView(view, R.id.body_rl_4, "field 'bodyRl4'", RelativeLayout.class);
    viewBodyRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_5, "field 'bodyRl5' and method 'onClick'");
    target.bodyRl5 = Utils.castView(view, R.id.body_rl_5, "field 'bodyRl5'", RelativeLayout.class);
    viewBodyRl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_jump, "field 'commonJump' and method 'onClick'");
    target.commonJump = Utils.castView(view, R.id.common_jump, "field 'commonJump'", TextView.class);
    viewCommonJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // commonZBtn gets no listener, so taps on it never reach onClick through this binding.
    target.commonZBtn = Utils.findRequiredViewAsType(source, R.id.common_z_btn, "field 'commonZBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerVexationFragment target = this.target;
    // Clearing target before anything else makes any later call fail here instead of touching the
    // views a second time.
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

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    viewBodyRl1.setOnClickListener(null);
    viewBodyRl1 = null;
    viewBodyRl2.setOnClickListener(null);
    viewBodyRl2 = null;
    viewBodyRl3.setOnClickListener(null);
    viewBodyRl3 = null;
    viewBodyRl4.setOnClickListener(null);
    viewBodyRl4 = null;
    viewBodyRl5.setOnClickListener(null);
    viewBodyRl5 = null;
    viewCommonJump.setOnClickListener(null);
    viewCommonJump = null;
  }
}
