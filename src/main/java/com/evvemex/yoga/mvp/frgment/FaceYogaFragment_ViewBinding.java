/*
 * Connects FaceYogaFragment to its layout: the constructor finds each required view in the source,
 * stores it in the fragment's fields, and sends clicks on the menu, add-training and add-subject
 * views to onViewClicked through debouncing listeners. The three clickable views are kept so
 * unbind can detach their listeners. unbind clears every field it set and throws if called a
 * second time.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.indicatorlib.views.PageIndicatorView;
import com.evvemex.yoga.R;
import com.youth.banner.Banner;

public class FaceYogaFragment_ViewBinding implements Unbinder {
    private FaceYogaFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View tvMenuView;
    private View addTrainingView;
    private View addSubjectView;

    public FaceYogaFragment_ViewBinding(final FaceYogaFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the message names the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        tvMenuView = view;
        // The debouncing listener drops a click that arrives right after another, so quick repeat
        // taps do not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
        target.faceRecycler = Utils.findRequiredViewAsType(source, R.id.face_recycler, "field 'faceRecycler'", RecyclerView.class);
        target.homePage = Utils.findRequiredViewAsType(source, R.id.home_page, "field 'homePage'", ViewPager.class);
        target.homePageIndicatorView = Utils.findRequiredViewAsType(source, R.id.home_pageIndicatorView, "field 'homePageIndicatorView'", PageIndicatorView.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
        // This view gets only a click listener, since the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.add_training, "method 'onViewClicked'");
        addTrainingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_subject, "method 'onViewClicked'");
        addSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaceYogaFragment target = this.target;
        // Nulling target marks the binding spent, so a second unbind fails here instead of
        // touching fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMenu = null;
        target.mainBanner = null;
        target.faceRecycler = null;
        target.homePage = null;
        target.homePageIndicatorView = null;
        target.userImg = null;

        // Listeners are removed so the views no longer reference the fragment.
        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
        addTrainingView.setOnClickListener(null);
        addTrainingView = null;
        addSubjectView.setOnClickListener(null);
        addSubjectView = null;
    }
}
