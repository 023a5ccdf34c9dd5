/*
 * Connects FaceYogaHallActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields, then wires the back and right-title views to
 * onViewClicked. unbind undoes this once: it nulls the fields and detaches both listeners. A
 * second call throws because target is already null.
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

public class FaceYogaHallActivity_ViewBinding implements Unbinder {
  private FaceYogaHallActivity target;

  /**
   * Holds the common_right_title view so unbind can remove its click listener.
   */
  private View view2131230932;

  /**
   * Holds the back view for the same reason.
   */
  private View view2131230929;

  public FaceYogaHallActivity_ViewBinding(final FaceYogaHallActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes Butter Knife throw, with the quoted field description
    // in the message.
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    // The right title is both a bound field and a click target, so it is looked up once and then
    // cast, keeping the same view for the listener.
    view = Utils.findRequiredView(source, R.id.common_right_title, "field 'commonRightTitle' and method 'onViewClicked'");
    target.commonRightTitle = Utils.castView(view, R.id.common_right_title, "field 'commonRightTitle'", TextView.class);
    view2131230932 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, then
    // forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jumpTv = Utils.findRequiredViewAsType(source, R.id.jump_tv, "field 'jumpTv'", TextView.class);
    target.faceRecycler = Utils.findRequiredViewAsType(source, R.id.face_recycler, "field 'faceRecycler'", RecyclerView.class);
    target.hallTime = Utils.findRequiredViewAsType(source, R.id.hall_time, "field 'hallTime'", TextView.class);
    target.hallNum = Utils.findRequiredViewAsType(source, R.id.hall_num, "field 'hallNum'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.hallContent = Utils.findRequiredViewAsType(source, R.id.hall_content, "field 'hallContent'", TextView.class);
    // back has a click method but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceYogaHallActivity target = this.target;
    // target doubles as the bound flag. It is cleared first, so a repeated unbind fails here
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonMiddleTitle = null;
    target.commonRightTitle = null;
    target.jumpTv = null;
    target.faceRecycler = null;
    target.hallTime = null;
    target.hallNum = null;
    target.llTitle = null;
    target.hallContent = null;

    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
