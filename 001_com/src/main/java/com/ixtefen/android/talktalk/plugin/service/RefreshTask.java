package com.ixtefen.android.talktalk.plugin.service;

import java.util.concurrent.Callable;

/**
 * Runs refreshParticipants on the executor instead of the caller's thread.
 */
final class RefreshTask implements Callable {
  final StreamingBaseService service;

  RefreshTask(StreamingBaseService service) {
    this.service = service;
  }

  @Override
  public final Object call() throws InterruptedException {
    service.refreshParticipants();
    return null;
  }
}
