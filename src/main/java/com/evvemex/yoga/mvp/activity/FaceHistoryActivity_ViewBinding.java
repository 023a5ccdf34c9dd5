/*
 * Connects FaceHistoryActivity's four view fields to views inside a given root: the constructor
 * looks each one up by id and type, and unbind sets them back to null. Every lookup is required,
 * so a missing or mistyped view fails when the binding is created. A second call to unbind throws
 * IllegalStateException.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class FaceHistoryActivity_ViewBinding implements Unbinder {
  private FaceHistoryActivity target;

  public FaceHistoryActivity_ViewBinding(FaceHistoryActivity target, View source) {
    this.target = target;

    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.commonRightTitle = Utils.findRequiredViewAsType(source, R.id.common_right_title, "field 'commonRightTitle'", TextView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above trips on any later unbind
    // call.
    this.target = null;

    target.commonMiddleTitle = null;
    target.commonRightTitle = null;
    target.historyRecycler = null;
    target.commonBack = null;
  }
}
