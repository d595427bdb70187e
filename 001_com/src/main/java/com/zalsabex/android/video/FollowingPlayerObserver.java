/*
 * Shared observer that refreshes the follow model whenever the string changes; the value itself is
 * ignored.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.player.VideoModels;

final class FollowingPlayerObserver<T>
  implements Observer<String>
{
  public static final FollowingPlayerObserver INSTANCE = new FollowingPlayerObserver();
  
  @Override
  public final void onChanged(String paramObject)
  {
    VideoModels.getFollowModel().refresh();
  }
}
