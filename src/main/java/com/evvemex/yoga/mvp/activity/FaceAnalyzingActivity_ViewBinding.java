/*
 * Connects the face-analysis layout to the activity: the constructor finds each required view by
 * id inside source, casts it to the field's type and assigns it to the activity. Clicks on the
 * report view go to target.onViewClicked. unbind may run once; a second call throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.evvemex.yoga.widget.LoadView;

public class FaceAnalyzingActivity_ViewBinding implements Unbinder {
  private FaceAnalyzingActivity target;

  private View viewRlGetReport;

  public FaceAnalyzingActivity_ViewBinding(final FaceAnalyzingActivity target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadView.class);
    target.faceImgTwo = Utils.findRequiredViewAsType(source, R.id.face_img_2, "field 'faceImgTwo'", ImageView.class);
    // Found once as a plain View so one instance can be cast into the field, saved in
    // viewRlGetReport for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_get_report, "field 'rlGetReport' and method 'onViewClicked'");
    target.rlGetReport = Utils.castView(view, R.id.rl_get_report, "field 'rlGetReport'", RelativeLayout.class);
    viewRlGetReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reportTv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'reportTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceAnalyzingActivity target = this.target;
    // target is the bound flag, and it is cleared before the fields, so a repeat call fails here
    // rather than reaching viewRlGetReport, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.faceImg = null;
    target.loadView = null;
    target.faceImgTwo = null;
    target.rlGetReport = null;
    target.reportTv = null;

    viewRlGetReport.setOnClickListener(null);
    viewRlGetReport = null;
  }
}
