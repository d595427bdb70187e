/*
 * Popup dismiss listener that brings back the stream's chat layout each time the popup closes.
 */
package com.ixtefen.android.talktalk.widget;

import android.widget.PopupWindow;

final class StreamDismissListener implements PopupWindow.OnDismissListener {
  final TTMobileStream stream;

  StreamDismissListener(TTMobileStream stream) {
    this.stream = stream;
  }

  @Override
  public final void onDismiss() {
    stream.showChatLayout();
  }
}
