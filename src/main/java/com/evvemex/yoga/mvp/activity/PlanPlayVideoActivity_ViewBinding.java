/*
 * Binds the five @BindView fields of PlanPlayVideoActivity to views found by id under source, and
 * clears them again on unbind.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import com.evvemex.yoga.R;
import com.evvemex.yoga.widget.LessonVideoPlayer;

public class PlanPlayVideoActivity_ViewBinding implements Unbinder {
    private PlanPlayVideoActivity target;

    /**
     * Each lookup throws with the field name in its message when the id is missing from source;
     * playVideo and videoRecycler are also checked against their view types.
     */
    public PlanPlayVideoActivity_ViewBinding(PlanPlayVideoActivity target, View source) {
        this.target = target;

        target.playVideo = Utils.findRequiredViewAsType(source, R.id.play_video, "field 'playVideo'", LessonVideoPlayer.class);

        target.videoMessage = Utils.findRequiredView(source, R.id.video_message, "field 'videoMessage'");

        target.videoList = Utils.findRequiredView(source, R.id.video_list, "field 'videoList'");

        target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'videoRecycler'", RecyclerView.class);

        target.videoView = Utils.findRequiredView(source, R.id.video_view, "field 'videoView'");
    }

    @Override
    public void unbind() {
        PlanPlayVideoActivity target = this.target;
        // Bindings can be cleared only once: target is nulled before the fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playVideo = null;
        target.videoMessage = null;
        target.videoList = null;
        target.videoRecycler = null;
        target.videoView = null;
    }
}
