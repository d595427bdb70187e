/*
 * Swipe-to-refresh handler for the following tab that refreshes the follow feed and then the
 * community list. It holds no state and is exposed as one shared instance.
 */
package com.zalsabex.android.video;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zalsabex.video.player.VideoModels;

final class FollowingRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  public static final FollowingRefreshListener INSTANCE = new FollowingRefreshListener();
  
  @Override
  public final void onRefresh()
  {
    VideoModels.getFollowModel().refresh();
    VideoModels.getCommunityListModel().refresh();
  }
}
