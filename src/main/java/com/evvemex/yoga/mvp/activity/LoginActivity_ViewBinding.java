/*
 * Binds LoginActivity's six fields and routes clicks on six ids to onViewClicked, then undoes both
 * on unbind. Each view that gets a click listener is also kept in its own field, so unbind can
 * remove that listener later.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.evvemex.yoga.widget.ForbidEmojiEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginGetCode;

  private View viewLogin;

  private View viewBack;

  private View viewLoginImg;

  private View viewUserAgreement;

  private View viewPrivacyPolicy;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The two input fields take no clicks, so they are only looked up and cast into their fields.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", ForbidEmojiEditText.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", ForbidEmojiEditText.class);
    // For fields that also take clicks, the view is found once, cast into the field, kept for
    // unbind and given a listener. The description names both the field and the method for the
    // error.
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onViewClicked'");
    target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", TextView.class);
    viewLoginGetCode = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together and passes the rest to
    // onViewClicked with the clicked view, whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_img, "field 'loginImg' and method 'onViewClicked'");
    target.loginImg = Utils.castView(view, R.id.login_img, "field 'loginImg'", ImageView.class);
    viewLoginImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // user_agreement and privacy_policy have no field in LoginActivity, so only the listener and
    // the kept reference are set.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The six activity fields are cleared first, so the activity holds no views after unbinding.
    target.loginPhone = null;
    target.loginCode = null;
    target.loginGetCode = null;
    target.login = null;
    target.back = null;
    target.loginImg = null;

    // Each kept view loses its listener, so later clicks no longer call into the released
    // activity; the references are then dropped too.
    viewLoginGetCode.setOnClickListener(null);
    viewLoginGetCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginImg.setOnClickListener(null);
    viewLoginImg = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
