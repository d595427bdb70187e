/*
 * Carries out the cancel and delete actions for My Videos. A cancel shows a confirm box over the
 * list, and the actual cancel happens in VideoDeleteConfirmCallback. A delete request resumes the
 * upload and then reloads the My Videos model.
 */
package com.zalsabex.android.video;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.UploadingVideo;
import com.zalsabex.video.VideoUploadModelHolder;
import com.zalsabex.video.player.MyVideosModel;
import com.zalsabex.video.player.VideoItem;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BaseConfirmBox;

public final class VideoActionHandler implements VideoActionListener {

  VideoActionHandler(MyVideosActivity activity) {
    this.activity = activity;
  }

  final MyVideosActivity activity;
  /** The cancel prompt's callback; the box holds it only weakly. */
  VideoDeleteConfirmCallback cancelCallback;

  @Override
  public final void onCancelRequested(UploadingVideo video) {
    // The video is not cancelled here; only the confirm box's callback decides, once the user
    // answers.
    BaseConfirmBox confirmBox = new BaseConfirmBox((Context)activity, ResourceUtil.getString(R.string.label_post_cancel_check));
    confirmBox.setCallback(cancelCallback = new VideoDeleteConfirmCallback(video));
    confirmBox.showAtCenter((ListViewWithLoadMore)activity.findCachedView(ResourceIds.myVideosList));
  }

  @Override
  public final void onDeleteRequested(UploadingVideo video) {
    MyVideosModel model = VideoModels.getMyVideosModel();
    // The cast requires the video to be a VideoItem, or it throws ClassCastException.
    VideoItem videoItem = (VideoItem)video;
    VideoUploadModelHolder.getInstance().resumeUpload(videoItem);
    // The refresh runs after resumeUpload, so the reloaded list reflects the resumed upload.
    model.refresh();
  }
}
