/*
 * Turns a send-gift response into a GiftRecord for the given participant, looking the gift up in
 * GiftCache and adding the sender's rank, count, badge and bubble from the service's channel
 * roster.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.data.GiftRecordBuilder;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

import java.util.concurrent.Callable;

final class GiftItemTask implements Callable {
  final Participant participant;
  final SendGiftResponse response;
  final StreamingBaseService service;

  GiftItemTask(
      StreamingBaseService service,
      SendGiftResponse giftResponse,
      Participant participant) {
    this.service = service;
    this.response = giftResponse;
    this.participant = participant;
  }

  @Override
  public final Object call() {
    GiftInfo giftInfo;
    Integer giftId = response.NewGiftId;
    // If NewGiftId is absent and the old GiftId equals the flower type's value, the flower entry
    // is looked up; in every other case the lookup uses NewGiftId.
    if (giftId == null
        && Integer.valueOf(GiftType.GIFT_FLOWER.getValue()).equals(response.GiftId)) {
      giftInfo = GiftCache.getGift(GiftType.GIFT_FLOWER.getValue());
    } else {
      giftInfo = GiftCache.getGift(giftId.intValue());
    }
    // An unknown gift makes the task return null, which SendGiftCallback treats as nothing to
    // show.
    if (giftInfo == null) {
      return null;
    }
    // A missing Level becomes rank 0, and the badge and bubble are both looked up by the
    // participant's userId.
    return new GiftRecordBuilder(participant).setRank(response.Level == null
        ? 0 : response.Level.intValue()).setGift(giftInfo).
        setCount(response.Quantity.intValue()).setBadge(service.channelRoster.getBadge(Integer.valueOf(
        participant.userId))).setBubble(service.channelRoster.getBubble(Integer.valueOf(participant.userId))).build();
  }
}
