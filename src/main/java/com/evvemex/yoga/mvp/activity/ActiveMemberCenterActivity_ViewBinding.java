/*
 * Connects ActiveMemberCenterActivity's fields and click handler to its inflated layout. The
 * constructor resolves four views into the activity's fields. It gives five views a debouncing
 * listener that forwards to onClick, and keeps those five views so unbind can detach their
 * listeners. unbind clears all of these and can run only once for each binding.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.evvemex.yoga.R;

public class ActiveMemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private ActiveMemberCenterActivity target;

  private View closeView;

  private View payView;

  private View dealThreeView;

  private View dealOneView;

  private View dealTwoView;

  public ActiveMemberCenterActivity_ViewBinding(ActiveMemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the field if the id is missing or the
    // view has another type, so the layout must contain all of these ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelView'", LabelsView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on pay does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deal_three, "method 'onClick'");
    dealThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deal_one, "method 'onClick'");
    dealOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deal_two, "method 'onClick'");
    dealTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveMemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call fails at the check
    // above.
    this.target = null;

    target.titleTv = null;
    target.labelView = null;
    target.contentTv = null;
    target.infoTv = null;

    // Each listener is removed as well as the reference dropped, so the views can no longer call
    // into the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    payView.setOnClickListener(null);
    payView = null;
    dealThreeView.setOnClickListener(null);
    dealThreeView = null;
    dealOneView.setOnClickListener(null);
    dealOneView = null;
    dealTwoView.setOnClickListener(null);
    dealTwoView = null;
  }
}
