/*
 * Forwards each volume change to a PlayerControl by passing the value unchanged to its setVolume
 * method.
 */
package com.zalsabex.video.editing;

public final class SecondVolumeForwarder
  implements VolumeListener
{
  final PlayerControl target;

  SecondVolumeForwarder(PlayerControl paramPlayerControl)
  {
    target = paramPlayerControl;
  }
  
  public final void onVolumeChanged(float paramFloat)
  {
    target.setVolume(paramFloat);
  }
}
