/*
 * Connects AnswerSeatFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches listeners that forward clicks on
 * common_jump and the seven seat_rl rows to AnswerSeatFragment.onClick. It keeps its own
 * references to those eight clickable views because only commonJump is also a fragment field.
 * unbind undoes all of this once, clearing the fragment fields and detaching the listeners; a
 * second call throws.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class AnswerSeatFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are gone.
   */
  private AnswerSeatFragment target;

  /**
   * Held only so unbind can remove the listener; the seat_rl views below exist for the same
   * purpose.
   */
  private View commonJumpView;

  private View seatRl1View;

  private View seatRl2View;

  private View seatRl3View;

  private View seatRl4View;

  private View seatRl5View;

  private View seatRl6View;

  private View seatRl7View;

  /**
   * Runs on the main thread with the fragment's root view as source. findRequiredView and the
   * typed lookups throw if an id is missing or the view has the wrong type, and the quoted
   * description names the field or method in that error.
   */
  @UiThread
  public AnswerSeatFragment_ViewBinding(final AnswerSeatFragment target, View source) {
    this.target = target;

    View view;
    // common_jump is both a field and a click target, so it is found once, cast to TextView and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.common_jump, "field 'commonJump' and method 'onClick'");
    target.commonJump = Utils.castView(view, R.id.common_jump, "field 'commonJump'", TextView.class);
    commonJumpView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until its re-enable
    // step runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields need no listener, so they use the single-step typed lookup.
    target.commonZBtn = Utils.findRequiredViewAsType(source, R.id.common_z_btn, "field 'commonZBtn'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.seatLineImg2 = Utils.findRequiredViewAsType(source, R.id.seat_line_img_2, "field 'seatLineImg2'", ImageView.class);
    target.seatLineImg1 = Utils.findRequiredViewAsType(source, R.id.seat_line_img_1, "field 'seatLineImg1'", ImageView.class);
    target.seatLineImg3 = Utils.findRequiredViewAsType(source, R.id.seat_line_img_3, "field 'seatLineImg3'", ImageView.class);
    target.seatLineImg4 = Utils.findRequiredViewAsType(source, R.id.seat_line_img_4, "field 'seatLineImg4'", ImageView.class);
    target.seatLineImg5 = Utils.findRequiredViewAsType(source, R.id.seat_line_img_5, "field 'seatLineImg5'", ImageView.class);
    target.seatLineImg6 = Utils.findRequiredViewAsType(source, R.id.seat_line_img_6, "field 'seatLineImg6'", ImageView.class);
    target.seatLineImg7 = Utils.findRequiredViewAsType(source, R.id.seat_line_img_7, "field 'seatLineImg7'", ImageView.class);
    target.seatImg1 = Utils.findRequiredViewAsType(source, R.id.seat_img_1, "field 'seatImg1'", ImageView.class);
    target.seatImg1Right = Utils.findRequiredViewAsType(source, R.id.seat_img_1_right, "field 'seatImg1Right'", ImageView.class);
    target.seatImg2 = Utils.findRequiredViewAsType(source, R.id.seat_img_2, "field 'seatImg2'", ImageView.class);
    target.seatImg2Right = Utils.findRequiredViewAsType(source, R.id.seat_img_2_right, "field 'seatImg2Right'", ImageView.class);
    target.seatImg3 = Utils.findRequiredViewAsType(source, R.id.seat_img_3, "field 'seatImg3'", ImageView.class);
    target.seatImg3Right = Utils.findRequiredViewAsType(source, R.id.seat_img_3_right, "field 'seatImg3Right'", ImageView.class);
    target.seatImg4 = Utils.findRequiredViewAsType(source, R.id.seat_img_4, "field 'seatImg4'", ImageView.class);
    target.seatImg4Right = Utils.findRequiredViewAsType(source, R.id.seat_img_4_right, "field 'seatImg4Right'", ImageView.class);
    target.seatImg5 = Utils.findRequiredViewAsType(source, R.id.seat_img_5, "field 'seatImg5'", ImageView.class);
    target.seatImg5Right = Utils.findRequiredViewAsType(source, R.id.seat_img_5_right, "field 'seatImg5Right'", ImageView.class);
    target.seatImg6 = Utils.findRequiredViewAsType(source, R.id.seat_img_6, "field 'seatImg6'", ImageView.class);
    target.seatImg6Right = Utils.findRequiredViewAsType(source, R.id.seat_img_6_right, "field 'seatImg6Right'", ImageView.class);
    target.seatImg7 = Utils.findRequiredViewAsType(source, R.id.seat_img_7, "field 'seatImg7'", ImageView.class);
    target.seatImg7Right = Utils.findRequiredViewAsType(source, R.id.seat_img_7_right, "field 'seatImg7Right'", ImageView.class);
    // The seat_rl rows have no fields in the fragment; each lookup exists only to attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.seat_rl_1, "method 'onClick'");
    seatRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seat_rl_2, "method 'onClick'");
    seatRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seat_rl_3, "method 'onClick'");
    seatRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seat_rl_4, "method 'onClick'");
    seatRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seat_rl_5, "method 'onClick'");
    seatRl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seat_rl_6, "method 'onClick'");
    seatRl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seat_rl_7, "method 'onClick'");
    seatRl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides must call this through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnswerSeatFragment target = this.target;
    // Guards against a second unbind. The target is cleared before any other work, so a repeat
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the fragment's hold on the layout; any later use of them in
    // AnswerSeatFragment throws NullPointerException.
    target.commonJump = null;
    target.commonZBtn = null;
    target.ll = null;
    target.seatLineImg2 = null;
    target.seatLineImg1 = null;
    target.seatLineImg3 = null;
    target.seatLineImg4 = null;
    target.seatLineImg5 = null;
    target.seatLineImg6 = null;
    target.seatLineImg7 = null;
    target.seatImg1 = null;
    target.seatImg1Right = null;
    target.seatImg2 = null;
    target.seatImg2Right = null;
    target.seatImg3 = null;
    target.seatImg3Right = null;
    target.seatImg4 = null;
    target.seatImg4Right = null;
    target.seatImg5 = null;
    target.seatImg5Right = null;
    target.seatImg6 = null;
    target.seatImg6Right = null;
    target.seatImg7 = null;
    target.seatImg7Right = null;

    // Detaching the listeners stops a late click from calling onClick on a fragment whose views
    // are already null.
    commonJumpView.setOnClickListener(null);
    commonJumpView = null;
    seatRl1View.setOnClickListener(null);
    seatRl1View = null;
    seatRl2View.setOnClickListener(null);
    seatRl2View = null;
    seatRl3View.setOnClickListener(null);
    seatRl3View = null;
    seatRl4View.setOnClickListener(null);
    seatRl4View = null;
    seatRl5View.setOnClickListener(null);
    seatRl5View = null;
    seatRl6View.setOnClickListener(null);
    seatRl6View = null;
    seatRl7View.setOnClickListener(null);
    seatRl7View = null;
  }
}
