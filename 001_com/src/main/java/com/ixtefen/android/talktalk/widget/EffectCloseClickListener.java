/*
 * Close button handler for the sound effect popup; it calls plain dismiss, so the current
 * selectedPosition is kept.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class EffectCloseClickListener implements View.OnClickListener {
  final SoundEffectPopup popup;

  EffectCloseClickListener(SoundEffectPopup popup) {
    this.popup = popup;
  }

  public final void onClick(View view) {
    popup.dismiss();
  }
}
