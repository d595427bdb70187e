/*
 * Runs the bubble render loop on its own thread, sharing all state through the HeartView's fields.
 * Each pass advances every active particle by the time since the last frame, drops finished ones,
 * clears and redraws the surface, then moves queued particles into the active list while fewer
 * than 20 are active. When one or none remain and no spawn is pending, it posts the view's spawner
 * with a random delay. With nothing active it blocks on the pending queue instead of sleeping, and
 * an InterruptedException from either wait clears the running flag and ends the loop.
 */
package com.ixtefen.android.talktalk.widget.bubble;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

final class AnimationThread extends Thread {
  final HeartView heartView;

  AnimationThread(HeartView heartView) {
    this.heartView = heartView;
  }

  public final void run() {
    heartView.lastFrameTime = System.currentTimeMillis();

    while (heartView.running) {

      long start = System.currentTimeMillis();

      // update bubbles
      long elapsedMillis = start - heartView.lastFrameTime;
      // Finished particles are gathered and removed after the loop, because removing from the list
      // during the for-each would throw ConcurrentModificationException.
      for (Particle particle : heartView.activeBubbles) {
        if (particle.isFinished()) {
          heartView.finishedBubbles.add(particle);
        } else {
          particle.update(elapsedMillis);
          if (particle.isFinished()) {
            heartView.finishedBubbles.add(particle);
          }
        }
      }
      heartView.activeBubbles.removeAll(heartView.finishedBubbles);
      heartView.finishedBubbles.clear();
      heartView.lastFrameTime = start;

      // draw bubbles
      Canvas canvas = heartView.getHolder().lockCanvas();
      // The canvas is null when the surface cannot be locked; an interrupted thread skips drawing
      // but still unlocks a canvas it did lock.
      if (!this.isInterrupted() && canvas != null) {
        // CLEAR mode wipes every pixel to transparent, whatever the colour, so the translucent
        // surface shows what lies behind it.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        for (Particle particle : heartView.activeBubbles) {
          particle.draw(canvas);
        }
      }

      if (canvas != null) {
        heartView.getHolder().unlockCanvasAndPost(canvas);
      }

      // Locks the same object as HeartView.spawnBubble, so its size check and add cannot
      // interleave with this drain.
      synchronized (heartView.pendingBubbles) {
        while (heartView.pendingBubbles.size() > 0 &&
          heartView.activeBubbles.size() < 20) {
          Particle sprite = heartView.pendingBubbles.poll();
          sprite.start();
          heartView.activeBubbles.add(sprite);
        }

        // if there is only 1 bubble left, post delay job, to trigger the next round
        if (heartView.activeBubbles.size() <= 1) {
          // spawnIdle keeps the spawner from being posted again on every frame while one is
          // pending; HeartSpawnTask sets it back to true.
          if (heartView.spawnIdle) {
            heartView.spawnIdle = false;
            // nextInt(4000) gives 0 to 3999, so the delay is 3000 to 6999 ms.
            heartView.postDelayed(heartView.spawner, heartView.random.nextInt(4000) + 3000);
          }
        }
      }

      try {
        if (heartView.activeBubbles.size() != 0) {
          // frame per 8 millis
          sleep(8);
        } else {
          // when reach zero, wait for next bubble to show up
          Particle p = heartView.pendingBubbles.take();
          // Resets the frame clock so the next update does not count the time spent blocked in
          // take.
          heartView.lastFrameTime = System.currentTimeMillis();
          p.start();
          heartView.activeBubbles.add(p);
        }
      } catch (InterruptedException e) {
        // Leaving running false ends the while loop after this pass.
        heartView.running = false;
      }
    }
  }
}
