/*
 * Touch listener on the stream. A touch first closes an open keyboard; otherwise it notifies the
 * guest permission action, if one is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.MotionEvent;
import android.view.View;

final class StreamTouchListener implements View.OnTouchListener {
  final TTMobileStream stream;

  StreamTouchListener(TTMobileStream stream) {
    this.stream = stream;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (stream.keyboardAwareLayout.isOpen()) {
      stream.keyboardAwareLayout.hideKeyboard(stream.keyboardAwareLayout);
    } else if (stream.guestPermissionAction != null) {
      stream.guestPermissionAction.onTouched();
    }
    // Returning false leaves the event unconsumed, so the touched view still handles it.
    return false;
  }
}
