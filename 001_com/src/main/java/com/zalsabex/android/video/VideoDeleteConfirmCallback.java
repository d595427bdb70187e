/*
 * Answers the upload-cancel confirm box. Only a false result cancels the video's upload through
 * the upload model holder and then reloads My Videos.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.UploadingVideo;
import com.zalsabex.video.VideoUploadModelHolder;
import com.zalsabex.video.player.MyVideosModel;
import com.zalsabex.video.player.VideoItem;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class VideoDeleteConfirmCallback implements ConfirmBoxCallback {

  VideoDeleteConfirmCallback(UploadingVideo video) {
    this.video = video;
  }

  final UploadingVideo video;

  @Override
  public final void onBBPopupConfirmBoxButtonClicked(boolean value) {
    // A true result leaves the upload running.
    if (!value) {
      MyVideosModel model = VideoModels.getMyVideosModel();
      // The cast requires the video to be a VideoItem, or it throws ClassCastException.
      VideoItem videoItem = (VideoItem)video;
      VideoUploadModelHolder.getInstance().cancelUpload(videoItem);
      model.refresh();
    }
  }
}
