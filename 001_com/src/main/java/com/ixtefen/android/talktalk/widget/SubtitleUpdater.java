package com.ixtefen.android.talktalk.widget;

import android.view.Gravity;

final class SubtitleUpdater implements Runnable {
 final TTMobileStream stream;

 SubtitleUpdater(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void run() {
  // currentNetworkText is read when this runs, not when it was posted.
  this.stream.networkText.setText(this.stream.currentNetworkText);
  this.stream.networkText.setGravity(Gravity.CENTER);
 }
}
