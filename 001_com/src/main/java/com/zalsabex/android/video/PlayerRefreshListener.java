/*
 * Swipe-to-refresh handler that reloads the explore model and then refreshes the community list.
 * It holds no state and is exposed as one shared instance.
 */
package com.zalsabex.android.video;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zalsabex.video.player.VideoModels;

final class PlayerRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  public static final PlayerRefreshListener INSTANCE = new PlayerRefreshListener();
  
  @Override
  public final void onRefresh()
  {
    VideoModels.getExploreModel().reload();
    VideoModels.getCommunityListModel().refresh();
  }
}
