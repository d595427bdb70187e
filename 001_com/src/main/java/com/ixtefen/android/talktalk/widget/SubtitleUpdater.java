package com.ixtefen.android.talktalk.widget;

final class SubtitleUpdater implements Runnable {
 final TTMobileStream stream;

 SubtitleUpdater(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void run() {
  // pendingTitle is read when this runs, not when it was posted.
  this.stream.titleView.setText(this.stream.pendingTitle);
  // 17 is Gravity.CENTER.
  this.stream.titleView.setGravity(17);
 }
}
