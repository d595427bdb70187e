/*
 * Handles a click on a video item. It asks the action listener to cancel the bound video.
 */
package com.zalsabex.android.video;

import android.view.View;

import com.zalsabex.video.UploadingVideo;

final class VideoItemClickListener implements View.OnClickListener {

  VideoItemClickListener(VideoActionListener actionListener, UploadingVideo video) {
    this.actionListener = actionListener;
    this.video = video;
  }

  final VideoActionListener actionListener;
  final UploadingVideo video;


  @Override
  public final void onClick(View view) {
    VideoActionListener actionListener = this.actionListener;
    // A null listener makes the click do nothing.
    if (actionListener != null) {
      actionListener.onCancelRequested(this.video);
    }
  }
}
