/*
 * Runnable that cancels any pending show, clears showItem, notifies the callback with null and
 * starts the show animator.
 */
package com.ixtefen.android.talktalk.widget;

final class ShowStreamTask implements Runnable {
 final TTMobileStream stream;

 ShowStreamTask(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void run() {
  // Removes a queued copy of showRunnable so the show does not run twice.
  this.stream.mainHandler.removeCallbacks(this.stream.showRunnable);
  this.stream.showItem = null;
  if (this.stream.callback != null) {
   this.stream.callback.onShown(null);
  }
  this.stream.showAnimator.start();
 }
}
