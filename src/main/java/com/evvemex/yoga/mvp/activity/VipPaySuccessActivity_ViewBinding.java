/*
 * Wires VipPaySuccessActivity to its layout. The constructor finds the three text views by id in
 * the inflated source and stores them in the activity's fields. It also hooks the home-jump and
 * back views to onViewClicked through debouncing listeners. unbind reverses this once, and a
 * second call throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

/**
 * VIP支付成功
 */
public class VipPaySuccessActivity_ViewBinding implements Unbinder {
  private VipPaySuccessActivity target;

  private View viewVipJumpHome;

  /**
   * The back view has no field in the activity, so this reference is the only way unbind can reach
   * its listener.
   */
  private View viewCommonBack;

  public VipPaySuccessActivity_ViewBinding(final VipPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.vipSuccessTime = Utils.findRequiredViewAsType(source, R.id.vip_success_time, "field 'vipSuccessTime'", TextView.class);
    // One lookup serves both the field and the click handler, so the view stored in the field is
    // the same view that gets the listener.
    view = Utils.findRequiredView(source, R.id.vip_jump_home, "field 'vipJumpHome' and method 'onViewClicked'");
    target.vipJumpHome = Utils.castView(view, R.id.vip_jump_home, "field 'vipJumpHome'", TextView.class);
    viewVipJumpHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipPaySuccessActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonMiddleTitle = null;
    target.vipSuccessTime = null;
    target.vipJumpHome = null;

    viewVipJumpHome.setOnClickListener(null);
    viewVipJumpHome = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
