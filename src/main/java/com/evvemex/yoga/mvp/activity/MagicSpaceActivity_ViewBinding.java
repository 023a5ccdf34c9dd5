/*
 * Connects MagicSpaceActivity's fields and clicks to its inflated view tree. The constructor looks
 * up eight field views plus a back button, and sends the clicks of five views into the one
 * onViewClicked method; that method gets the clicked view and can tell the five apart by it. Each
 * clickable view is also kept in a field here, so unbind can detach its listener. unbind clears
 * the activity's fields first and then the listeners, and may run only once.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MagicSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private MagicSpaceActivity target;

  /**
   * These five are held only so unbind can remove their click listeners.
   */
  private View backView;
  private View commonMiddleTitleView;
  private View magicLastImgView;
  private View magicSpaceView;
  private View commonRightTitleView;

  /**
   * The lookup order follows the layout's ids; each one throws if its view is missing or of the
   * wrong type.
   */
  public MagicSpaceActivity_ViewBinding(MagicSpaceActivity target, View source) {
    this.target = target;

    View view;
    // back has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.common_middle_title, "field 'commonMiddleTitle' and method 'onViewClicked'");
    target.commonMiddleTitle = Utils.castView(view, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    commonMiddleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right_title, "field 'commonRightTitle' and method 'onViewClicked'");
    target.commonRightTitle = Utils.castView(view, R.id.common_right_title, "field 'commonRightTitle'", TextView.class);
    commonRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // magic_first_img, magic_recycler, magic_tv and last_time are fields only; clicks on them
    // reach no handler.
    target.magicFirstImg = Utils.findRequiredViewAsType(source, R.id.magic_first_img, "field 'magicFirstImg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.magic_last_img, "field 'magicLastImg' and method 'onViewClicked'");
    target.magicLastImg = Utils.castView(view, R.id.magic_last_img, "field 'magicLastImg'", SimpleDraweeView.class);
    magicLastImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicRecycler = Utils.findRequiredViewAsType(source, R.id.magic_recycler, "field 'magicRecycler'", RecyclerView.class);
    target.magicTv = Utils.findRequiredViewAsType(source, R.id.magic_tv, "field 'magicTv'", TextView.class);
    // magic_space must be a RelativeLayout in the layout, or the cast throws.
    view = Utils.findRequiredView(source, R.id.magic_space, "field 'magicSpace' and method 'onViewClicked'");
    target.magicSpace = Utils.castView(view, R.id.magic_space, "field 'magicSpace'", RelativeLayout.class);
    magicSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.last_time, "field 'lastTime'", TextView.class);
  }

  /**
   * Throws IllegalStateException if called a second time.
   */
  @Override
  public void unbind() {
    MagicSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eight activity fields are nulled; back is not among them, as it has no field.
    target.commonMiddleTitle = null;
    target.commonRightTitle = null;
    target.magicFirstImg = null;
    target.magicLastImg = null;
    target.magicRecycler = null;
    target.magicTv = null;
    target.magicSpace = null;
    target.lastTime = null;

    // All five listeners are removed, so the views no longer point back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    commonMiddleTitleView.setOnClickListener(null);
    commonMiddleTitleView = null;
    magicLastImgView.setOnClickListener(null);
    magicLastImgView = null;
    magicSpaceView.setOnClickListener(null);
    magicSpaceView = null;
    commonRightTitleView.setOnClickListener(null);
    commonRightTitleView = null;
  }
}
