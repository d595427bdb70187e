/*
 * Touch interceptor for the DJ notification popup: ACTION_OUTSIDE dismisses the window and is
 * consumed, and other events return false so they reach the popup's views.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissTouchListener implements View.OnTouchListener {
  final DjNotificationPopup popup;

  PopupDismissTouchListener(DjNotificationPopup popup) {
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
