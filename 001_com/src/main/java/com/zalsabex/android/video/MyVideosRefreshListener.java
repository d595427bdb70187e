/*
 * Implements pull-to-refresh for My Videos. It reloads only the My Videos model, through the
 * shared INSTANCE.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.player.VideoModels;

final class MyVideosRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

  public static final MyVideosRefreshListener INSTANCE = new MyVideosRefreshListener();

  @Override
  public final void onRefresh() {
    VideoModels.getMyVideosModel().refresh();
  }
}
