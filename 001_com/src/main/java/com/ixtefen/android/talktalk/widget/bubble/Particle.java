/*
 * Base for animated sprites that AnimationThread drives each frame through update, draw and
 * isFinished; start only records startTime.
 */
package com.ixtefen.android.talktalk.widget.bubble;

import android.graphics.Canvas;
import android.graphics.PointF;

public abstract class Particle {
  protected PointF position;
  protected PointF velocity;
  protected long startTime;
  protected float driftX;
  protected float driftY;

  public Particle(PointF origin, PointF velocity) {
    // Copying keeps subclass changes to position and velocity from altering the caller's points,
    // which HeartView reuses as presets.
    this.position = new PointF(origin.x, origin.y);
    this.velocity = new PointF(velocity.x, velocity.y);
  }

  public final void start() {
    this.startTime = System.currentTimeMillis();
  }

  public abstract void update(long elapsedMillis);

  public abstract void draw(Canvas canvas);

  public abstract boolean isFinished();
}
