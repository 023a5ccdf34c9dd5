/*
 * Connects MainActivity's bound fields and its onViewClicked handler to the inflated layout. The
 * constructor finds each view by id, failing with the field or method name if one is missing,
 * casts it to the field's type and stores it. Seven views get a debouncing listener that forwards
 * to onViewClicked: the six clickable fields plus vip, which has no field. unbind clears the
 * target, nulls its fields and removes every listener, and it can run only once.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can detach the listeners later; vipView is the one with no matching field
   * in the activity.
   */
  private View tvMenuView;
  private View mainBannerView;
  private View llBeautifulView;
  private View llFaceYogaView;
  private View mainSpaceView;
  private View userWeChatView;
  private View vipView;

  /**
   * source is the root searched for every id. Each lookup's description names the field and
   * method, so a missing view fails with a message that says which one.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap leads to one
    // onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainBanner, "field 'mainBanner' and method 'onViewClicked'");
    target.mainBanner = Utils.castView(view, R.id.mainBanner, "field 'mainBanner'", Banner.class);
    mainBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBeautiful, "field 'llBeautiful' and method 'onViewClicked'");
    target.llBeautiful = Utils.castView(view, R.id.llBeautiful, "field 'llBeautiful'", LinearLayout.class);
    llBeautifulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFaceYoga, "field 'llFaceYoga' and method 'onViewClicked'");
    target.llFaceYoga = Utils.castView(view, R.id.llFaceYoga, "field 'llFaceYoga'", LinearLayout.class);
    llFaceYogaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llTwo, view, userName and userTime have no click binding, so they are only looked up and
    // cast.
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.mainSpace, "field 'mainSpace' and method 'onViewClicked'");
    target.mainSpace = Utils.castView(view, R.id.mainSpace, "field 'mainSpace'", RelativeLayout.class);
    mainSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.userTime, "field 'userTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userWeChat, "field 'userWeChat' and method 'onViewClicked'");
    target.userWeChat = Utils.castView(view, R.id.userWeChat, "field 'userWeChat'", TextView.class);
    userWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // vip is bound for clicks only, since MainActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.vip, "method 'onViewClicked'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target at the start makes a second unbind throw instead of repeating the teardown
    // on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.mainBanner = null;
    target.llBeautiful = null;
    target.llFaceYoga = null;
    target.llTwo = null;
    target.view = null;
    target.mainSpace = null;
    target.userName = null;
    target.userTime = null;
    target.userWeChat = null;

    // Each listener is removed so the views no longer hold a reference back to the activity
    // through the target.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    mainBannerView.setOnClickListener(null);
    mainBannerView = null;
    llBeautifulView.setOnClickListener(null);
    llBeautifulView = null;
    llFaceYogaView.setOnClickListener(null);
    llFaceYogaView = null;
    mainSpaceView.setOnClickListener(null);
    mainSpaceView = null;
    userWeChatView.setOnClickListener(null);
    userWeChatView = null;
    vipView.setOnClickListener(null);
    vipView = null;
  }
}
