/*
 * Action callback that reloads the explore model each time it is executed.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.ActionCallback;
import com.zalsabex.video.player.VideoModels;

public final class ExploreVideoCallback
  implements ActionCallback
{
  ExploreVideoCallback() {}

  @Override
  public final void execute()
  {
    VideoModels.getExploreModel().reload();
  }
}
