/*
 * Moves a bubble bitmap along its velocity, fading alpha from 255 toward 0 over its lifetime and
 * scaling it in phases: it grows for the first 500 ms, then its vertical speed drops to 40% and it
 * shrinks until 700 ms, after which its size holds. It bounces off the left and right edges using
 * the static HeartView.width.
 */
package com.ixtefen.android.talktalk.widget.bubble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

final class Bubble extends Particle {
  final HeartView heartView;
  protected int alpha;
  int width = 1;
  int height = 1;
  int phase = 0;
  private Bitmap bitmap;
  private long elapsed = 0;
  private long lifetime;
  private Rect bounds;

  Bubble(HeartView heartView, PointF origin, PointF velocity, Bitmap bitmap, long lifetimeInMillis) {
    super(origin, velocity);
    this.heartView = heartView;
    this.driftX = 0;
    this.driftY = 0;
    this.bitmap = bitmap;
    this.lifetime = lifetimeInMillis;
    bounds = new Rect(0, 0, 0, 0);
  }

  public final void update(long elapsedMillis) {
    float elapsedSeconds = elapsedMillis / 1000.0f;
    // x and y equal the position after the offset below; they are used for the drawn bounds, which
    // are set before any edge clamping.
    float x = position.x + elapsedSeconds * velocity.x;
    float y = position.y + elapsedSeconds * velocity.y;
    position.offset(velocity.x * elapsedSeconds, velocity.y * elapsedSeconds);

    this.elapsed += elapsedMillis;

    // alpha
    this.alpha = 255 - (int) (this.elapsed * 255 / this.lifetime);

    // phase and velocity
    if (phase == 0 && this.elapsed > 500) {
      phase++;
      velocity.y *= 0.4f;
    } else if (phase == 1 && this.elapsed > 700) {
      phase++;
    }

    if (phase == 0) {
      // Size is in units where 60 equals bubbleSize pixels, starting at 1; a 16 ms frame adds 3
      // units, and frames under 6 ms add nothing because of integer division.
      width += ((int) elapsedMillis) * 3 / 16;
      height += ((int) elapsedMillis) * 3 / 16;
    } else if (phase == 1) {
      width -= ((int) elapsedMillis) * 1 / 16;
      height -= ((int) elapsedMillis) * 1 / 16;
    }

    // bounds
    int widthInPixles = heartView.bubbleSize * width / 60;
    int heightInPixels = heartView.bubbleSize * height / 60;
    bounds.left = (int) x - widthInPixles / 2;
    bounds.right = bounds.left + widthInPixles;
    bounds.top = (int) y - heightInPixels / 2;
    bounds.bottom = bounds.top + heightInPixels;

    // For collision, we use left and right edges of the view.
    if (position.x + widthInPixles / 2 > HeartView.width) {
      position.x = HeartView.width - widthInPixles / 2;
      velocity.x = -velocity.x;
    } else if (position.x - widthInPixles / 2 < 0) {
      position.x = widthInPixles / 2;
      velocity.x = -velocity.x;
    }
  }

  public final void draw(Canvas canvas) {
    heartView.paint.setAlpha(alpha);
    canvas.drawBitmap(
      this.bitmap,
      null,
      this.bounds,
      heartView.paint);
  }

  public final boolean isFinished() {
    return elapsed >= lifetime;
  }
}
