/*
 * Connects StartPlanActivity's bound fields and its click handler to views under a given root
 * view. The constructor looks up each required view by id through Utils, assigns the text fields
 * and routes clicks on the three clickable views to onViewClicked through debouncing listeners.
 * unbind reverses this by nulling the fields and removing the listeners.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class StartPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used by unbind as the guard against a second
   * call.
   */
  private StartPlanActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View confirmView;

  private View shellView;

  private View backView;

  public StartPlanActivity_ViewBinding(final StartPlanActivity target, View source) {
    this.target = target;

    View view;
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shell, "field 'tvShell' and method 'onViewClicked'");
    target.tvShell = Utils.castView(view, R.id.tv_shell, "field 'tvShell'", TextView.class);
    shellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view gets a click handler but no field.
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
    StartPlanActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonMiddleTitle = null;
    target.tvConfirm = null;
    target.tvShell = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    shellView.setOnClickListener(null);
    shellView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
