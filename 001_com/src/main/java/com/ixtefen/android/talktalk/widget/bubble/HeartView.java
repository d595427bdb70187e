/*
 * A transparent SurfaceView that draws rising bubble particles. Creating the surface records its
 * width and starts an AnimationThread; destroying it stops the thread and cancels any pending
 * spawn. spawnBubble, on the UI thread, lazily builds 20 random origin, velocity and lifetime
 * presets from the measured size, picks one and queues a Bubble, holding at most 10 pending.
 * Fields are package-visible so the thread, bubbles and spawner read and write them directly.
 */
package com.ixtefen.android.talktalk.widget.bubble;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class HeartView extends SurfaceView implements SurfaceHolder.Callback {
  /**
   * Static, so shared by every HeartView instance; set in surfaceCreated and read by Bubble for
   * edge collisions.
   */
  protected static float width = 0;
  /**
   * Filled on the UI thread and drained by the render thread, which can block on take when nothing
   * is active.
   */
  final BlockingQueue<Particle> pendingBubbles = new LinkedBlockingQueue<Particle>();
  private final int bubbleCapacity = 20;
  private final int queueCapacity = 10;
  /**
   * Volatile because the UI thread writes it and the render thread's loop reads it.
   */
  volatile boolean running = false;
  /**
   * Only AnimationThread touches the active and finished lists.
   */
  List<Particle> activeBubbles = new ArrayList<Particle>();
  ArrayList<Particle> finishedBubbles = new ArrayList<Particle>();
  long lastFrameTime;
  Random random = new Random();
  private boolean layoutReady = false;
  private Bitmap blueBubble;
  private Bitmap yellowBubble;
  private Bitmap pinkBubble;
  private Bitmap[] bubbleBitmaps = new Bitmap[3];
  private SurfaceHolder holder;
  private Thread renderThread;
  private PointF[] origins = new PointF[bubbleCapacity];
  private PointF[] velocities = new PointF[bubbleCapacity];
  private int[] lifetimes = new int[bubbleCapacity];
  Paint paint = new Paint();
  /**
   * True when no spawner is posted; cleared by the render thread when it posts one.
   */
  volatile boolean spawnIdle = true;
  Runnable spawner = new HeartSpawnTask(this);
  int bubbleSize;

  public HeartView(Context context) {
    super(context);
    initView(context);
  }

  public HeartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public HeartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  private void initView(Context context) {
    Resources r = context.getResources();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);

    blueBubble = BitmapFactory.decodeResource(r, DrawableRes.bubble_blue_icon);
    yellowBubble = BitmapFactory.decodeResource(r, DrawableRes.bubble_yellow_icon);
    pinkBubble = BitmapFactory.decodeResource(r, DrawableRes.bubble_pink_icon);

    // The smaller of the blue bitmap's width and 30 dp; Bubble scales its bounds against this
    // size.
    bubbleSize = Math.min(blueBubble.getWidth(), ScreenUtils.dpToPx(30));
    bubbleBitmaps[0] = blueBubble;
    bubbleBitmaps[1] = yellowBubble;
    bubbleBitmaps[2] = pinkBubble;

    // Drawing on top with a translucent format lets the surface's cleared pixels show the window
    // beneath.
    setZOrderOnTop(true);
    setBackgroundColor(0x00000000);
    holder = this.getHolder();
    holder.setFormat(PixelFormat.TRANSLUCENT);
    holder.addCallback(this);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    if (!running) {
      running = true;
      // Width is captured once here; surfaceChanged does not update it.
      width = getWidth();
      renderThread = new AnimationThread(this);
      renderThread.start();
      Logger.d("heartview start");
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    if (running) {
      running = false;
      if (renderThread != null && renderThread.isAlive()) {
        // The interrupt wakes the thread from sleep or take so the loop can exit.
        renderThread.interrupt();
        renderThread = null;
      }
    }

    if (!spawnIdle) {
      // Cancels a spawner posted by the render thread so it cannot fire after the surface is gone.
      removeCallbacks(spawner);
      spawnIdle = true;
    }

    Logger.d("heartview stop");
  }

  @UiThread
  public final void spawnBubble() {
    if (!this.isEnabled()) {
      return;
    }

    if (!layoutReady) {
      // Presets need the measured size, so they are built on the first spawn: every origin sits at
      // the horizontal centre, 15 dp above the bottom.
      float blueBubbleCenter = getMeasuredWidth() / 2;
      float bottom = getMeasuredHeight() - ScreenUtils.dpToPx(15);
      float deviation = ScreenUtils.dpToPx(25);
      for (int i = 0; i < bubbleCapacity; ++i) {
        // Lifetime is 3500 to 4999 ms.
        int life = random.nextInt(1500) + 3500;
        lifetimes[i] = life;
        origins[i] = new PointF(blueBubbleCenter, bottom);
        // life / 1000 is integer division, giving 3 or 4; with bottom 800 and life 4200, vertical
        // speed is -800 / 4 * 1.6 = -320 px/s. Horizontal speed is between 0 and 25 dp per second.
        velocities[i] = new PointF(random.nextFloat() * deviation, -bottom / (life / 1000) * 1.6F);
      }
      layoutReady = true;
    }

    // The bitmap is tied to the preset by index % 3, so each preset always uses the same colour.
    int index = random.nextInt(bubbleCapacity);
    Bubble bubble = new Bubble(this,
      origins[index],
      velocities[index],
      bubbleBitmaps[index % 3],
      lifetimes[index]
    );

    synchronized (pendingBubbles) {
      // When 10 bubbles are already pending, the new one is dropped.
      if (pendingBubbles.size() < queueCapacity) {
        pendingBubbles.add(bubble);
      }
    }
  }
}
