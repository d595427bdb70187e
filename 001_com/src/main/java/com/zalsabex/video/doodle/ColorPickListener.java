/*
 * Writes a picked color into the popup's DoodleText when one exists, then asks the popup to
 * refresh its colors in either case.
 */
package com.zalsabex.video.doodle;

public final class ColorPickListener implements OnColorChangeListener {
  final TextEditPopup popup;

  @Override
  public final void onColorChanged(int colorInt) {
    DoodleText state = this.popup.getState();
    if(state != null) {
      state.setColor(Integer.valueOf(colorInt));
    }

    TextEditPopup.refreshColors(this.popup);
  }

  ColorPickListener(TextEditPopup popup) {
    this.popup = popup;
  }
}
