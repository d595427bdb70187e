/*
 * Touch interceptor for the sound effect popup: an ACTION_OUTSIDE event dismisses the window and
 * is consumed, and any other event returns false so the popup handles it normally.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.MotionEvent;
import android.view.View;

final class EffectPopupTouchListener implements View.OnTouchListener {
  final SoundEffectPopup popup;

  EffectPopupTouchListener(SoundEffectPopup popup) {
    this.popup = popup;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
      popup.dismiss();
      return true;
    }
    return false;
  }
}
