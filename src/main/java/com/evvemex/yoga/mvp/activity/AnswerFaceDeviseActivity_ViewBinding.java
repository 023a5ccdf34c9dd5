/*
 * Looks up the five views the transition screen uses in a root view, checks that each is present
 * and of the expected type, and assigns them to the activity's fields. unbind nulls all five and
 * the stored target, and it throws IllegalStateException if called again.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

import org.libpag.PAGImageView;

public class AnswerFaceDeviseActivity_ViewBinding implements Unbinder {
  private AnswerFaceDeviseActivity target;

  @UiThread
  public AnswerFaceDeviseActivity_ViewBinding(AnswerFaceDeviseActivity target) {
    // Defaults the root to the window's decor view, which holds these views only once the content
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerFaceDeviseActivity_ViewBinding(AnswerFaceDeviseActivity target, View source) {
    this.target = target;

    target.pag1 = Utils.findRequiredViewAsType(source, R.id.pag_1, "field 'pag1'", PAGImageView.class);
    target.pag2 = Utils.findRequiredViewAsType(source, R.id.pag_2, "field 'pag2'", PAGImageView.class);
    target.deviseImg = Utils.findRequiredViewAsType(source, R.id.devise_img, "field 'deviseImg'", ImageView.class);
    target.deviseNum = Utils.findRequiredViewAsType(source, R.id.devise_num, "field 'deviseNum'", TextView.class);
    target.deviseBottomLl = Utils.findRequiredViewAsType(source, R.id.devise_bottom_ll, "field 'deviseBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFaceDeviseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.pag1 = null;
    target.pag2 = null;
    target.deviseImg = null;
    target.deviseNum = null;
    target.deviseBottomLl = null;
  }
}
