/*
 * Connects PhotoFinishActivity to its layout: it looks up the two views the activity uses and
 * routes clicks on the back, camera and save views to its onViewClicked. It keeps a reference to
 * each clicked view so that unbind can remove the listeners and clear the activity's fields.
 * unbind works once per binding.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class PhotoFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as cleared.
   */
  private PhotoFinishActivity target;

  private View backView;

  private View cameraView;

  private View saveView;

  public PhotoFinishActivity_ViewBinding(final PhotoFinishActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type, so a layout
    // change fails when the screen is bound.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", ImageView.class);
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on save does not start
    // two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoFinishActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImg = null;
    target.commonMiddleTitle = null;

    // Removing the listeners keeps the views from holding on to the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
