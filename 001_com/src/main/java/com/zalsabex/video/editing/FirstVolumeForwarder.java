/*
 * Forwards each volume change to a PlayerControl by passing the value unchanged to its setProgress
 * method.
 */
package com.zalsabex.video.editing;

public final class FirstVolumeForwarder
  implements VolumeListener
{
  final PlayerControl target;

  FirstVolumeForwarder(PlayerControl paramPlayerControl)
  {
    target = paramPlayerControl;
  }
  
  public final void onVolumeChanged(float paramFloat)
  {
    target.setProgress(paramFloat);
  }
}
