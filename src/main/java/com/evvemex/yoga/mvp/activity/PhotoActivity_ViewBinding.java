/*
 * Butter Knife binder for PhotoActivity. It looks up all eight annotated views by ID into the
 * activity's fields. For the three views named in @OnClick, it also attaches debounced click
 * listeners that forward to onViewClicked. It keeps those three views so that unbind can detach
 * the listeners as well as null the fields.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  /**
   * Held only so unbind can remove the click listeners, each of which references the activity.
   */
  private View magicLastImgView;
  private View magicSpaceView;
  private View commonBackView;

  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.magicFirstImg = Utils.findRequiredViewAsType(source, R.id.magic_first_img, "field 'magicFirstImg'", SimpleDraweeView.class);
    View view;
    // A view that has both a field and a click method is looked up once with findRequiredView and
    // then cast separately, so the same object receives the listener. Both steps throw on a
    // missing ID or a wrong type.
    view = Utils.findRequiredView(source, R.id.magic_last_img, "field 'magicLastImg' and method 'onViewClicked'");
    target.magicLastImg = Utils.castView(view, R.id.magic_last_img, "field 'magicLastImg'", SimpleDraweeView.class);
    magicLastImgView = view;
    // The debouncing listener ignores extra clicks that come in quick succession, so a rapid
    // double tap does not open the settings screen or the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicRecycler = Utils.findRequiredViewAsType(source, R.id.magic_recycler, "field 'magicRecycler'", RecyclerView.class);
    target.magicTv = Utils.findRequiredViewAsType(source, R.id.magic_tv, "field 'magicTv'", TextView.class);
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.last_time, "field 'lastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.magic_space, "field 'magicSpace' and method 'onViewClicked'");
    target.magicSpace = Utils.castView(view, R.id.magic_space, "field 'magicSpace'", ImageView.class);
    magicSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicFirstImg = null;
    target.magicLastImg = null;
    target.magicRecycler = null;
    target.magicTv = null;
    target.lastTime = null;
    target.magicSpace = null;
    target.commonBack = null;
    target.commonMiddleTitle = null;

    // Removing the listeners drops their reference to the activity, since each forwarding listener
    // holds target.
    magicLastImgView.setOnClickListener(null);
    magicLastImgView = null;
    magicSpaceView.setOnClickListener(null);
    magicSpaceView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
