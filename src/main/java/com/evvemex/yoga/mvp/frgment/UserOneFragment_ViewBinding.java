/*
 * Binds UserOneFragment's login text and sends clicks on the login, next and skip views to its
 * onClick through debouncing listeners. The three views are kept so that unbind can remove their
 * listeners; unbind also clears the fragment's field and throws if called twice.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class UserOneFragment_ViewBinding implements Unbinder {
  private UserOneFragment target;

  private View userLoginView;

  private View userNextView;

  private View userSkipView;

  public UserOneFragment_ViewBinding(final UserOneFragment target, View source) {
    this.target = target;

    View view;
    // user_login is both the bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.user_login, "field 'userLogin' and method 'onClick'");
    target.userLogin = Utils.castView(view, R.id.user_login, "field 'userLogin'", TextView.class);
    userLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_next and user_skip have no fields, but findRequiredView still throws if either id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.user_next, "method 'onClick'");
    userNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_skip, "method 'onClick'");
    userSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call throw.
    this.target = null;

    target.userLogin = null;

    userLoginView.setOnClickListener(null);
    userLoginView = null;
    userNextView.setOnClickListener(null);
    userNextView = null;
    userSkipView.setOnClickListener(null);
    userSkipView = null;
  }
}
