/*
 * DoodleLayer subtype whose constructor passes 0 to the superclass, whatever flags value it
 * receives.
 */
package com.zalsabex.video.doodle;

public final class StickerDrawable extends DoodleLayer {
   public StickerDrawable(int flags) {
      super(0);
   }
}
