/*
 * Binds UserMsgDetailActivity's six view fields by layout id: the header back button, the three
 * header titles, and the time and message text views. It sets them all back to null on unbind.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class UserMsgDetailActivity_ViewBinding implements Unbinder {
  private UserMsgDetailActivity target;

  @UiThread
  public UserMsgDetailActivity_ViewBinding(UserMsgDetailActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMsgDetailActivity_ViewBinding(UserMsgDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail immediately, naming the field,
    // instead of leaving it null.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.commonRightTitle = Utils.findRequiredViewAsType(source, R.id.common_right_title, "field 'commonRightTitle'", TextView.class);
    target.commonMiddleTitleImg = Utils.findRequiredViewAsType(source, R.id.common_middle_title_img, "field 'commonMiddleTitleImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMsgDetailActivity target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonMiddleTitle = null;
    target.time = null;
    target.msg = null;
    target.commonRightTitle = null;
    target.commonMiddleTitleImg = null;
  }
}
