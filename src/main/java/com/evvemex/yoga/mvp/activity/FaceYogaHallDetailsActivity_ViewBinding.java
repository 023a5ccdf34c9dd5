/*
 * Connects FaceYogaHallDetailsActivity to its layout. The constructor writes each required view
 * into the activity's fields and gives the close, share and favourite views a debounced listener
 * forwarding to target.onClick. The clickable views are also kept here so unbind can detach their
 * listeners. After unbind the fields are null, and a second unbind throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

/**
 * ButterKnife binding for FaceYogaHallDetailsActivity: fills its views and routes the close, share
 * and favourite clicks to onClick.
 */
public class FaceYogaHallDetailsActivity_ViewBinding implements Unbinder {
  private FaceYogaHallDetailsActivity target;

  private View closeBtnView;

  private View shareBtnView;

  private View collectLlView;

  public FaceYogaHallDetailsActivity_ViewBinding(final FaceYogaHallDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, with a message naming the field.
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.detailsContent = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'detailsContent'", TextView.class);
    target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'detailsRecycler'", RecyclerView.class);
    target.collectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collectImg'", ImageView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    target.detailsNum = Utils.findRequiredViewAsType(source, R.id.details_num, "field 'detailsNum'", TextView.class);
    target.detailsImg = Utils.findRequiredViewAsType(source, R.id.details_img, "field 'detailsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
    // The debouncing listener ignores a second click until the first has been handled, so a quick
    // double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onClick'");
    // collect_ll is both a field and a click target, so it is found once, cast to LinearLayout for
    // the field, and kept as a plain View for its listener.
    target.collectLl = Utils.castView(view, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceYogaHallDetailsActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail loudly
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitle = null;
    target.detailsContent = null;
    target.detailsRecycler = null;
    target.collectImg = null;
    target.collectTv = null;
    target.detailsNum = null;
    target.detailsImg = null;
    target.collectLl = null;

    // Removing the listeners lets these views stop holding listeners that reference the activity.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
  }
}
