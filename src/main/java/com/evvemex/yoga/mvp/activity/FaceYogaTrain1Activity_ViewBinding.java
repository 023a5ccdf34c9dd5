/*
 * Connects FaceYogaTrain1Activity's layout views to its fields and sends clicks on three views to
 * its onViewClicked method; unbind undoes both. The constructor runs once, with the inflated root
 * as source. The three clicked views are kept here so unbind can still detach their listeners
 * after target is cleared. A second unbind call throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.evvemex.yoga.R;

public class FaceYogaTrain1Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a repeated unbind fail.
     */
    private FaceYogaTrain1Activity target;

    /**
     * These three views are kept only so unbind can remove their listeners; vipView is the same
     * view stored in the activity's llVip field.
     */
    private View vipView;
    private View backView;
    private View notVipView;

    public FaceYogaTrain1Activity_ViewBinding(final FaceYogaTrain1Activity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class. A layout change that drops or retypes one of these views therefore fails here at
        // binding time, not later in use.
        target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.imgLongBg = Utils.findRequiredViewAsType(source, R.id.img_long_bg, "field 'imgLongBg'", WebView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_two, "field 'recyclerTwo'", ExpandableListView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.recyclerThree = Utils.findRequiredViewAsType(source, R.id.recycler_three, "field 'recyclerThree'", RecyclerView.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        target.insideTab = Utils.findRequiredViewAsType(source, R.id.inside_tab, "field 'insideTab'", XTabLayout.class);
        // ll_vip is both a field and a click target. It is found once as a plain View, then cast
        // for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        vipView = view;
        // The debouncing listener ignores further clicks until the first one has been handled and
        // the main thread moves on, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNotVip = Utils.findRequiredViewAsType(source, R.id.ll_not_vip, "field 'llNotVip'", LinearLayout.class);
        target.notVipMoney = Utils.findRequiredViewAsType(source, R.id.not_vip_money, "field 'notVipMoney'", TextView.class);
        // back and not_vip_button have no activity field, so only their listener is bound. All
        // three listeners call the same onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.not_vip_button, "method 'onViewClicked'");
        notVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read and cleared before any work is done, so a second call throws instead of
        // touching views that were already released.
        FaceYogaTrain1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views after unbinding.
        target.commonMiddleTitle = null;
        target.imgBg = null;
        target.imgLongBg = null;
        target.llOne = null;
        target.recyclerTwo = null;
        target.llTwo = null;
        target.recyclerThree = null;
        target.llThree = null;
        target.insideTab = null;
        target.llVip = null;
        target.llNotVip = null;
        target.notVipMoney = null;

        // Removing the listeners drops the anonymous classes that captured the activity through
        // the constructor's final target parameter.
        vipView.setOnClickListener(null);
        vipView = null;
        backView.setOnClickListener(null);
        backView = null;
        notVipView.setOnClickListener(null);
        notVipView = null;
    }
}
