/*
 * Placeholder video item that passes null and 1 to the VideoItem constructor.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.player.VideoItem;

public final class EmptyVideoModel
  extends VideoItem
{
  public EmptyVideoModel()
  {
    super(null, 1);
  }
}
