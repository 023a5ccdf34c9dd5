/*
 * Finds MemberActivity's views under a root view, casts each to its expected type and stores it in
 * the activity's fields. Eight clickable views get debouncing listeners that all call the
 * activity's single onViewClicked method. Those eight views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind clears both the activity's fields
 * and the listeners. It may run only once per instance; a second call throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

import org.libpag.PAGImageView;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MemberActivity target;

  /**
   * Each of these view fields holds a view that received a click listener. They exist only so
   * unbind can remove that listener without searching the layout again.
   */
  private View memberPayView;

  private View aliLlView;

  private View wechatLlView;

  private View memberPoliceTvOneView;

  private View memberPoliceTvTwoView;

  private View memberPayIconView;

  private View memberSubView;

  /**
   * member_back gets a click listener but no activity field, so it is stored only here.
   */
  private View memberBackView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.member_pay, "field 'memberPay' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the layout type must match the field
    // type.
    target.memberPay = Utils.castView(view, R.id.member_pay, "field 'memberPay'", TextView.class);
    memberPayView = view;
    // Rapid repeat clicks are suppressed by the debouncing listener, so onViewClicked runs at most
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here routes to this one method, which must tell the views apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    // For views without listeners, the find and the cast are combined into one call and no extra
    // reference is kept.
    target.vipRecycler = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'vipRecycler'", RecyclerView.class);
    target.aliStatus = Utils.findRequiredViewAsType(source, R.id.ali_status, "field 'aliStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ali_ll, "field 'aliLl' and method 'onViewClicked'");
    target.aliLl = Utils.castView(view, R.id.ali_ll, "field 'aliLl'", RelativeLayout.class);
    aliLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatStatus = Utils.findRequiredViewAsType(source, R.id.wechat_status, "field 'wechatStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_ll, "field 'wechatLl' and method 'onViewClicked'");
    target.wechatLl = Utils.castView(view, R.id.wechat_ll, "field 'wechatLl'", RelativeLayout.class);
    wechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineInfo = Utils.findRequiredViewAsType(source, R.id.mine_info, "field 'mineInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_police_tv_one, "field 'memberPoliceTvOne' and method 'onViewClicked'");
    target.memberPoliceTvOne = Utils.castView(view, R.id.member_police_tv_one, "field 'memberPoliceTvOne'", TextView.class);
    memberPoliceTvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_police_tv_two, "field 'memberPoliceTvTwo' and method 'onViewClicked'");
    target.memberPoliceTvTwo = Utils.castView(view, R.id.member_police_tv_two, "field 'memberPoliceTvTwo'", TextView.class);
    memberPoliceTvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_pay_icon, "field 'memberPayIcon' and method 'onViewClicked'");
    target.memberPayIcon = Utils.castView(view, R.id.member_pay_icon, "field 'memberPayIcon'", ImageView.class);
    memberPayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // PAGImageView comes from libpag; the layout element must be that class or the cast fails.
    target.memberPag = Utils.findRequiredViewAsType(source, R.id.member_pag, "field 'memberPag'", PAGImageView.class);
    view = Utils.findRequiredView(source, R.id.member_sub, "field 'memberSub' and method 'onViewClicked'");
    target.memberSub = Utils.castView(view, R.id.member_sub, "field 'memberSub'", TextView.class);
    memberSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its name, memberPagLl is cast to PAGImageView, so its layout element must be a
    // PAGImageView too.
    target.memberPagLl = Utils.findRequiredViewAsType(source, R.id.member_pag_ll, "field 'memberPagLl'", PAGImageView.class);
    target.memberImgAnim = Utils.findRequiredViewAsType(source, R.id.member_img_anim, "field 'memberImgAnim'", ImageView.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    // The lookup message names only the method, because no activity field is filled for this view.
    view = Utils.findRequiredView(source, R.id.member_back, "method 'onViewClicked'");
    memberBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any other work. A second call
    // then hits the check below.
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds views from the layout after
    // unbinding.
    target.memberPay = null;
    target.vipRecycler = null;
    target.aliStatus = null;
    target.aliLl = null;
    target.wechatStatus = null;
    target.wechatLl = null;
    target.mineInfo = null;
    target.memberPoliceTvOne = null;
    target.memberPoliceTvTwo = null;
    target.memberPayIcon = null;
    target.memberPag = null;
    target.memberSub = null;
    target.memberPagLl = null;
    target.memberImgAnim = null;
    target.payLl = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    memberPayView.setOnClickListener(null);
    memberPayView = null;
    aliLlView.setOnClickListener(null);
    aliLlView = null;
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
    memberPoliceTvOneView.setOnClickListener(null);
    memberPoliceTvOneView = null;
    memberPoliceTvTwoView.setOnClickListener(null);
    memberPoliceTvTwoView = null;
    memberPayIconView.setOnClickListener(null);
    memberPayIconView = null;
    memberSubView.setOnClickListener(null);
    memberSubView = null;
    memberBackView.setOnClickListener(null);
    memberBackView = null;
  }
}
