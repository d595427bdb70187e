/*
 * Periodic step that pushes the stream's flower state and reposts the stream's flowerRunnable
 * while fewer than three flowers are held.
 */
package com.ixtefen.android.talktalk.widget;

import com.veltenex.log.Logger;

final class FlowerRefreshTask implements Runnable {
  final TTMobileStream stream;

  FlowerRefreshTask(TTMobileStream stream) {
    this.stream = stream;
  }

  @Override
  public final void run() {
    stream.pushFlowerState();
    Logger.debug("refresh flower %d", stream.getTimeNextFlower());
    // At 3 or more flowers no repost happens, which ends this chain.
    if (stream.getNumFlowers() < 3) {
      stream.mainHandler.postDelayed(stream.flowerRunnable, stream.getTimeNextFlower());
    }
  }
}
