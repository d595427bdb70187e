/*
 * Hands out one shared scheduler whose single thread runs submitted tasks one at a time, after an
 * optional millisecond delay.
 */
package com.ixtefen.network;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs tasks on a single background thread. */
public final class BackgroundScheduler {

  private static BackgroundScheduler instance;

  private ScheduledExecutorService executor =
      Executors.newSingleThreadScheduledExecutor();

  public static BackgroundScheduler getInstance() {
    if (instance == null) {
      instance = new BackgroundScheduler();
    }
    return instance;
  }

  public final Future schedule(final Runnable runnable,
      final int delayInMs) {
    // The returned Future can cancel the task; its get() yields null once the task finishes.
    return this.executor.schedule(runnable, delayInMs, TimeUnit.MILLISECONDS);
  }
}
