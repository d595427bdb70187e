/*
 * DoodleSticker built from a DoodleText, which is passed both to the superclass and to setSticker.
 */
package com.zalsabex.video.doodle;

import android.content.Context;

public final class DoodleTextPopup extends DoodleSticker {
  public DoodleTextPopup(Context context, DoodleText text) {
    super(context, (DoodleLayer)text);
    this.setSticker((DoodleLayer)text);
  }
}
