/*
 * Connects MagicSpaceSettingActivity's fields to views in the source layout and routes clicks on
 * the back and right title views to its onViewClicked. unbind undoes all of this. The constructor
 * fills every bound field, and unbind may be called only once, clearing fields and listeners.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MagicSpaceSettingActivity_ViewBinding implements Unbinder {
  private MagicSpaceSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View commonRightTitleView;

  private View commonBackView;

  public MagicSpaceSettingActivity_ViewBinding(final MagicSpaceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView. The description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.common_right_title, "field 'commonRightTitle' and method 'onViewClicked'");
    target.commonRightTitle = Utils.castView(view, R.id.common_right_title, "field 'commonRightTitle'", TextView.class);
    commonRightTitleView = view;
    // The debouncing listener filters rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicRecycler = Utils.findRequiredViewAsType(source, R.id.magic_recycler, "field 'magicRecycler'", RecyclerView.class);
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.magicImg = Utils.findRequiredViewAsType(source, R.id.magic_img, "field 'magicImg'", SimpleDraweeView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MagicSpaceSettingActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRightTitle = null;
    target.magicRecycler = null;
    target.commonMiddleTitle = null;
    target.magicImg = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ll = null;

    commonRightTitleView.setOnClickListener(null);
    commonRightTitleView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
