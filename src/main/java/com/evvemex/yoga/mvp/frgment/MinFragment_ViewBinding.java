/*
 * Wires the views of a MinFragment layout into the fragment's fields and sends taps on twelve
 * views to the fragment's single onClick. The constructor runs once against the inflated layout
 * root. Each required lookup throws if its view is missing, and each cast lookup also throws if
 * the view has the wrong type. Every tapped view is kept in its own field so unbind can later
 * detach its listener. unbind clears the fragment's view fields and all twelve listeners, and it
 * can run only once because it nulls target and a second call throws.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class MinFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MinFragment target;

  /**
   * Each of the twelve view fields holds a view that got a click listener and is kept only so
   * unbind can remove that listener and drop the reference.
   */
  private View view2131231336;

  private View view2131231339;

  private View view2131231344;

  private View view2131231341;

  private View view2131231335;

  private View view2131231343;

  private View view2131231333;

  private View view2131231332;

  private View view2131231350;

  private View view2131231342;

  private View view2131231346;

  private View view2131231345;

  public MinFragment_ViewBinding(final MinFragment target, View source) {
    this.target = target;

    // Reused for every lookup below, so each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView; the quoted text only names the field in that error.
    target.mineCacheTv = Utils.findRequiredViewAsType(source, R.id.mine_cache_tv, "field 'mineCacheTv'", TextView.class);
    target.mineStatus = Utils.findRequiredViewAsType(source, R.id.mine_status, "field 'mineStatus'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.mine_get_member, "field 'mineGetMember' and method 'onClick'");
    target.mineGetMember = Utils.castView(view, R.id.mine_get_member, "field 'mineGetMember'", TextView.class);
    view2131231336 = view;
    // ButterKnife's debouncing listener drops a click that arrives before clicking has been
    // re-enabled after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners forward to this same onClick, which has to tell the views apart by
        // the id of the view it is passed.
        target.onClick(p0);
      }
    });
    // This view gets a field but no listener, so no view field is kept for it and unbind only
    // nulls it on the fragment.
    target.mineMobileNum = Utils.findRequiredViewAsType(source, R.id.mine_mobile_num, "field 'mineMobileNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_mobile, "field 'mineMobile' and method 'onClick'");
    // Bound as a LinearLayout, so if this view's type changes in the layout the cast throws when
    // binding runs.
    target.mineMobile = Utils.castView(view, R.id.mine_mobile, "field 'mineMobile'", LinearLayout.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up by literal id and have no matching fragment field; each
    // exists here only to forward clicks, yet binding still throws if it is absent.
    view = Utils.findRequiredView(source, 2131231344, "method 'onClick'");
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231341, "method 'onClick'");
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231335, "method 'onClick'");
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231343, "method 'onClick'");
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231333, "method 'onClick'");
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231332, "method 'onClick'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231350, "method 'onClick'");
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231342, "method 'onClick'");
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231346, "method 'onClick'");
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231345, "method 'onClick'");
    view2131231345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields and then detaches and drops every listener, so neither the
   * fragment nor the listeners keep holding the old view tree.
   */
  @Override
  public void unbind() {
    MinFragment target = this.target;
    // A second call finds target already null and throws here, before it could call methods on the
    // view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCacheTv = null;
    target.mineStatus = null;
    target.mineGetMember = null;
    target.mineMobileNum = null;
    target.mineMobile = null;

    // Removing the listener releases the anonymous listener, which holds target, so this view no
    // longer reaches the fragment.
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
  }
}
