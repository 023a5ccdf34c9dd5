/*
 * Binds a MoreFragment's views to its fields and sends taps on eight views to the fragment's
 * onViewClicked. The constructor looks up each view in the inflated root and throws if a required
 * view is missing or has the wrong type. It keeps each tappable view in its own field so unbind
 * can detach that view's listener. unbind nulls the fragment's view fields and removes every
 * listener, and it can run only once because it clears target and throws on a second call.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind uses that to detect it
   * and throw.
   */
  private MoreFragment target;

  /**
   * Each of the eight view fields keeps a tapped view only so unbind can remove its listener and
   * drop the reference.
   */
  private View view2131231391;

  private View view2131231776;

  private View view2131231791;

  private View view2131231787;

  private View view2131231762;

  private View view2131231760;

  private View view2131231785;

  private View view2131231848;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    target.moreContent = Utils.findRequiredViewAsType(source, R.id.more_content, "field 'moreContent'", TextView.class);
    // A Fresco image view that is bound with no listener, so unbind only nulls it on the fragment.
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", SimpleDraweeView.class);
    // next is looked up once and then cast, so the same view serves as the field and gets the
    // listener; if it is not a TextView, binding fails here.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131231391 = view;
    // The debouncing listener drops a click that comes before clicking is re-enabled after the
    // previous one, so a rapid double tap on a choice toggles it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_one through tv_six repeat the same pattern, and every listener goes to onViewClicked,
    // which branches on the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    view2131231776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    view2131231791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onViewClicked'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    view2131231787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'onViewClicked'");
    target.tv_four = Utils.castView(view, R.id.tv_four, "field 'tv_four'", TextView.class);
    view2131231762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'tv_five' and method 'onViewClicked'");
    target.tv_five = Utils.castView(view, R.id.tv_five, "field 'tv_five'", TextView.class);
    view2131231760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "field 'tv_six' and method 'onViewClicked'");
    target.tv_six = Utils.castView(view, R.id.tv_six, "field 'tv_six'", TextView.class);
    view2131231785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close image has no field and is looked up only to get the listener, yet binding still
    // throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.more_close_img, "method 'onViewClicked'");
    view2131231848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first and then every listener, so no view keeps a listener that
   * still reaches the fragment.
   */
  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // Throws on a repeated call, before the code below could call methods on view fields that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreContent = null;
    target.moreImg = null;
    target.next = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.tv_six = null;

    // Detaching the listener releases the anonymous listener and the fragment it holds, and then
    // the reference to the view is dropped.
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231776.setOnClickListener(null);
    view2131231776 = null;
    view2131231791.setOnClickListener(null);
    view2131231791 = null;
    view2131231787.setOnClickListener(null);
    view2131231787 = null;
    view2131231762.setOnClickListener(null);
    view2131231762 = null;
    view2131231760.setOnClickListener(null);
    view2131231760 = null;
    view2131231785.setOnClickListener(null);
    view2131231785 = null;
    view2131231848.setOnClickListener(null);
    view2131231848 = null;
  }
}
