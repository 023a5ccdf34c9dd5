/*
 * ButterKnife binding for StartActivity: the constructor looks up the four splash views by id and
 * writes them into the activity's package-visible fields, and unbind sets them back to null.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

import org.libpag.PAGImageView;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Defaults the search root to the window decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type; the quoted field name appears in that
    // message.
    target.startLeft = Utils.findRequiredViewAsType(source, R.id.start_left, "field 'startLeft'", ImageView.class);
    target.startTop = Utils.findRequiredViewAsType(source, R.id.start_top, "field 'startTop'", ImageView.class);
    target.startBottom = Utils.findRequiredViewAsType(source, R.id.start_bottom, "field 'startBottom'", ImageView.class);
    target.startMiddle = Utils.findRequiredViewAsType(source, R.id.start_middle, "field 'startMiddle'", PAGImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startLeft = null;
    target.startTop = null;
    target.startBottom = null;
    target.startMiddle = null;
  }
}
