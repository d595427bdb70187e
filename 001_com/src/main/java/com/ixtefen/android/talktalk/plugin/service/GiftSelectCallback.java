/*
 * Continuation that receives a selected gift, stores it as the service's pendingGift and sends it
 * to the channel and sub-channel captured at construction.
 */
package com.ixtefen.android.talktalk.plugin.service;

import bolts.Continuation;
import bolts.Task;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;

final class GiftSelectCallback implements Continuation<GiftInfo, Object> {
  final int channelId;
  final StreamingBaseService service;
  final int subChannelId;

  GiftSelectCallback(
      StreamingBaseService service,
      int channelId,
      int subChannelId) {
    this.service = service;
    this.channelId = channelId;
    this.subChannelId = subChannelId;
  }

  @Override
  public final Object then(Task<GiftInfo> task) {
    // A null result does nothing, so the previous pendingGift stays in place.
    if (task.getResult() != null) {
      // The gift is stored before dispatchGift is called, so the service field already holds it
      // during the dispatch.
      service.pendingGift = task.getResult();
      StreamingBaseService.dispatchGift(service, service.pendingGift, channelId, subChannelId);
    }
    return null;
  }
}
