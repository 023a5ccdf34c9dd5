/*
 * Base for fragments: it inflates the layout, binds views with ButterKnife and unbinds them in
 * onDestroyView, so that bindings do not outlive the fragment's view. It keeps a typed reference
 * to the host only when that host is a WishPoolActivity. Every static entrance helper funnels into
 * enter with a stagger order, and every tap helper funnels into pulse. The remaining helpers only
 * call setEnabled.
 */
package com.evvemex.yoga.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evvemex.yoga.mvp.activity.WishPoolActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds the views and hands the root to initView. A page of the wish pool
 * reaches its host through activity.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    /** The host, while it is the wish pool; null under any other host. */
    protected WishPoolActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This is re-evaluated on each attach, so a fragment re-attached under a different host
        // gets null instead of a stale reference.
        activity = context instanceof WishPoolActivity ? (WishPoolActivity) context : null;
    }

    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself, and attaching here as well would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before initView, so bound fields are already filled when initView runs.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // The field is nulled so that a later onDestroyView with no fresh bind in between does
            // not unbind again.
            unbinder = null;
        }
    }

    // ---- answer-screen animations; the answer fragments call these under several names ----

    /** Slides a view up into place and fades it in; order staggers the rows (0 = the container). */
    private static void enter(Activity activity, View view, int order) {
        // Each view starts invisible and 40 dp low. At density 3 that is 120 px. It then animates
        // to full alpha and zero offset.
        view.setAlpha(0f);
        view.setTranslationY(40 * activity.getResources().getDisplayMetrics().density);
        // The start is delayed by order times 100 ms and the animation lasts 400 ms. For example,
        // order 3 starts at 300 ms, and order 5 finishes at 900 ms.
        view.animate().alpha(1f).translationY(0f).setStartDelay(order * 100L).setDuration(400).start();
    }

    /** A short press-in and release, the feedback of a tap. */
    private static void pulse(View view) {
        // The view shrinks to 95% in 80 ms. Only when that finishes does the 80 ms return to full
        // size begin, so a tap takes 160 ms in all.
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()).start();
    }

    /**
     * These four use order 0, so the container and header appear without delay and together.
     */
    public static void animateContainer(Activity a, View v) { enter(a, v, 0); }
    public static void initContainer(Activity a, View v) { enter(a, v, 0); }
    public static void animateHeader(Activity a, View v) { enter(a, v, 0); }
    public static void setupContentLayout(Activity a, View v) { enter(a, v, 0); }
    /**
     * The item, option and first-to-fifth helpers map to orders 1 through 5, and helpers with the
     * same number start at the same moment.
     */
    public static void animateItem1(Activity a, View v) { enter(a, v, 1); }
    public static void animateItem2(Activity a, View v) { enter(a, v, 2); }
    public static void animateItem3(Activity a, View v) { enter(a, v, 3); }
    public static void animateItem4(Activity a, View v) { enter(a, v, 4); }
    public static void animateItem5(Activity a, View v) { enter(a, v, 5); }
    public static void initItem1(Activity a, View v) { enter(a, v, 1); }
    public static void initItem2(Activity a, View v) { enter(a, v, 2); }
    public static void initItem3(Activity a, View v) { enter(a, v, 3); }
    public static void initItem4(Activity a, View v) { enter(a, v, 4); }
    public static void initItem5(Activity a, View v) { enter(a, v, 5); }
    public static void initFirstItem(Activity a, View v) { enter(a, v, 1); }
    public static void initSecondItem(Activity a, View v) { enter(a, v, 2); }
    public static void initThirdItem(Activity a, View v) { enter(a, v, 3); }
    public static void initFourthItem(Activity a, View v) { enter(a, v, 4); }
    public static void initFifthItem(Activity a, View v) { enter(a, v, 5); }
    public static void animateFirstOption(Activity a, View v) { enter(a, v, 1); }
    public static void animateSecondOption(Activity a, View v) { enter(a, v, 2); }
    public static void animateThirdOption(Activity a, View v) { enter(a, v, 3); }
    public static void setupFirstOption(Activity a, View v) { enter(a, v, 1); }
    public static void setupSecondOption(Activity a, View v) { enter(a, v, 2); }
    public static void setupThirdOption(Activity a, View v) { enter(a, v, 3); }
    public static void setupFourthOption(Activity a, View v) { enter(a, v, 4); }

    /**
     * The Activity argument is unused, and only the view is pulsed.
     */
    public static void clickFeedback(Activity a, View v) { pulse(v); }
    public static void handleViewClick(Activity a, View v) { pulse(v); }
    public static void handleClick(Activity a, View v) { pulse(v); }
    public static void animateClick(Activity a, View v) { pulse(v); }
    public static void onOptionClicked(Activity a, View v) { pulse(v); }
    public static void pressEffect(View v) { pulse(v); }
    public static void applyButtonEffect(View v) { pulse(v); }
    public static void handleNextButton(View v) { pulse(v); }
    public static void handleZButton(View v) { pulse(v); }

    /** After a choice the option takes no more taps until the page shows again. */
    public static void disableView(View v) { v.setEnabled(false); }
    /**
     * Like disableView, these only disable the view, and no animation runs.
     */
    public static void releaseView(View v) { v.setEnabled(false); }
    public static void resetView(View v) { v.setEnabled(false); }
    public static void onViewLeave(View v) { v.setEnabled(false); }
    public static void animateOptionOut(View v) { v.setEnabled(false); }
    /**
     * These reverse the disabling, so the view accepts taps again.
     */
    public static void enableView(View v) { v.setEnabled(true); }
    public static void restoreView(View v) { v.setEnabled(true); }
    public static void onViewReturn(View v) { v.setEnabled(true); }
    public static void resetOption(View v) { v.setEnabled(true); }
}
