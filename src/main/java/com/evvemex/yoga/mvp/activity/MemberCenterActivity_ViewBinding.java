/*
 * Wires MemberCenterActivity's fields to views in the source layout. Taps on seven of those views
 * go to the single onViewClicked method, which must tell them apart by view id: the pay text and
 * icon, the two payment rows, the marquee image and the two policy texts. The views with listeners
 * are also kept in private fields, so unbind can detach the listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.oushangfeng.marqueelayout.MarqueeLayout;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  /**
   * Each of these View fields mirrors one clickable view and is held only so unbind can clear its
   * listener.
   */
  private View memberPayView;

  private View aliLlView;

  private View wechatLlView;

  private View marqueeLayoutImgView;

  private View memberPoliceTvOneView;

  private View memberPoliceTvTwoView;

  private View memberPayIconView;

  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if a required id is missing or the view has the wrong type, so a layout
    // change must keep each id bound here with a matching view class.
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.marquee_layout, "field 'marqueeLayout'", MarqueeLayout.class);
    view = Utils.findRequiredView(source, R.id.member_pay, "field 'memberPay' and method 'onViewClicked'");
    target.memberPay = Utils.castView(view, R.id.member_pay, "field 'memberPay'", TextView.class);
    memberPayView = view;
    // Each listener is debounced and forwards the tapped view itself, so onViewClicked must branch
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vipRecycler = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'vipRecycler'", RecyclerView.class);
    target.aliImg = Utils.findRequiredViewAsType(source, R.id.ali_img, "field 'aliImg'", ImageView.class);
    target.aliStatus = Utils.findRequiredViewAsType(source, R.id.ali_status, "field 'aliStatus'", ImageView.class);
    // The payment rows are bound as RelativeLayout with a click listener. Their inner image and
    // status views are bound separately, with no listener.
    view = Utils.findRequiredView(source, R.id.ali_ll, "field 'aliLl' and method 'onViewClicked'");
    target.aliLl = Utils.castView(view, R.id.ali_ll, "field 'aliLl'", RelativeLayout.class);
    aliLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.wechatStatus = Utils.findRequiredViewAsType(source, R.id.wechat_status, "field 'wechatStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_ll, "field 'wechatLl' and method 'onViewClicked'");
    target.wechatLl = Utils.castView(view, R.id.wechat_ll, "field 'wechatLl'", RelativeLayout.class);
    wechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marquee_layout_img, "field 'marqueeLayoutImg' and method 'onViewClicked'");
    target.marqueeLayoutImg = Utils.castView(view, R.id.marquee_layout_img, "field 'marqueeLayoutImg'", ImageView.class);
    marqueeLayoutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // marqueeImg is bound as a MarqueeLayout, unlike marqueeLayoutImg above, which is an
    // ImageView.
    target.marqueeImg = Utils.findRequiredViewAsType(source, R.id.marquee_img, "field 'marqueeImg'", MarqueeLayout.class);
    target.vipDepict = Utils.findRequiredViewAsType(source, R.id.vip_depict, "field 'vipDepict'", TextView.class);
    target.mineInfo = Utils.findRequiredViewAsType(source, R.id.mine_info, "field 'mineInfo'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.member_pay_icon, "field 'memberPayIcon' and method 'onViewClicked'");
    target.memberPayIcon = Utils.castView(view, R.id.member_pay_icon, "field 'memberPayIcon'", ImageView.class);
    memberPayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // Throws on a second call, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeLayout = null;
    target.memberPay = null;
    target.vipRecycler = null;
    target.aliImg = null;
    target.aliStatus = null;
    target.aliLl = null;
    target.wechatImg = null;
    target.wechatStatus = null;
    target.wechatLl = null;
    target.marqueeLayoutImg = null;
    target.marqueeImg = null;
    target.vipDepict = null;
    target.mineInfo = null;
    target.memberPoliceTvOne = null;
    target.memberPoliceTvTwo = null;
    target.memberPayIcon = null;

    // Listeners are removed through the kept view references, since the activity's fields were
    // nulled above and no longer reach these views.
    memberPayView.setOnClickListener(null);
    memberPayView = null;
    aliLlView.setOnClickListener(null);
    aliLlView = null;
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
    marqueeLayoutImgView.setOnClickListener(null);
    marqueeLayoutImgView = null;
    memberPoliceTvOneView.setOnClickListener(null);
    memberPoliceTvOneView = null;
    memberPoliceTvTwoView.setOnClickListener(null);
    memberPoliceTvTwoView = null;
    memberPayIconView.setOnClickListener(null);
    memberPayIconView = null;
  }
}
