/*
 * Connects FaceAnalysisFragment to its layout. The constructor finds the start-test container, the
 * history text and the second image by id, assigns them to the fragment's fields, and gives each
 * one a debouncing click listener that forwards to onViewClicked. Each view is also kept here so
 * unbind can detach its listener. unbind may run once: it clears the target before nulling the
 * fields and listeners, so a second call throws.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

/**
 * 面相分析
 */
public class FaceAnalysisFragment_ViewBinding implements Unbinder {
  private FaceAnalysisFragment target;

  private View viewTestBtn;

  private View viewHistoricalRecord;

  private View viewImg2;

  public FaceAnalysisFragment_ViewBinding(final FaceAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView checks the type,
    // so a layout change must keep these ids and view types.
    view = Utils.findRequiredView(source, R.id.test_btn, "field 'testBtn' and method 'onViewClicked'");
    target.testBtn = Utils.castView(view, R.id.test_btn, "field 'testBtn'", RelativeLayout.class);
    viewTestBtn = view;
    // All three listeners route to the same handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historical_record, "field 'historicalRecord' and method 'onViewClicked'");
    target.historicalRecord = Utils.castView(view, R.id.historical_record, "field 'historicalRecord'", TextView.class);
    viewHistoricalRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testBtn = null;
    target.historicalRecord = null;
    target.img2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewTestBtn.setOnClickListener(null);
    viewTestBtn = null;
    viewHistoricalRecord.setOnClickListener(null);
    viewHistoricalRecord = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
  }
}
