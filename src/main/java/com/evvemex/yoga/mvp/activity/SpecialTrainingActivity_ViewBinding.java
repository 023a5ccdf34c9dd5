/*
 * Binds the back button, title and list of SpecialTrainingActivity by id, adding no listeners,
 * because the activity sets its own back click. unbind nulls those three fields, and a second call
 * throws because target is already cleared.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class SpecialTrainingActivity_ViewBinding implements Unbinder {
    private SpecialTrainingActivity target;

    public SpecialTrainingActivity_ViewBinding(SpecialTrainingActivity target, View source) {
        this.target = target;

        target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", LinearLayout.class);
        target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
        target.trainRecycler = Utils.findRequiredViewAsType(source, R.id.train_recycler, "field 'trainRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecialTrainingActivity target = this.target;
        // Guards against a double unbind: once target is null, the bindings count as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBack = null;
        target.commonMiddleTitle = null;
        target.trainRecycler = null;
    }
}
