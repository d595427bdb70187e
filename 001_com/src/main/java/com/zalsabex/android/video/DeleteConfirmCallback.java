/*
 * Confirm-box callback that cancels an in-progress upload and then refreshes the follow feed, but
 * only when the button flag is false.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.UploadingVideo;
import com.zalsabex.video.VideoUploadModelHolder;
import com.zalsabex.video.player.FollowVideoModel;
import com.zalsabex.video.player.VideoItem;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteConfirmCallback
  implements ConfirmBoxCallback
{
  final UploadingVideo video;

  DeleteConfirmCallback(UploadingVideo paramUploadingVideo)
  {
    video = paramUploadingVideo;
  }
  
  @Override
  public final void onBBPopupConfirmBoxButtonClicked(boolean paramBoolean)
  {
    // A true flag returns here and changes nothing.
    if (paramBoolean) {
      return;
    }
    FollowVideoModel localFollowVideoModel = VideoModels.getFollowModel();
    Object localObject = video;
    // The cancel runs before the refresh, so the refresh reads the state after the cancel.
    VideoUploadModelHolder.getInstance().cancelUpload((VideoItem)localObject);
    localFollowVideoModel.refresh();
  }
}
