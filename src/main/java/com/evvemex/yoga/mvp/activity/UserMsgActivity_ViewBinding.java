/*
 * Binds UserMsgActivity's five view fields to their layout ids and sets them back to null on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given root.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class UserMsgActivity_ViewBinding implements Unbinder {
  private UserMsgActivity target;

  @UiThread
  public UserMsgActivity_ViewBinding(UserMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMsgActivity_ViewBinding(UserMsgActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type; the quoted field name is used
    // only in the error when it doesn't.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.commonRightTitle = Utils.findRequiredViewAsType(source, R.id.common_right_title, "field 'commonRightTitle'", TextView.class);
    target.msgRecycler = Utils.findRequiredViewAsType(source, R.id.msg_recycler, "field 'msgRecycler'", RecyclerView.class);
    target.msgNoData = Utils.findRequiredViewAsType(source, R.id.msg_no_data, "field 'msgNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMsgActivity target = this.target;
    // Unbind can run only once: the target reference is cleared on the first call, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonMiddleTitle = null;
    target.commonRightTitle = null;
    target.msgRecycler = null;
    target.msgNoData = null;
  }
}
