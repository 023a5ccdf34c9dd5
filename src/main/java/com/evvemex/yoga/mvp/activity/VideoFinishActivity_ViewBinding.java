/*
 * Connects VideoFinishActivity's fields and clicks to its inflated view tree. The constructor
 * fills four fields and sends clicks on common_back and video_take to the same onViewClicked,
 * keeping both views so unbind can detach their listeners. unbind nulls the four fields and
 * removes the two listeners, and it may run only once.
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

public class VideoFinishActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees the null and throws.
   */
  private VideoFinishActivity target;

  private View commonBackView;
  private View videoTakeView;

  public VideoFinishActivity_ViewBinding(VideoFinishActivity target, View source) {
    this.target = target;

    View view;
    // common_back is found once and used both as the LinearLayout field and as a click target.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // The debouncing listener drops a click that follows right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // common_middle_title, video_ll and video_recycler are fields only; each lookup throws if its
    // view is missing or of another type.
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'videoRecycler'", RecyclerView.class);
    // video_take has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.video_take, "method 'onViewClicked'");
    videoTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four activity fields are nulled; video_take is not among them, as it has no field.
    target.commonBack = null;
    target.commonMiddleTitle = null;
    target.videoLl = null;
    target.videoRecycler = null;

    // Both listeners are removed so the views no longer hold the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    videoTakeView.setOnClickListener(null);
    videoTakeView = null;
  }
}
