/*
 * Auto-hide controller for the stream. show moves to the next banner, scheduleHide posts the hide
 * runnable on the main handler after 4000 ms, and cancelHide removes pending posts of it.
 */
package com.ixtefen.android.talktalk.widget;

final class StreamAutoHideController implements AutoHideListener {
  final TTMobileStream stream;
  final Runnable hideRunnable;

  StreamAutoHideController(TTMobileStream stream, Runnable hideRunnable) {
    this.stream = stream;
    this.hideRunnable = hideRunnable;
  }

  @Override
  public final void show() {
    stream.showNextBanner();
  }

  @Override
  public final void cancelHide() {
    stream.mainHandler.removeCallbacks(hideRunnable);
  }

  @Override
  public final void scheduleHide() {
    // Each call posts another copy, and removeCallbacks clears all pending copies.
    stream.mainHandler.postDelayed(hideRunnable, 4000L);
  }

}
