/*
 * Connects a MainDrawerPopup to its inflated views. The constructor looks up each required view,
 * stores the text views in the popup's fields and attaches click listeners that forward to
 * onViewClicked. unbind undoes both. An instance is created when MainDrawerPopup.onCreate calls
 * ButterKnife.bind, and it is released once from onDestroy.
 */
package com.evvemex.yoga.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class MainDrawerPopup_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private MainDrawerPopup target;

    /**
     * Each view that carries a listener is kept here, so unbind can detach its listener after the
     * popup's fields are cleared.
     */
    private View wishView;
    private View memberView;
    private View settingView;
    private View aboutView;
    private View addWechatView;

    public MainDrawerPopup_ViewBinding(MainDrawerPopup target, View view) {
        this.target = target;

        // findRequiredView throws IllegalStateException, naming the field, when the id is missing
        // from the layout, so every bound id must exist in the inflated view.
        target.statusBar = Utils.findRequiredViewAsType(view, R.id.status_bar, "field 'statusBar'", TextView.class);

        View wishViewLocal = Utils.findRequiredView(view, R.id.main_wish, "field 'mainWish' and method 'onViewClicked'");
        target.mainWish = Utils.castView(wishViewLocal, R.id.main_wish, "field 'mainWish'", TextView.class);
        wishView = wishViewLocal;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap reaches onViewClicked once.
        wishViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View memberViewLocal = Utils.findRequiredView(view, R.id.main_member, "field 'mainMember' and method 'onViewClicked'");
        target.mainMember = Utils.castView(memberViewLocal, R.id.main_member, "field 'mainMember'", TextView.class);
        memberView = memberViewLocal;
        memberViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View settingViewLocal = Utils.findRequiredView(view, R.id.main_setting, "field 'mainSetting' and method 'onViewClicked'");
        target.mainSetting = Utils.castView(settingViewLocal, R.id.main_setting, "field 'mainSetting'", TextView.class);
        settingView = settingViewLocal;
        settingViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View aboutViewLocal = Utils.findRequiredView(view, R.id.main_about, "field 'mainAbout' and method 'onViewClicked'");
        target.mainAbout = Utils.castView(aboutViewLocal, R.id.main_about, "field 'mainAbout'", TextView.class);
        aboutView = aboutViewLocal;
        aboutViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The add_wechat view has no popup field, only a click handler, so it is looked up without
        // a cast.
        addWechatView = Utils.findRequiredView(view, R.id.add_wechat, "method 'onViewClicked'");
        addWechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainDrawerPopup target = this.target;
        // A second call fails fast here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.mainWish = null;
        target.mainMember = null;
        target.mainSetting = null;
        target.mainAbout = null;

        // Detaching the listeners drops the anonymous listeners, and with them the popup that each
        // one captured as target.
        wishView.setOnClickListener(null);
        wishView = null;
        memberView.setOnClickListener(null);
        memberView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        addWechatView.setOnClickListener(null);
        addWechatView = null;
    }
}
