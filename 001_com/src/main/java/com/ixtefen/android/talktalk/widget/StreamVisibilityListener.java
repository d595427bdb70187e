package com.ixtefen.android.talktalk.widget;

final class StreamVisibilityListener implements ToggleListener {
 final TTMobileStream stream;

 StreamVisibilityListener(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void onToggled(boolean z) {
  // The gift is sent only when confirmed. The gift picker resets either way.
  if (this.stream.giftCombo != null && z) {
   this.stream.giftCombo.sendGift();
  }
  this.stream.resetSelectGift();
 }
}
