package com.ixtefen.android.talktalk.plugin.service;

import java.util.concurrent.Callable;

/**
 * Joins the channel again and runs refreshParticipants on the executor instead of the caller's thread.
 */
final class RefreshTask implements Callable {
  final StreamingBaseService service;

  RefreshTask(StreamingBaseService service) {
    this.service = service;
  }

  @Override
  public final Object call() throws InterruptedException {
    StreamingBaseService.joinChannel(service);
    service.refreshParticipants();
    return null;
  }
}
