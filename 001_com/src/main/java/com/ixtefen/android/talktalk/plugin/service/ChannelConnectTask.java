/*
 * Runs the streaming start-up in a fixed order on a worker thread: it notifies the service, passes
 * its channel info to the network manager, waits on a shared latch, and only then joins and
 * refreshes.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.veltenex.log.Logger;

import java.util.concurrent.Callable;

/**
 * Connects to the channel, then joins it and loads participants once connected.
 */
final class ChannelConnectTask implements Callable {
  final StreamingBaseService service;

  ChannelConnectTask(StreamingBaseService service) {
    this.service = service;
  }

  @Override
  public final Object call() throws Exception {
    service.onStreamingReady();
    // Because onStreamingReady has already run, a missing channel info fails the task with a bare
    // Exception after that hook.
    if (service.channelInfo == null) {
      Logger.error("streaming-service: mChannelEndpoint not available");
      throw new Exception();
    }
    service.networkManager.setChannelInfo(service.channelInfo);
    // Blocks this thread until connectedLatch reaches zero, so joinChannel never runs before the
    // connection is up.
    service.connectedLatch.await();
    StreamingBaseService.joinChannel(service);
    service.refreshParticipants();
    return null;
  }
}
