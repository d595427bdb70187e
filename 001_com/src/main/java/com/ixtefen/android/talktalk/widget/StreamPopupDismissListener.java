/*
 * Clears the streamer button's activated state when its popup is dismissed.
 */
package com.ixtefen.android.talktalk.widget;

import android.widget.PopupWindow;

final class StreamPopupDismissListener implements PopupWindow.OnDismissListener {
 final TTMobileStream stream;

 StreamPopupDismissListener(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void onDismiss() {
  this.stream.streamerButton.setActivated(false);
 }
}
