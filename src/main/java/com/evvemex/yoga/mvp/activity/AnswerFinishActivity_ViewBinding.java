/*
 * Binds the seven result-screen views from a root view into the activity's fields, checking each
 * for presence and type, and unbind nulls them along with the stored target. No click listeners
 * are set here; the animation's listener is attached by the activity itself. A second unbind
 * throws IllegalStateException because the target was cleared by the first.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.libpag.PAGImageView;

public class AnswerFinishActivity_ViewBinding implements Unbinder {
  private AnswerFinishActivity target;

  @UiThread
  public AnswerFinishActivity_ViewBinding(AnswerFinishActivity target) {
    // Defaults the root to the window's decor view, so it must run after the content layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerFinishActivity_ViewBinding(AnswerFinishActivity target, View source) {
    this.target = target;

    target.finishPag = Utils.findRequiredViewAsType(source, R.id.finish_pag, "field 'finishPag'", PAGImageView.class);
    // The view at this id must be a SimpleDraweeView, the Fresco image view, or the type check
    // fails.
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'resultImg'", SimpleDraweeView.class);
    target.resultScore = Utils.findRequiredViewAsType(source, R.id.result_score, "field 'resultScore'", TextView.class);
    target.resultAge = Utils.findRequiredViewAsType(source, R.id.result_age, "field 'resultAge'", TextView.class);
    target.resultHaveImgRl = Utils.findRequiredViewAsType(source, R.id.result_have_img_rl, "field 'resultHaveImgRl'", RelativeLayout.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.resultRl = Utils.findRequiredViewAsType(source, R.id.result_rl, "field 'resultRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFinishActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishPag = null;
    target.resultImg = null;
    target.resultScore = null;
    target.resultAge = null;
    target.resultHaveImgRl = null;
    target.resultTv = null;
    target.resultRl = null;
  }
}
