/*
 * Wires FaceResult2Activity to its layout. The constructor looks up both RecyclerViews and the two
 * buttons, failing if any required id is missing from source, and sends clicks on either button to
 * onViewClicked through debouncing listeners. The button views are kept in fields so that unbind
 * can remove their listeners. unbind also clears the list fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class FaceResult2Activity_ViewBinding implements Unbinder {
  private FaceResult2Activity target;

  private View view2131231242;

  private View view2131231069;

  public FaceResult2Activity_ViewBinding(final FaceResult2Activity target, View source) {
    this.target = target;

    View view;
    target.faceListOne = Utils.findRequiredViewAsType(source, R.id.face_list_one, "field 'faceListOne'", RecyclerView.class);
    target.faceListTwo = Utils.findRequiredViewAsType(source, R.id.face_list_two, "field 'faceListTwo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.check_report, "method 'onViewClicked'");
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceResult2Activity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceListOne = null;
    target.faceListTwo = null;

    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
  }
}
