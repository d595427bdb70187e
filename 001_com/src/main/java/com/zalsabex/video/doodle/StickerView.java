/*
 * DoodleSticker for a StickerDrawable. It sets the sticker again after the superclass constructor,
 * which already stored the sticker and computed its box.
 */
package com.zalsabex.video.doodle;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StickerView extends DoodleSticker {
   public StickerView(Context context, StickerDrawable sticker) {
      super(context, (DoodleLayer)sticker);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.setSticker((DoodleLayer)sticker);
   }
}
