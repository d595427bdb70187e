/*
 * Handles actions on an uploading video in the following view. A cancel request first shows a
 * centered confirm box, and the DeleteConfirmCallback it creates does the actual cancel. A delete
 * request cancels the upload and refreshes the follow feed right away, with no prompt.
 */
package com.zalsabex.android.video;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.video.UploadingVideo;
import com.zalsabex.video.VideoUploadModelHolder;
import com.zalsabex.video.player.FollowVideoModel;
import com.zalsabex.video.player.VideoItem;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.log.ResourceUtil;

public final class FollowingVideoActions
  implements VideoActionListener
{
  final VideoFollowingView followingView;
  /** The cancel prompt's callback; the box holds it only weakly. */
  DeleteConfirmCallback cancelCallback;

  FollowingVideoActions(VideoFollowingView paramVideoFollowingView)
  {
    followingView = paramVideoFollowingView;
  }
  
  @Override
  public final void onCancelRequested(UploadingVideo paramUploadingVideo)
  {
    // The prompt text comes from the label_post_cancel_check string resource.
    Object localObject = new BaseConfirmBox(followingView.getContext(), ResourceUtil.getString(R.string.label_post_cancel_check));
    ((BaseConfirmBox)localObject).setCallback((ConfirmBoxCallback)(cancelCallback = new DeleteConfirmCallback(paramUploadingVideo)));
    ((BaseConfirmBox)localObject).showAtCenter((View)followingView);
  }
  
  @Override
  public final void onDeleteRequested(UploadingVideo paramUploadingVideo)
  {
    FollowVideoModel localFollowVideoModel = VideoModels.getFollowModel();
    // The upload is passed to cancelUpload as a VideoItem, and the feed is refreshed after the
    // cancel returns.
    VideoItem localVideoItem = (VideoItem)paramUploadingVideo;
    VideoUploadModelHolder.getInstance().cancelUpload(localVideoItem);
    localFollowVideoModel.refresh();
  }
}
