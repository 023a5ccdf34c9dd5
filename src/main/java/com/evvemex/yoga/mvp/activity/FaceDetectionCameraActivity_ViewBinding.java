/*
 * Binds the five views that the face detection camera activity declares with @BindView. Each one
 * is found by id in a view tree, cast to its declared type and assigned to the package-private
 * field. unbind nulls those fields and throws if it is called a second time.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class FaceDetectionCameraActivity_ViewBinding implements Unbinder {
  private FaceDetectionCameraActivity target;

  @UiThread
  public FaceDetectionCameraActivity_ViewBinding(FaceDetectionCameraActivity target) {
    // The decor view is used as the tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceDetectionCameraActivity_ViewBinding(FaceDetectionCameraActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so the bound layout must contain all five ids.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
    target.captureBtn = Utils.findRequiredViewAsType(source, R.id.captureBtn, "field 'captureBtn'", ImageButton.class);
    target.albumBtn = Utils.findRequiredViewAsType(source, R.id.albumBtn, "field 'albumBtn'", ImageButton.class);
    target.faceGuide = Utils.findRequiredViewAsType(source, R.id.faceGuide, "field 'faceGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDetectionCameraActivity target = this.target;
    // A second unbind finds target already cleared and throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.tipText = null;
    target.captureBtn = null;
    target.albumBtn = null;
    target.faceGuide = null;
  }
}
