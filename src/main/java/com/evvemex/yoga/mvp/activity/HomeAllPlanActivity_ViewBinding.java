/*
 * Assigns the activity's back button, title and list views from a root view, and clears them in
 * unbind. Each lookup throws if its id is missing or its type does not match. Because unbind nulls
 * the target first, a second call throws instead of clearing again.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class HomeAllPlanActivity_ViewBinding  implements Unbinder {
    private HomeAllPlanActivity aloneTarget;

    @UiThread
    public HomeAllPlanActivity_ViewBinding(HomeAllPlanActivity aloneTarget, View source) {
        this.aloneTarget = aloneTarget;

        aloneTarget.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", LinearLayout.class);
        aloneTarget.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
        aloneTarget.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeAllPlanActivity aloneTarget = this.aloneTarget;
        if (aloneTarget == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before its fields are cleared, so the check above catches any
        // repeated unbind call.
        this.aloneTarget = null;


        aloneTarget.commonBack = null;
        aloneTarget.commonMiddleTitle = null;
        aloneTarget.recommendRecycler = null;
    }

}
