/*
 * Handles taps on sound effect items. When nothing is selected yet, a listener is set and the
 * item's Integer tag maps to an effect, it stores that position as the popup's selection. While
 * selectedPosition is not -1, further taps change nothing until dismissAndReset clears it.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class EffectClickListener implements View.OnClickListener {
  final SoundEffectPopup popup;

  EffectClickListener(SoundEffectPopup popup) {
    this.popup = popup;
  }

  public final void onClick(View view) {
    if (view.getTag() instanceof Integer && popup.selectedPosition == -1) {
      if (popup.listener != null) {
        SoundEffect soundEffect = SoundEffectPopup.EFFECTS.get(view.getTag());
        if (soundEffect == null) {
          return;
        }

        CameraSwitchListener listener = popup.listener;
        popup.selectedPosition = (Integer) view.getTag();
      }
    }
  }
}
