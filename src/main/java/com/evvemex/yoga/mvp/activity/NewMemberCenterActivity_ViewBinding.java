/*
 * Connects NewMemberCenterActivity's fields and clicks to its inflated view tree. The constructor
 * fills nine views that are fields only, then six views that are both fields and click targets,
 * then one view that is only a click target; all seven clicks go to the same onViewClicked, which
 * receives the clicked view. unbind nulls the fifteen fields and removes the seven listeners, and
 * it may run only once.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

/**
 * ButterKnife binding for NewMemberCenterActivity: fills its views and routes the pay, pay-method,
 * close and agreement clicks to onViewClicked.
 */
public class NewMemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewMemberCenterActivity target;

  /**
   * This and the six view fields below exist only so unbind can detach each view's listener.
   */
  private View memberPayView;

  private View aliLlView;

  private View wechatLlView;

  private View memberPayIconView;

  private View memberPoliceTvOneView;

  private View memberPoliceTvTwoView;

  private View hideLlView;

  public NewMemberCenterActivity_ViewBinding(final NewMemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each of these nine lookups throws if the id is missing or the view is of another type.
    target.mineInfo = Utils.findRequiredViewAsType(source, R.id.mine_info, "field 'mineInfo'", TextView.class);
    target.aliImg = Utils.findRequiredViewAsType(source, R.id.ali_img, "field 'aliImg'", ImageView.class);
    target.aliStatus = Utils.findRequiredViewAsType(source, R.id.ali_status, "field 'aliStatus'", ImageView.class);
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.wechatStatus = Utils.findRequiredViewAsType(source, R.id.wechat_status, "field 'wechatStatus'", ImageView.class);
    target.vipRecycler = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'vipRecycler'", RecyclerView.class);
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.marquee_layout, "field 'marqueeLayout'", MarqueeLayout.class);
    // marquee_img is cast to MarqueeLayout, so the layout must declare that view as a
    // MarqueeLayout or binding throws.
    target.marqueeImg = Utils.findRequiredViewAsType(source, R.id.marquee_img, "field 'marqueeImg'", MarqueeLayout.class);
    // new_banner must be a Banner from the banner library in use.
    target.newBanner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'newBanner'", Banner.class);
    // From here on each clickable view is found once, cast into its field and then given a
    // debouncing listener, so a quick double tap on pay reaches the handler once.
    view = Utils.findRequiredView(source, R.id.member_pay, "field 'memberPay' and method 'onViewClicked'");
    target.memberPay = Utils.castView(view, R.id.member_pay, "field 'memberPay'", TextView.class);
    memberPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ali_ll and wechat_ll must be RelativeLayouts in the layout.
    view = Utils.findRequiredView(source, R.id.ali_ll, "field 'aliLl' and method 'onViewClicked'");
    target.aliLl = Utils.castView(view, R.id.ali_ll, "field 'aliLl'", RelativeLayout.class);
    aliLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_ll, "field 'wechatLl' and method 'onViewClicked'");
    target.wechatLl = Utils.castView(view, R.id.wechat_ll, "field 'wechatLl'", RelativeLayout.class);
    wechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // member_pay_icon is an ImageView field and a click target as well.
    view = Utils.findRequiredView(source, R.id.member_pay_icon, "field 'memberPayIcon' and method 'onViewClicked'");
    target.memberPayIcon = Utils.castView(view, R.id.member_pay_icon, "field 'memberPayIcon'", ImageView.class);
    memberPayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two policy texts share the same handler as every other click here.
    view = Utils.findRequiredView(source, R.id.member_police_tv_one, "field 'memberPoliceTvOne' and method 'onViewClicked'");
    target.memberPoliceTvOne = Utils.castView(view, R.id.member_police_tv_one, "field 'memberPoliceTvOne'", TextView.class);
    memberPoliceTvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_police_tv_two, "field 'memberPoliceTvTwo' and method 'onViewClicked'");
    target.memberPoliceTvTwo = Utils.castView(view, R.id.member_police_tv_two, "field 'memberPoliceTvTwo'", TextView.class);
    memberPoliceTvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // hide_ll has no field; only its listener is kept, in hideLlView.
    view = Utils.findRequiredView(source, R.id.hide_ll, "method 'onViewClicked'");
    hideLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMemberCenterActivity target = this.target;
    // A second call throws before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen activity fields are nulled, covering the nine field-only views and the six
    // clickable ones.
    target.memberPay = null;
    target.mineInfo = null;
    target.memberPayIcon = null;
    target.aliLl = null;
    target.aliImg = null;
    target.aliStatus = null;
    target.wechatLl = null;
    target.wechatImg = null;
    target.wechatStatus = null;
    target.vipRecycler = null;
    target.marqueeLayout = null;
    target.marqueeImg = null;
    target.newBanner = null;
    target.memberPoliceTvOne = null;
    target.memberPoliceTvTwo = null;

    // All seven listeners are removed, hide_ll's included, so none keeps a reference to the
    // activity.
    memberPayView.setOnClickListener(null);
    memberPayView = null;
    aliLlView.setOnClickListener(null);
    aliLlView = null;
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
    memberPayIconView.setOnClickListener(null);
    memberPayIconView = null;
    memberPoliceTvOneView.setOnClickListener(null);
    memberPoliceTvOneView = null;
    memberPoliceTvTwoView.setOnClickListener(null);
    memberPoliceTvTwoView = null;
    hideLlView.setOnClickListener(null);
    hideLlView = null;
  }
}
