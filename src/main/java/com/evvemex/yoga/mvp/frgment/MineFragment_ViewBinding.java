/*
 * Connects MineFragment to its inflated layout: the constructor looks up each view by id, assigns
 * the fragment's fields, and routes six clickable views to the fragment's onClick. Those six views
 * are also kept here so unbind can detach their listeners. unbind then clears the fragment's view
 * fields, and it can run only once.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which also makes a second unbind call fail.
   */
  private MineFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View minePhoneView;

  private View mineRl1View;

  private View serviceView;

  private View settingView;

  private View studyView;

  private View collectionView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // mine_phone and mine_rl_1 are both fields and click targets, so each is looked up once, cast
    // for the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.mine_phone, "field 'minePhone' and method 'onClick'");
    target.minePhone = Utils.castView(view, R.id.mine_phone, "field 'minePhone'", TextView.class);
    minePhoneView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.minePhoneImg = Utils.findRequiredViewAsType(source, R.id.mine_phone_img, "field 'minePhoneImg'", ImageView.class);
    target.mineTime = Utils.findRequiredViewAsType(source, R.id.mine_time, "field 'mineTime'", TextView.class);
    target.mineRightTv = Utils.findRequiredViewAsType(source, R.id.mine_right_tv, "field 'mineRightTv'", TextView.class);
    target.mineRightLl = Utils.findRequiredViewAsType(source, R.id.mine_right_ll, "field 'mineRightLl'", LinearLayout.class);
    target.mineNoMemberLl = Utils.findRequiredViewAsType(source, R.id.mine_no_member_ll, "field 'mineNoMemberLl'", LinearLayout.class);
    target.mineMemberTv = Utils.findRequiredViewAsType(source, R.id.mine_member_tv, "field 'mineMemberTv'", TextView.class);
    target.mineStudySize = Utils.findRequiredViewAsType(source, R.id.mine_study_size, "field 'mineStudySize'", TextView.class);
    target.mineCollectionSize = Utils.findRequiredViewAsType(source, R.id.mine_collection_size, "field 'mineCollectionSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_1, "field 'mineRl1' and method 'onClick'");
    target.mineRl1 = Utils.castView(view, R.id.mine_rl_1, "field 'mineRl1'", RelativeLayout.class);
    mineRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The service, setting, study and collection views only get click listeners and are not
    // assigned to fragment fields.
    view = Utils.findRequiredView(source, R.id.mine_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study, "method 'onClick'");
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so a repeated call hits the check above instead
    // of touching the fragment again.
    this.target = null;

    target.minePhone = null;
    target.minePhoneImg = null;
    target.mineTime = null;
    target.mineRightTv = null;
    target.mineRightLl = null;
    target.mineNoMemberLl = null;
    target.mineMemberTv = null;
    target.mineStudySize = null;
    target.mineCollectionSize = null;
    target.mineRl1 = null;

    // Each listener captures the fragment, so removing them stops the views from keeping a
    // reference to it after unbind.
    minePhoneView.setOnClickListener(null);
    minePhoneView = null;
    mineRl1View.setOnClickListener(null);
    mineRl1View = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
