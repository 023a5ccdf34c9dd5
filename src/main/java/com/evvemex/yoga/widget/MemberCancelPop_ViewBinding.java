/*
 * Connects a MemberCancelPop to the views of its layout. Each field is looked up by id under a
 * root view. Seven clickable views get a debounced listener that forwards every click to the
 * popup's single onClick(View), which must tell them apart by id. The views that hold listeners
 * are kept in this object's own fields so unbind() can detach them later. Construction must happen
 * after the layout is inflated under the root. unbind() may run only once, and it clears the
 * popup's view fields and the listeners in one pass.
 */
package com.evvemex.yoga.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class MemberCancelPop_ViewBinding implements Unbinder {
    /**
     * Popup being bound. unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private MemberCancelPop target;

    /**
     * Each view* field keeps a clicked view so its listener can be removed in unbind(), even where
     * the popup has no field for that view, as with ali_ll.
     */
    private View viewMemberPoliceTvOne;

    private View viewMemberPoliceTvTwo;

    private View viewTvConfirm;

    private View viewWeChatLl;

    private View viewTvCancel;

    private View viewMemberPayIconLl;

    private View viewAliLl;

    /**
     * Uses the popup itself as the root to search, so its content layout must already be attached
     * to it.
     */
    @UiThread
    public MemberCancelPop_ViewBinding(MemberCancelPop target) {
        this(target, target);
    }

    @UiThread
    public MemberCancelPop_ViewBinding(final MemberCancelPop target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SmoothStrokeTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // A view that is both a field and a click target is looked up once, then cast, then given
        // a listener.
        view = Utils.findRequiredView(source, R.id.member_police_tv_one, "field 'memberPoliceTvOne' and method 'onClick'");
        target.memberPoliceTvOne = Utils.castView(view, R.id.member_police_tv_one, "field 'memberPoliceTvOne'", TextView.class);
        viewMemberPoliceTvOne = view;
        // DebouncingOnClickListener ignores clicks, on any view that uses it, until a runnable it
        // posts to the main thread re-enables it, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures target, so it keeps the popup reachable until unbind()
                // removes it.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.member_police_tv_two, "field 'memberPoliceTvTwo' and method 'onClick'");
        target.memberPoliceTvTwo = Utils.castView(view, R.id.member_police_tv_two, "field 'memberPoliceTvTwo'", TextView.class);
        viewMemberPoliceTvTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.we_chat_ll, "field 'weChatLl' and method 'onClick'");
        target.weChatLl = Utils.castView(view, R.id.we_chat_ll, "field 'weChatLl'", RelativeLayout.class);
        viewWeChatLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.memberPayIcon = Utils.findRequiredViewAsType(source, R.id.member_pay_icon, "field 'memberPayIcon'", ImageView.class);
        target.tvContentPrice = Utils.findRequiredViewAsType(source, R.id.tv_content_price, "field 'tvContentPrice'", TextView.class);
        target.tvMiddleOne = Utils.findRequiredViewAsType(source, R.id.tv_middle_one, "field 'tvMiddleOne'", TextView.class);
        target.tvMiddleTwo = Utils.findRequiredViewAsType(source, R.id.tv_middle_two, "field 'tvMiddleTwo'", TextView.class);
        target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", VerticalTextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.aliStatus = Utils.findRequiredViewAsType(source, R.id.ali_status, "field 'aliStatus'", ImageView.class);
        target.wechatStatus = Utils.findRequiredViewAsType(source, R.id.wechat_status, "field 'wechatStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.member_pay_icon_ll, "field 'memberPayIconLl' and method 'onClick'");
        target.memberPayIconLl = Utils.castView(view, R.id.member_pay_icon_ll, "field 'memberPayIconLl'", LinearLayout.class);
        viewMemberPayIconLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ali_ll only takes clicks and has no popup field, so viewAliLl is its sole reference.
        view = Utils.findRequiredView(source, R.id.ali_ll, "method 'onClick'");
        viewAliLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the rest of the method can still
        // reach the popup.
        MemberCancelPop target = this.target;
        // A null target means unbind() already ran, so a second call fails here instead of
        // reaching the nulled views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.memberPoliceTvOne = null;
        target.memberPoliceTvTwo = null;
        target.tvConfirm = null;
        target.weChatLl = null;
        target.memberPayIcon = null;
        target.tvContentPrice = null;
        target.tvMiddleOne = null;
        target.tvMiddleTwo = null;
        target.tvContentThree = null;
        target.tvRight = null;
        target.rl = null;
        target.tvCancel = null;
        target.aliStatus = null;
        target.wechatStatus = null;
        target.memberPayIconLl = null;

        // Removing each listener drops the anonymous instance that captures the popup, and then
        // the stored view is released.
        viewMemberPoliceTvOne.setOnClickListener(null);
        viewMemberPoliceTvOne = null;
        viewMemberPoliceTvTwo.setOnClickListener(null);
        viewMemberPoliceTvTwo = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewWeChatLl.setOnClickListener(null);
        viewWeChatLl = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewMemberPayIconLl.setOnClickListener(null);
        viewMemberPayIconLl = null;
        viewAliLl.setOnClickListener(null);
        viewAliLl = null;
    }
}
