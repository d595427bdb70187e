/*
 * Posted by the render thread; while the view runs it queues one bubble and marks the spawner idle
 * so it may be posted again.
 */
package com.ixtefen.android.talktalk.widget.bubble;

final class HeartSpawnTask implements Runnable {
  final HeartView heartView;

  HeartSpawnTask(HeartView heartView) {
    this.heartView = heartView;
  }

  public final void run() {
    if (heartView.running) {
      heartView.spawnBubble();
      heartView.spawnIdle = true;
    }
  }
}
