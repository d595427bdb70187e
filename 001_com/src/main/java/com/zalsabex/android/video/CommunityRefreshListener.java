/*
 * Implements pull-to-refresh for the community screen. One refresh reloads both the community
 * model and the community list model.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.player.VideoModels;

final class CommunityRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

  public static final CommunityRefreshListener INSTANCE = new CommunityRefreshListener();

  @Override
  public final void onRefresh() {
    VideoModels.getCommunityModel().refresh();
    VideoModels.getCommunityListModel().refresh();
  }
}
