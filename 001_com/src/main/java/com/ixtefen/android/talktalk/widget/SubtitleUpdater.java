package com.ixtefen.android.talktalk.widget;

final class SubtitleUpdater implements Runnable {
 final TTMobileStream stream;

 SubtitleUpdater(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void run() {
  // currentNetworkText is read when this runs, not when it was posted.
  this.stream.networkText.setText(this.stream.currentNetworkText);
  // 17 is Gravity.CENTER.
  this.stream.networkText.setGravity(17);
 }
}
