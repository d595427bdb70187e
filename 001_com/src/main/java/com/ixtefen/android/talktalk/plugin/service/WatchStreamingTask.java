/*
 * Runnable that WatchStreamingService posts as its delayed join timeout; its run body is empty.
 */
package com.ixtefen.android.talktalk.plugin.service;

final class WatchStreamingTask implements Runnable {

  final WatchStreamingService service;

  WatchStreamingTask(WatchStreamingService service) {
    this.service = service;
  }

  @Override
  public final void run() {
  }
}
