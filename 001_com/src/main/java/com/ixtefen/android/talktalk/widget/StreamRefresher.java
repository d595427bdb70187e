package com.ixtefen.android.talktalk.widget;

/**
 * Runnable wrapper so stream.showNextBanner() can be posted or scheduled.
 */
final class StreamRefresher implements Runnable {
 final TTMobileStream stream;

 StreamRefresher(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void run() {
  this.stream.showNextBanner();
 }
}
