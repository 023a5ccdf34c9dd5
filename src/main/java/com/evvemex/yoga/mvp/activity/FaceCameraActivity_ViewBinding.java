/*
 * Finds ten views by id in a view tree, casts each to its expected type and assigns it to the
 * matching field of the face camera activity; no listeners are attached. The one-argument
 * constructor uses the window's decor view as that tree. unbind nulls every field again and must
 * be called no more than once.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

import org.libpag.PAGImageView;

public class FaceCameraActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null to detect a repeated call.
   */
  private FaceCameraActivity target;

  @UiThread
  public FaceCameraActivity_ViewBinding(FaceCameraActivity target) {
    // The decor view covers the activity's whole window content, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceCameraActivity_ViewBinding(FaceCameraActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not the named class,
    // and the quoted string names the field in that error.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
    target.captureBtn = Utils.findRequiredViewAsType(source, R.id.captureBtn, "field 'captureBtn'", ImageButton.class);
    target.albumBtn = Utils.findRequiredViewAsType(source, R.id.albumBtn, "field 'albumBtn'", ImageButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.faceGuide = Utils.findRequiredViewAsType(source, R.id.faceGuide, "field 'faceGuide'", ImageView.class);
    target.imageFlash = Utils.findRequiredViewAsType(source, R.id.image_flash, "field 'imageFlash'", ImageView.class);
    // The two _pag fields are PAGImageView widgets from org.libpag, bound the same way as the
    // standard widgets.
    target.captureBtnPag = Utils.findRequiredViewAsType(source, R.id.captureBtn_pag, "field 'captureBtnPag'", PAGImageView.class);
    target.faceGuidePag = Utils.findRequiredViewAsType(source, R.id.faceGuide_pag, "field 'faceGuidePag'", PAGImageView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceCameraActivity target = this.target;
    // The field is cleared before the views are released, so a repeated call fails fast instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.tipText = null;
    target.captureBtn = null;
    target.albumBtn = null;
    target.back = null;
    target.faceGuide = null;
    target.imageFlash = null;
    target.captureBtnPag = null;
    target.faceGuidePag = null;
    target.customProgressBar = null;
  }
}
