/*
 * Binds the three views HomeRecommendActivity marks with @BindView from a source view, and clears
 * those fields again on unbind.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class HomeRecommendActivity_ViewBinding implements Unbinder {
  private HomeRecommendActivity target;

  public HomeRecommendActivity_ViewBinding(HomeRecommendActivity target, View source) {
    this.target = target;

    // Each required lookup must find its id in source with the given view type; the description
    // string names the field in the error.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.commonBack = null;
    target.commonMiddleTitle = null;
    target.recommendRecycler = null;
  }
}
