/*
 * Connects FaceYogaHallPlanDetailsActivity's annotated fields and its close click to the inflated
 * view tree. The constructor looks up each view and writes it straight into the activity's fields,
 * and unbind later sets those fields back to null and detaches the listener. unbind may run only
 * once, after the constructor.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

/**
 * ButterKnife binding for FaceYogaHallPlanDetailsActivity: fills its views and routes the close
 * click to onClick.
 */
public class FaceYogaHallPlanDetailsActivity_ViewBinding implements Unbinder {
  private FaceYogaHallPlanDetailsActivity target;

  /**
   * close_btn has no field in the activity; it is kept here only so unbind can detach its
   * listener.
   */
  private View closeBtnView;

  public FaceYogaHallPlanDetailsActivity_ViewBinding(final FaceYogaHallPlanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type, so
    // binding fails at once and not at first use.
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.detailsContent = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'detailsContent'", TextView.class);
    target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'detailsRecycler'", RecyclerView.class);
    target.detailsNum = Utils.findRequiredViewAsType(source, R.id.details_num, "field 'detailsNum'", TextView.class);
    target.detailsImg = Utils.findRequiredViewAsType(source, R.id.details_img, "field 'detailsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
    // The debouncing listener ignores a click that comes in right after another one, so a double
    // tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceYogaHallPlanDetailsActivity target = this.target;
    // A second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitle = null;
    target.detailsContent = null;
    target.detailsRecycler = null;
    target.detailsNum = null;
    target.detailsImg = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
