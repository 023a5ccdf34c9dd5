/*
 * Connects VipActivity's bound fields and its click handler to views under a given root view. The
 * title view is looked up once as both a field and a clickable view, the banner, both spinners and
 * the list are looked up as fields only, and back gets only a click listener. Each click goes
 * through a debouncing listener to onViewClicked. unbind nulls the five fields, removes both
 * listeners and throws if called again.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.youth.banner.Banner;

import org.angmarch.views.NiceSpinner;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and used there to detect a repeated call.
   */
  private VipActivity target;

  /**
   * titleView and backView are kept only so that unbind can remove their listeners.
   */
  private View titleView;

  private View backView;

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the title field and its click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.common_middle_title, "field 'commonMiddleTitle' and method 'onViewClicked'");
    target.commonMiddleTitle = Utils.castView(view, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Utils fails if any of these ids is missing or the view has a different type.
    target.vipBanner = Utils.findRequiredViewAsType(source, R.id.vip_banner, "field 'vipBanner'", Banner.class);
    target.vipSpinnerOne = Utils.findRequiredViewAsType(source, R.id.vip_spinner_one, "field 'vipSpinnerOne'", NiceSpinner.class);
    target.vipSpinnerTwo = Utils.findRequiredViewAsType(source, R.id.vip_spinner_two, "field 'vipSpinnerTwo'", NiceSpinner.class);
    target.vipRecycler = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'vipRecycler'", RecyclerView.class);
    // The back view is bound for its click only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Reading target into a local and nulling the field makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonMiddleTitle = null;
    target.vipBanner = null;
    target.vipSpinnerOne = null;
    target.vipSpinnerTwo = null;
    target.vipRecycler = null;

    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
