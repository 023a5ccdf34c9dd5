/*
 * Binds FaceResult1Activity's fields to views in the layout by id and routes clicks on again_btn,
 * go_see and upload_rl to its onViewClicked. The constructor looks up each view in source and
 * casts it, failing when an id is missing or the view has the wrong type. The three clickable
 * views are kept in fields so unbind can remove their listeners. unbind nulls every bound field
 * and can run only once.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FaceResult1Activity_ViewBinding implements Unbinder {
    private FaceResult1Activity target;

    /**
     * These fields hold views, not listeners: againBtnClickListener is the again_btn view,
     * trainClickListener is go_see and historyClickListener is upload_rl.
     */
    private View againBtnClickListener, trainClickListener, historyClickListener;

    public FaceResult1Activity_ViewBinding(final FaceResult1Activity target, View source) {
        this.target = target;

        target.resultScore = Utils.findRequiredViewAsType(source, R.id.result_score, "field 'resultScore'", TextView.class);
        target.resultAge = Utils.findRequiredViewAsType(source, R.id.result_age, "field 'resultAge'", TextView.class);
        target.resultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'resultImg'", SimpleDraweeView.class);
        // again_btn is both a field and a click source, so it is found once as a plain View, cast
        // for the field and kept for the listener.
        View againView = Utils.findRequiredView(source, R.id.again_btn, "field 'againBtn' and method 'onViewClicked'");
        target.againBtn = Utils.castView(againView, R.id.again_btn, "field 'againBtn'", RelativeLayout.class);
        againBtnClickListener = againView;
        // DebouncingOnClickListener drops a click that arrives right after the previous one, so a
        // fast double tap calls onViewClicked once.
        againBtnClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.haveData = Utils.findRequiredViewAsType(source, R.id.have_data, "field 'haveData'", NestedScrollView.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.faceListOne = Utils.findRequiredViewAsType(source, R.id.face_list_one, "field 'faceListOne'", RecyclerView.class);
        target.faceListTwo = Utils.findRequiredViewAsType(source, R.id.face_list_two, "field 'faceListTwo'", RecyclerView.class);

        // go_see and upload_rl have no field in the activity; they are looked up only to attach
        // the click handler.
        trainClickListener = Utils.findRequiredView(source, R.id.go_see, "method 'onViewClicked'");
        trainClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        historyClickListener = Utils.findRequiredView(source, R.id.upload_rl, "method 'onViewClicked'");
        historyClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        FaceResult1Activity target = this.target;
        // A second unbind finds target already null and throws, so a binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultScore = null;
        target.resultAge = null;
        target.resultImg = null;
        target.againBtn = null;
        target.noData = null;
        target.haveData = null;
        target.bottomLl = null;
        target.faceListOne = null;
        target.faceListTwo = null;
        // Clearing the listeners drops their references to the activity before the view fields are
        // nulled.
        againBtnClickListener.setOnClickListener(null);
        againBtnClickListener = null;
        trainClickListener.setOnClickListener(null);
        trainClickListener = null;
        historyClickListener.setOnClickListener(null);
        historyClickListener = null;
    }
}
