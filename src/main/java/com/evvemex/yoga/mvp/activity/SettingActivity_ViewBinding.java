/*
 * Binds the views of SettingActivity from an inflated layout and sends taps on eight of them to
 * one handler. The constructor finds each view by id, casts it and stores it in a field of the
 * target. For each clickable view it also keeps its own reference and installs a debouncing
 * listener that calls target.onViewClicked. unbind reverses this by nulling the target's fields,
 * removing the listeners and dropping the kept references. It may run only once per binding,
 * because a second call throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is what marks the bindings as already released.
     */
    private SettingActivity target;

    /**
     * The eight kept views are held apart from the target's fields because unbind nulls those
     * fields first and still needs these references to remove the listeners.
     */
    private View viewCommonBack;

    private View viewSettingNotice;

    private View viewSettingOpinions;

    private View viewSystemCache;

    private View viewSystemOff;

    private View viewSystemLoginOutBtn;

    private View viewSystemAbout;

    private View viewSystemWeChat;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup; findRequiredView throws when the id is absent from
        // source, and the description string names the field and method in that error.
        View view;
        view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
        // castView rejects a view that is not a LinearLayout, so a layout change to this id's type
        // fails at bind time rather than at first use.
        target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
        viewCommonBack = view;
        // The debouncing listener drops a second click posted before the first has been handled,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler, which has to tell them apart by
                // the id of the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Title views get no listener, so no separate reference is kept for them and unbind only
        // nulls the fields.
        target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
        target.commonRightTitle = Utils.findRequiredViewAsType(source, R.id.common_right_title, "field 'commonRightTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting_notice, "field 'settingNotice' and method 'onViewClicked'");
        target.settingNotice = Utils.castView(view, R.id.setting_notice, "field 'settingNotice'", LinearLayout.class);
        viewSettingNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_opinions, "field 'settingOpinions' and method 'onViewClicked'");
        target.settingOpinions = Utils.castView(view, R.id.setting_opinions, "field 'settingOpinions'", LinearLayout.class);
        viewSettingOpinions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.systemCacheTv = Utils.findRequiredViewAsType(source, R.id.system_cache_tv, "field 'systemCacheTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.system_cache, "field 'systemCache' and method 'onViewClicked'");
        target.systemCache = Utils.castView(view, R.id.system_cache, "field 'systemCache'", LinearLayout.class);
        viewSystemCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_off, "field 'systemOff' and method 'onViewClicked'");
        target.systemOff = Utils.castView(view, R.id.system_off, "field 'systemOff'", LinearLayout.class);
        viewSystemOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_login_out_btn, "field 'systemLoginOutBtn' and method 'onViewClicked'");
        // Unlike the other clickable rows, this one is cast to TextView, so the target field must
        // have that type.
        target.systemLoginOutBtn = Utils.castView(view, R.id.system_login_out_btn, "field 'systemLoginOutBtn'", TextView.class);
        viewSystemLoginOutBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // opinions and cache are bound as plain View with no cast, so any view type with these ids
        // is accepted.
        target.opinions = Utils.findRequiredView(source, R.id.opinions, "field 'opinions'");
        target.cache = Utils.findRequiredView(source, R.id.cache, "field 'cache'");
        view = Utils.findRequiredView(source, R.id.system_about, "field 'systemAbout' and method 'onViewClicked'");
        target.systemAbout = Utils.castView(view, R.id.system_about, "field 'systemAbout'", LinearLayout.class);
        viewSystemAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_we_chat, "field 'systemWeChat' and method 'onViewClicked'");
        target.systemWeChat = Utils.castView(view, R.id.system_we_chat, "field 'systemWeChat'", LinearLayout.class);
        viewSystemWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails loudly here instead of running the listener removal on references
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity even partway through.
        this.target = null;

        target.commonBack = null;
        target.commonMiddleTitle = null;
        target.commonRightTitle = null;
        target.settingNotice = null;
        target.settingOpinions = null;
        target.systemCacheTv = null;
        target.systemCache = null;
        target.systemOff = null;
        target.systemLoginOutBtn = null;
        target.opinions = null;
        target.cache = null;
        target.systemAbout = null;
        target.systemWeChat = null;

        // Listeners are removed through the kept references, since the target's fields were
        // already nulled above.
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
        viewSettingNotice.setOnClickListener(null);
        viewSettingNotice = null;
        viewSettingOpinions.setOnClickListener(null);
        viewSettingOpinions = null;
        viewSystemCache.setOnClickListener(null);
        viewSystemCache = null;
        viewSystemOff.setOnClickListener(null);
        viewSystemOff = null;
        viewSystemLoginOutBtn.setOnClickListener(null);
        viewSystemLoginOutBtn = null;
        viewSystemAbout.setOnClickListener(null);
        viewSystemAbout = null;
        viewSystemWeChat.setOnClickListener(null);
        viewSystemWeChat = null;
    }
}
