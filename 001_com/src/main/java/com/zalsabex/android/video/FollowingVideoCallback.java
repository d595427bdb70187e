/*
 * Action callback that asks the follow model for its next page each time it runs.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.ActionCallback;
import com.zalsabex.video.player.VideoModels;

public final class FollowingVideoCallback
  implements ActionCallback
{
  FollowingVideoCallback() {}

  @Override
  public final void execute()
  {
    VideoModels.getFollowModel().loadMore();
  }
}
