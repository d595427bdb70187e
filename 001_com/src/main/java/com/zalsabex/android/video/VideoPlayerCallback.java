/*
 * When run as an action, loads the next page of the community model.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.ActionCallback;
import com.zalsabex.video.player.VideoModels;

public final class VideoPlayerCallback implements ActionCallback {

  VideoPlayerCallback() {}

  @Override
  public final void execute() {
    VideoModels.getCommunityModel().loadMore();
  }
}
