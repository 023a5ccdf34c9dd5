/*
 * Makes every view lookup in the constructor, so a missing or mistyped view fails as soon as the
 * binding is created. Clicks go through debouncing listeners, and unbind undoes both the fields
 * and the listeners, which may happen only once.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

/**
 * Binds RecordFragment's views and routes three click targets to its onClick; the three *View
 * fields keep the clicked views so unbind can clear their listeners.
 */
public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private RecordFragment target;

  private View recordPlayBannerView;

  private View llCameraView;

  private View llPlayView;

  /**
   * Utils.findRequiredView throws IllegalStateException with the given description when the id is
   * not found under source, so a layout lacking any of these ids fails here.
   */
  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    target.recordFirstImg = Utils.findRequiredViewAsType(source, R.id.record_first_img, "field 'recordFirstImg'", SimpleDraweeView.class);
    target.recordBanner = Utils.findRequiredViewAsType(source, R.id.record_banner, "field 'recordBanner'", Banner.class);
    // record_play_banner is both a field and a click target, so it is looked up once, cast, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.record_play_banner, "field 'recordPlayBanner' and method 'onClick'");
    target.recordPlayBanner = Utils.castView(view, R.id.record_play_banner, "field 'recordPlayBanner'", TextView.class);
    recordPlayBannerView = view;
    // DebouncingOnClickListener drops a click that follows too closely on the previous one before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordTwoImg = Utils.findRequiredViewAsType(source, R.id.record_two_img, "field 'recordTwoImg'", SimpleDraweeView.class);
    target.recordSeekBar = Utils.findRequiredViewAsType(source, R.id.record_seek_bar, "field 'recordSeekBar'", SeekBar.class);
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.last_time, "field 'lastTime'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // ll_camera and ll_play have no fields on the fragment; only their views are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onClick'");
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onClick'");
    llPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordFirstImg = null;
    target.recordBanner = null;
    target.recordPlayBanner = null;
    target.recordTwoImg = null;
    target.recordSeekBar = null;
    target.lastTime = null;
    target.llBg = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners.
    recordPlayBannerView.setOnClickListener(null);
    recordPlayBannerView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
    llPlayView.setOnClickListener(null);
    llPlayView = null;
  }
}
