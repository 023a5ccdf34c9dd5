/*
 * Looks up every view the count screen's fragment needs from the inflated source view by resource
 * id and writes each into the matching fragment field. Three of those views, tvAction, haveDataRl
 * and tvTodayNoData, also get debouncing click listeners that forward to the fragment's single
 * onClick. The binding keeps the fragment and the raw clickable Views, so unbind can later null
 * every fragment field and detach the listeners. A binding can be unbound only once, because a
 * second unbind throws IllegalStateException. A required view that is missing, or that has the
 * wrong type, makes the constructor throw.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class CountFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs. A null value marks the bindings as cleared and
     * makes any later unbind call throw.
     */
    private CountFragment target;
    /**
     * These are plain View references for the three clickable views. They are kept apart from the
     * fragment's typed fields so that unbind can still reach them to remove their listeners.
     */
    private View tvActionView;
    private View haveDataRlView;
    private View tvTodayNoDataView;

    /**
     * The source view must contain every id looked up below. A missing id, or a view of another
     * type, makes the Utils lookup throw, so a layout change needs a matching change here. Fields
     * are assigned in order, so a throw part way through leaves the earlier fields already set.
     */
    public CountFragment_ViewBinding(final CountFragment target, View source) {
        this.target = target;
        target.tvDate = Utils.findRequiredViewAsType(source, 2131231754, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131231789, "field 'tvTitle'", TextView.class);
        target.countTabLayout = Utils.findRequiredViewAsType(source, 2131230972, "field 'countTabLayout'", XTabLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131231788, "field 'tvTime'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, 2131231738, "field 'tvAge'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, 2131231745, "field 'tvContent'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, 2131231768, "field 'tvMark'", TextView.class);
        // A clickable view is bound in two steps. findRequiredView returns the plain View, which
        // is kept for listener removal, and castView then checks its type for the fragment field.
        // The description names both the field and the method, so a lookup error points at both.
        View view = Utils.findRequiredView(source, 2131231736, "field 'tvAction' and method 'onClick'");
        target.tvAction = Utils.castView(view, 2131231736, "field 'tvAction'", TextView.class);
        this.tvActionView = view;
        // The debouncing listener drops further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same onClick, which has to tell them apart by
                // v.getId().
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131231152, "field 'haveDataRl' and method 'onClick'");
        target.haveDataRl = Utils.castView(view2, 2131231152, "field 'haveDataRl'", RelativeLayout.class);
        this.haveDataRlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // noDataRl is only bound as a field. Unlike haveDataRl, it gets no click listener.
        target.noDataRl = Utils.findRequiredViewAsType(source, 2131231395, "field 'noDataRl'", RelativeLayout.class);
        target.countUserImg = Utils.findRequiredViewAsType(source, 2131230975, "field 'countUserImg'", SimpleDraweeView.class);
        target.countUserName = Utils.findRequiredViewAsType(source, 2131230977, "field 'countUserName'", TextView.class);
        target.countUserIdCard = Utils.findRequiredViewAsType(source, 2131230973, "field 'countUserIdCard'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, 2131231742, "field 'tvComment'", TextView.class);
        target.commentHaveRl = Utils.findRequiredViewAsType(source, 2131230952, "field 'commentHaveRl'", RelativeLayout.class);
        target.commentNoRl = Utils.findRequiredViewAsType(source, 2131230953, "field 'commentNoRl'", RelativeLayout.class);
        target.nasolablalFoldCount = Utils.findRequiredViewAsType(source, 2131231385, "field 'nasolablalFoldCount'", TextView.class);
        target.poresCount = Utils.findRequiredViewAsType(source, 2131231461, "field 'poresCount'", TextView.class);
        target.eyePouchCount = Utils.findRequiredViewAsType(source, 2131231040, "field 'eyePouchCount'", TextView.class);
        target.foreHeadWrinkleCount = Utils.findRequiredViewAsType(source, 2131231130, "field 'foreHeadWrinkleCount'", TextView.class);
        target.skinSpotCount = Utils.findRequiredViewAsType(source, 2131231601, "field 'skinSpotCount'", TextView.class);
        target.acneCount = Utils.findRequiredViewAsType(source, 2131230814, "field 'acneCount'", TextView.class);
        target.blackHeadCount = Utils.findRequiredViewAsType(source, 2131230876, "field 'blackHeadCount'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, 2131231721, "field 'tv'", TextView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, 2131231526, "field 'rl1'", RelativeLayout.class);
        target.img1 = Utils.findRequiredViewAsType(source, 2131231208, "field 'img1'", ImageView.class);
        target.countUserImg1 = Utils.findRequiredViewAsType(source, 2131230976, "field 'countUserImg1'", SimpleDraweeView.class);
        target.countUserName1 = Utils.findRequiredViewAsType(source, 2131230978, "field 'countUserName1'", TextView.class);
        target.countUserIdCard1 = Utils.findRequiredViewAsType(source, 2131230974, "field 'countUserIdCard1'", TextView.class);
        target.rl11 = Utils.findRequiredViewAsType(source, 2131231527, "field 'rl11'", RelativeLayout.class);
        target.tvComment1 = Utils.findRequiredViewAsType(source, 2131231743, "field 'tvComment1'", TextView.class);
        target.img11 = Utils.findRequiredViewAsType(source, 2131231209, "field 'img11'", ImageView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, 2131231770, "field 'tvMiddle'", TextView.class);
        // This is the third and last clickable view. As with the other two, its raw View is stored
        // so that unbind can detach its listener.
        View view3 = Utils.findRequiredView(source, 2131231790, "field 'tvTodayNoData' and method 'onClick'");
        target.tvTodayNoData = Utils.castView(view3, 2131231790, "field 'tvTodayNoData'", TextView.class);
        this.tvTodayNoDataView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv1 to tv7 and tvCount1 to tvCount7 are bound as seven alternating label and count
        // pairs.
        target.tv1 = Utils.findRequiredViewAsType(source, 2131231726, "field 'tv1'", TextView.class);
        target.tvCount1 = Utils.findRequiredViewAsType(source, 2131231746, "field 'tvCount1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, 2131231727, "field 'tv2'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, 2131231747, "field 'tvCount2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, 2131231728, "field 'tv3'", TextView.class);
        target.tvCount3 = Utils.findRequiredViewAsType(source, 2131231748, "field 'tvCount3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, 2131231729, "field 'tv4'", TextView.class);
        target.tvCount4 = Utils.findRequiredViewAsType(source, 2131231749, "field 'tvCount4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, 2131231730, "field 'tv5'", TextView.class);
        target.tvCount5 = Utils.findRequiredViewAsType(source, 2131231750, "field 'tvCount5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, 2131231731, "field 'tv6'", TextView.class);
        target.tvCount6 = Utils.findRequiredViewAsType(source, 2131231751, "field 'tvCount6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, 2131231732, "field 'tv7'", TextView.class);
        target.tvCount7 = Utils.findRequiredViewAsType(source, 2131231752, "field 'tvCount7'", TextView.class);
    }

    /**
     * Releases the fragment's view references so the fragment holds nothing from the old view tree
     * after unbind. It may run only once per binding.
     */
    @Override
    public void unbind() {
        CountFragment target = this.target;
        // A second call finds target already null and fails loudly, instead of clearing the fields
        // a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's own reference is dropped before the fields are cleared. That way the guard
        // above trips on any later call, even if a step below throws.
        this.target = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.countTabLayout = null;
        target.tvTime = null;
        target.tvAge = null;
        target.tvContent = null;
        target.tvMark = null;
        target.tvAction = null;
        target.haveDataRl = null;
        target.noDataRl = null;
        target.countUserImg = null;
        target.countUserName = null;
        target.countUserIdCard = null;
        target.tvComment = null;
        target.commentHaveRl = null;
        target.commentNoRl = null;
        target.nasolablalFoldCount = null;
        target.poresCount = null;
        target.eyePouchCount = null;
        target.foreHeadWrinkleCount = null;
        target.skinSpotCount = null;
        target.acneCount = null;
        target.blackHeadCount = null;
        target.tv = null;
        target.rl1 = null;
        target.img1 = null;
        target.countUserImg1 = null;
        target.countUserName1 = null;
        target.countUserIdCard1 = null;
        target.rl11 = null;
        target.tvComment1 = null;
        target.img11 = null;
        target.tvMiddle = null;
        target.tvTodayNoData = null;
        target.tv1 = null;
        target.tvCount1 = null;
        target.tv2 = null;
        target.tvCount2 = null;
        target.tv3 = null;
        target.tvCount3 = null;
        target.tv4 = null;
        target.tvCount4 = null;
        target.tv5 = null;
        target.tvCount5 = null;
        target.tv6 = null;
        target.tvCount6 = null;
        target.tv7 = null;
        target.tvCount7 = null;
        // The listeners are removed last. Each anonymous listener captured target, so removing
        // them cuts the views' link back to the fragment, and the stored Views are then dropped as
        // well.
        this.tvActionView.setOnClickListener(null);
        this.tvActionView = null;
        this.haveDataRlView.setOnClickListener(null);
        this.haveDataRlView = null;
        this.tvTodayNoDataView.setOnClickListener(null);
        this.tvTodayNoDataView = null;
    }
}
