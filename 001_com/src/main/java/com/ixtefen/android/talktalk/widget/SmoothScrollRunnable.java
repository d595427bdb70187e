/*
 * Posted by EffectScrollListener; it smoothly scrolls the effect list horizontally by the computed
 * distance, which may be negative, with no vertical movement.
 */
package com.ixtefen.android.talktalk.widget;

final class SmoothScrollRunnable implements Runnable {
  final EffectScrollListener listener;
  final int distance;

  SmoothScrollRunnable(EffectScrollListener listener, int distance) {
    this.listener = listener;
    this.distance = distance;
  }

  public final void run() {
    listener.popup.effectList.smoothScrollBy(distance, 0);
  }
}
