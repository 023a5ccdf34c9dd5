/*
 * Binds the sleep-question fragment's container, four option rows and four icons from the inflated
 * view into its fields, and sends taps on each row to its onClick through a debouncing listener.
 * The row views are also held here so unbind, which may run only once, can clear the fragment
 * fields and then detach the four listeners.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

/**
 * Butter Knife 生成的绑定类，用于将 View 注入到 Fragment 中
 * 负责初始化睡眠问题界面的所有控件，并设置点击事件
 */
public class AnswerSleepFragment_ViewBinding implements Unbinder {
  /** 当前绑定的 Fragment */
  private AnswerSleepFragment target;

  /** 第一个选项组件 */
  private View bodyRl1View;
  /** 第二个选项组件 */
  private View bodyRl2View;
  /** 第三个选项组件 */
  private View bodyRl3View;
  /** 第四个选项组件 */
  private View bodyRl4View;

  /**
   * 构造方法，Butter Knife 自动注入控件
   * @param target 当前要绑定的 Fragment
   * @param source 绑定时使用的视图
   */
  @UiThread
  public AnswerSleepFragment_ViewBinding(AnswerSleepFragment target, View source) {
    // Stored for unbind; the listeners capture the constructor parameter itself, not this field.
    this.target = target;

    // A missing or wrongly typed id throws at once with the quoted field description, so a
    // successful construction never leaves the fragment's fields null.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    View view;
    // Lookup and cast are split so the same row reference serves both as the fragment field and as
    // the click source; its id is what onClick switches on.
    view = Utils.findRequiredView(source, R.id.body_rl_1, "field 'bodyRl1' and method 'onClick'");
    target.bodyRl1 = Utils.castView(view, R.id.body_rl_1, "field 'bodyRl1'", RelativeLayout.class);
    // Retained because unbind clears the fragment fields before it detaches the listeners.
    bodyRl1View = view;
    // Repeated taps that arrive before the debounce resets are dropped, which keeps a double tap
    // from starting two fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_2, "field 'bodyRl2' and method 'onClick'");
    target.bodyRl2 = Utils.castView(view, R.id.body_rl_2, "field 'bodyRl2'", RelativeLayout.class);
    bodyRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_3, "field 'bodyRl3' and method 'onClick'");
    target.bodyRl3 = Utils.castView(view, R.id.body_rl_3, "field 'bodyRl3'", RelativeLayout.class);
    bodyRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_rl_4, "field 'bodyRl4' and method 'onClick'");
    target.bodyRl4 = Utils.castView(view, R.id.body_rl_4, "field 'bodyRl4'", RelativeLayout.class);
    bodyRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * 解绑方法，清理所有绑定的控件
   */
  @Override
  @CallSuper
  public void unbind() {
    AnswerSleepFragment target = this.target;
    // A second unbind finds the field already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.img1 = null;
    target.bodyRl1 = null;
    target.img2 = null;
    target.bodyRl2 = null;
    target.img3 = null;
    target.bodyRl3 = null;
    target.img4 = null;
    target.bodyRl4 = null;

    // Removing each listener drops the reference to the fragment that the listener captured.
    bodyRl1View.setOnClickListener(null);
    bodyRl1View = null;
    bodyRl2View.setOnClickListener(null);
    bodyRl2View = null;
    bodyRl3View.setOnClickListener(null);
    bodyRl3View = null;
    bodyRl4View.setOnClickListener(null);
    bodyRl4View = null;
  }
}
