/*
 * Looks up five views by id in the source view and assigns them to the matching PlayVideoActivity
 * fields. If a required view is missing or has the wrong type, the lookup fails with the quoted
 * field name in its message. unbind later nulls those fields.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.widget.LessonVideoPlayer;

import com.evvemex.yoga.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    target.playVideo = Utils.findRequiredViewAsType(source, R.id.play_video, "field 'playVideo'", LessonVideoPlayer.class);
    target.videoMessage = Utils.findRequiredView(source, R.id.video_message, "field 'videoMessage'");
    target.videoList = Utils.findRequiredView(source, R.id.video_list, "field 'videoList'");
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'videoRecycler'", RecyclerView.class);
    target.videoView = Utils.findRequiredView(source, R.id.video_view, "field 'videoView'");
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playVideo = null;
    target.videoMessage = null;
    target.videoList = null;
    target.videoRecycler = null;
    target.videoView = null;
  }
}
