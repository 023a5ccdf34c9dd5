/*
 * Looks up the home fragment's views by resource id and stores each one in the fragment's fields.
 * Clicks from three views are routed to the fragment's single onClick through debouncing
 * listeners. Two of those clickable views also fill fragment fields, while the third is bound only
 * for its click. The raw clickable Views are kept here so that unbind, which may run once, can
 * null every fragment field and then detach all three listeners.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;
    private View homeLlView;
    private View homeLottieImgView;
    /**
     * homeOverlayView has no matching fragment field, so this reference is the only handle unbind
     * has for removing its listener.
     */
    private View homeOverlayView;

    /**
     * Every id must be present in source with the expected type. Otherwise the lookup throws part
     * way through, with the earlier fields already set.
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;
        target.homeTitle = Utils.findRequiredViewAsType(source, 2131231180, "field 'homeTitle'", TextView.class);
        target.homeImg = Utils.findRequiredViewAsType(source, 2131231170, "field 'homeImg'", ImageView.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, 2131231169, "field 'homeBanner'", Banner.class);
        target.bannerTitle = Utils.findRequiredViewAsType(source, 2131230869, "field 'bannerTitle'", TextView.class);
        target.bannerScore = Utils.findRequiredViewAsType(source, 2131230868, "field 'bannerScore'", TextView.class);
        target.homeRecyclerOne = Utils.findRequiredViewAsType(source, 2131231175, "field 'homeRecyclerOne'", RecyclerView.class);
        target.homeTabLayout = Utils.findRequiredViewAsType(source, 2131231179, "field 'homeTabLayout'", XTabLayout.class);
        target.homeRecyclerThree = Utils.findRequiredViewAsType(source, 2131231176, "field 'homeRecyclerThree'", RecyclerView.class);
        target.homeRl = Utils.findRequiredViewAsType(source, 2131231178, "field 'homeRl'", RelativeLayout.class);
        target.homeRecyclerTwo = Utils.findRequiredViewAsType(source, 2131231177, "field 'homeRecyclerTwo'", RecyclerView.class);
        View view = Utils.findRequiredView(source, 2131231172, "field 'homeLl' and method 'onClick'");
        target.homeLl = Utils.castView(view, 2131231172, "field 'homeLl'", LinearLayout.class);
        this.homeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bannerBtn = Utils.findRequiredViewAsType(source, 2131230867, "field 'bannerBtn'", TextView.class);
        View view2 = Utils.findRequiredView(source, 2131231173, "field 'homeLottieImg' and method 'onClick'");
        target.homeLottieImg = Utils.castView(view2, 2131231173, "field 'homeLottieImg'", LottieAnimationView.class);
        this.homeLottieImgView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id is bound for its click alone, so the description names only the method and no
        // castView follows. The fragment's onClick still receives this view and must handle its
        // id.
        View view3 = Utils.findRequiredView(source, 2131231174, "method 'onClick'");
        this.homeOverlayView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Works like CountFragment_ViewBinding.unbind. It clears target first so a repeat call throws,
     * nulls the thirteen fragment fields, and then removes the three listeners.
     */
    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.homeTitle = null;
        target.homeImg = null;
        target.homeBanner = null;
        target.bannerTitle = null;
        target.bannerScore = null;
        target.homeRecyclerOne = null;
        target.homeTabLayout = null;
        target.homeRecyclerThree = null;
        target.homeRl = null;
        target.homeRecyclerTwo = null;
        target.homeLl = null;
        target.bannerBtn = null;
        target.homeLottieImg = null;
        this.homeLlView.setOnClickListener(null);
        this.homeLlView = null;
        this.homeLottieImgView.setOnClickListener(null);
        this.homeLottieImgView = null;
        // The overlay's listener is removed here even though no fragment field was set for this
        // view, because the listener captured the fragment.
        this.homeOverlayView.setOnClickListener(null);
        this.homeOverlayView = null;
    }
}
