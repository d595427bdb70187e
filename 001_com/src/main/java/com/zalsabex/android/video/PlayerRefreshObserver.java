/*
 * Observer that reloads the explore model whenever the string changes, ignoring the value.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.player.VideoModels;

public final class PlayerRefreshObserver
  implements Observer<String>
{
  PlayerRefreshObserver() {}
  
  @Override
  public final void onChanged(String paramObject)
  {
    VideoModels.getExploreModel().reload();
  }
}
