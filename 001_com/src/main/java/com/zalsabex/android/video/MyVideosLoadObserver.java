/*
 * Ignores the posted value. Any change triggers a refresh of the community list model.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.player.VideoModels;

public final class MyVideosLoadObserver implements android.arch.lifecycle.Observer {

  MyVideosLoadObserver() {}

  @Override
  public final void onChanged(Object obj) {
    VideoModels.getCommunityListModel().refresh();
  }
}
