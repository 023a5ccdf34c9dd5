/*
 * Connects PhotoRecordFinishActivity to its layout. It fills the four view fields the activity
 * declares and routes clicks on the jump_magic and back views to its onViewClicked through
 * debouncing listeners. It keeps the clicked views so that unbind, which can run only once, can
 * remove their listeners.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class PhotoRecordFinishActivity_ViewBinding implements Unbinder {
  private PhotoRecordFinishActivity target;

  private View backView;

  private View jumpMagicView;

  public PhotoRecordFinishActivity_ViewBinding(final PhotoRecordFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'recordImg'", ImageView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    // A single lookup serves both the jumpMagic field and its click listener; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.jump_magic, "field 'jumpMagic' and method 'onViewClicked'");
    target.jumpMagic = Utils.castView(view, R.id.jump_magic, "field 'jumpMagic'", TextView.class);
    jumpMagicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // jumpFaceYoga is bound as a field only; no click listener is attached to it.
    target.jumpFaceYoga = Utils.findRequiredViewAsType(source, R.id.jump_face_yoga, "field 'jumpFaceYoga'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoRecordFinishActivity target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordImg = null;
    target.recordTime = null;
    target.jumpMagic = null;
    target.jumpFaceYoga = null;

    // Removing the listeners releases the references the views hold to the activity.
    jumpMagicView.setOnClickListener(null);
    jumpMagicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
