/*
 * Ignores the posted value. Any change refreshes the community model, through the shared INSTANCE.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.player.VideoModels;

final class PlayerStateObserver<T> implements android.arch.lifecycle.Observer {
  public static final PlayerStateObserver INSTANCE = new PlayerStateObserver<>();

  @Override
  public final void onChanged(Object o) {
    VideoModels.getCommunityModel().refresh();
  }
}
