/*
 * Runnable that cancels any pending hide, clears hideItem, notifies the callback with null and
 * starts the hide animator.
 */
package com.ixtefen.android.talktalk.widget;

final class HideStreamTask implements Runnable {
 final TTMobileStream stream;

 HideStreamTask(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void run() {
  // Drops a queued copy of hideRunnable so the hide does not run twice.
  this.stream.mainHandler.removeCallbacks(this.stream.hideRunnable);
  this.stream.hideItem = null;
  if (this.stream.callback != null) {
   this.stream.callback.onHidden(null);
  }
  this.stream.hideAnimator.start();
 }
}
