/*
 * Butter Knife binder that fills PermissionActivity's four view fields by ID from the inflated
 * layout and clears them again on unbind; it attaches no listeners.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the stated
    // type, and the message names the field.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.sOne = Utils.findRequiredViewAsType(source, R.id.s_one, "field 'sOne'", Switch.class);
    target.sTwo = Utils.findRequiredViewAsType(source, R.id.s_two, "field 'sTwo'", Switch.class);
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonMiddleTitle = null;
    target.sOne = null;
    target.sTwo = null;
  }
}
