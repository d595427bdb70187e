/*
 * Progress-bar callbacks: onSeek gets milliseconds on release; onReset fires while dragging.
 */
package com.zalsabex.video.editing;

public abstract interface MusicSeekListener
{
  public abstract void onReset();
  
  public abstract void onSeek(int paramInt);
}
