/*
 * Advances the text alignment of the popup's current DoodleText on each click and passes the new
 * value to TextEditPopup.setAlignment to apply it.
 */
package com.zalsabex.video.doodle;

import android.view.View;

final class AlignToggleListener implements View.OnClickListener {
  final TextEditPopup popup;

  // Cycles CENTER -> LEFT -> RIGHT -> CENTER
  @Override
  public final void onClick(View view) {
    DoodleText state = this.popup.getState();
    // A missing state or alignment restarts the cycle at CENTER. RIGHT and any other value fall to
    // the default branch, so RIGHT also goes back to CENTER.
    TextAlignment currentAlignment = state != null ? state.getAlignment() : null;
    Object nextAlignment;
    if(currentAlignment != null) {
      switch(currentAlignment) {
      case CENTER:
        nextAlignment = TextAlignment.LEFT;
        break;
      case LEFT:
        nextAlignment = TextAlignment.RIGHT;
        break;
      default:
        nextAlignment = TextAlignment.CENTER;
      }
    } else {
      nextAlignment = TextAlignment.CENTER;
    }

    TextEditPopup.setAlignment(this.popup, (TextAlignment)nextAlignment);
  }

  AlignToggleListener(TextEditPopup popup) {
    this.popup = popup;
  }
}
