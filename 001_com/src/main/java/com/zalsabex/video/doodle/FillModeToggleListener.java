/*
 * Cycles the ColorTarget of the popup's current DoodleText on each click and passes the result to
 * TextEditPopup.setColorMode.
 */
package com.zalsabex.video.doodle;

import android.view.View;

final class FillModeToggleListener implements View.OnClickListener {
  final TextEditPopup popup;

  // Cycles FONT -> BG -> BG_HALF -> FONT
  @Override
  public final void onClick(View view) {
    DoodleText state = this.popup.getState();
    // With no state or no fill, the cycle restarts at FONT. BG_HALF and any other value reach the
    // default branch and also return to FONT.
    ColorTarget currentFill = state != null ? state.getFill() : null;
    Object nextFill;
    if(currentFill != null) {
      switch(currentFill) {
      case FONT:
        nextFill = ColorTarget.BG;
        break;
      case BG:
        nextFill = ColorTarget.BG_HALF;
        break;
      default:
        nextFill = ColorTarget.FONT;
      }
    } else {
      nextFill = ColorTarget.FONT;
    }

    TextEditPopup.setColorMode(this.popup, (ColorTarget)nextFill);
  }

  FillModeToggleListener(TextEditPopup popup) {
    this.popup = popup;
  }
}
